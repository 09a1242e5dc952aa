/*
 * Renders an order's detail screen as a list of mixed rows. getItemType maps each model object to
 * a numeric type id, registerItemTypes ties each id to a layout, and convert sends each bound
 * holder to one bind method per type. Each bind method reads its model, formats text through
 * ViewUtils and StringUtil, shows or hides views, and colours them from AppState's theme colours.
 * Clickable views such as the copy button, goods rows and per-goods buttons are tagged with a view
 * type, extra info and a position, and all of them share the adapter's onClickListener. The type
 * ids must match across all three methods or the casts in convert fail.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutDividerModel;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderAddressModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderBackModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderCloseModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderCountDownModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderPreSaleStepModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OutDeliveryModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.PaymentModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.QrcodeModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.TitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.TotalModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ArithUtils;
import com.quatevex.yishopcustomer.Util.BarcodeGenerator;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.OrderGoodsButtonUtil;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.MyListView;
import com.quatevex.yishopcustomer.View.NumberStepView;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.callback.TextViewAdder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
  @FileName:
     OrderDetailAdapter.java
  @Function:
     订单详情适配器
 */
public class OrderDetailAdapter extends MultiItemAdapter implements LoadMoreModule {

    /**
     * Colours the status text with the app's primary colour and shows order_status. A closed
     * order, order_closed "1", gives the whole row the top_border_one background.
     */
    private void bindStatus(BaseViewHolder baseViewHolder, OrderStatusModel model) {
        baseViewHolder.setTextColor(R.id.trading_status, AppState.getInstance().getPrimaryColor());
        baseViewHolder.setText(R.id.trading_status, model.order_status);
        if ("1".equals(model.order_closed)) {
            baseViewHolder.itemView.setBackgroundResource(R.drawable.top_border_one);
        }
    }

    /**
     * Fills the order-information block. Times arrive as strings in which "0" means the event has
     * not happened, so each time row is formatted and shown only when its value differs from "0".
     * Because equals is called on pay_sn, add_time, pay_time, shipping_time and end_time, those
     * fields must be non-null.
     */
    protected void bindOrderInfo(BaseViewHolder baseViewHolder, OrderInfoModel model) {
        baseViewHolder.setText(R.id.fragment_order_detail_order_sn_textView, "订单编号：" + model.order_sn);
        // A pay_sn of "0" means there is no transaction number yet, so the row is removed from the
        // layout rather than left blank.
        if (model.pay_sn.equals("0")) {
            baseViewHolder.setGone(R.id.fragment_order_detail_pay_sn_textView, true);
        } else {
            baseViewHolder.setVisible(R.id.fragment_order_detail_pay_sn_textView, true);
            baseViewHolder.setText(R.id.fragment_order_detail_pay_sn_textView, "交易编号：" + model.pay_sn);
        }

        // Unlike the other time rows, add_time has no else branch: when it is "0" the row keeps
        // whatever text it already had.
        if (!model.add_time.equals("0")) {
            //添加时间
            baseViewHolder.setText(R.id.fragment_order_detail_add_time_textView, "成交时间：" + ViewUtils.formatTime(model.add_time));
        }

        //付款时间
        if (!model.pay_time.equals("0")) {
            baseViewHolder.setVisible(R.id.fragment_order_detail_pay_time_textView, true);
            baseViewHolder.setText(R.id.fragment_order_detail_pay_time_textView, "付款时间：" + ViewUtils.formatTime(model.pay_time));
        }
        else {
            baseViewHolder.setGone(R.id.fragment_order_detail_pay_time_textView, true);
        }

        //发货时间
        if (model.buy_type != 7) {
            if (!model.shipping_time.equals("0")) {
                baseViewHolder.setVisible(R.id.fragment_order_detail_shipping_time_textView, true);
                baseViewHolder.setText(R.id.fragment_order_detail_shipping_time_textView, "发货时间：" + ViewUtils.formatTime(model.shipping_time));
            }
            else {
                baseViewHolder.setGone(R.id.fragment_order_detail_shipping_time_textView, true);
            }
        }
        else {
            baseViewHolder.setGone(R.id.fragment_order_detail_shipping_time_textView, true);
        }

        if (!model.end_time.equals("0")) {
            baseViewHolder.setVisible(R.id.fragment_order_detail_confirm_time_textView, true);
            baseViewHolder.setText(R.id.fragment_order_detail_confirm_time_textView, "完结时间：" + ViewUtils.formatTime(model.end_time));
        } else {
            baseViewHolder.setGone(R.id.fragment_order_detail_confirm_time_textView, true);
        }

        //配送时间
        if (model.buy_type != 7 && (StringUtil.isEmpty(model.pickup_id) || "0".equals(model.pickup_id))) {
            baseViewHolder.setVisible(R.id.fragment_order_detail_delivery_time_textView, true);
            // For order_type other than 2 the stored best_time text is shown as is. For order_type
            // 2, deliver_time_type 1 treats deliver_time as a timestamp to format, and any other
            // type treats it as a day count, so a deliver_time of 3 gives "发货时间：付款成功后3天后发货".
            // order_data must be non-null here.
            if (model.order_type != 2) {
                baseViewHolder.setText(R.id.fragment_order_detail_delivery_time_textView, "送货时间：" + model.best_time);
            } else {
                if (model.order_data.deliver_time_type == 1) {
                    baseViewHolder.setText(R.id.fragment_order_detail_delivery_time_textView, "发货时间：预计" + ViewUtils.formatTime(model.order_data.deliver_time + "") + "开始发货");
                } else {
                    baseViewHolder.setText(R.id.fragment_order_detail_delivery_time_textView, "发货时间：付款成功后" + model.order_data.deliver_time + "天后发货");
                }
            }
        }
        else {
            baseViewHolder.setGone(R.id.fragment_order_detail_delivery_time_textView, true);
        }

        //订单留言
        if (!StringUtil.isEmpty(model.postscript)) {
            baseViewHolder.setText(R.id.fragment_order_detail_postscript_textView, model.postscript);
        }
        else {
            baseViewHolder.setText(R.id.fragment_order_detail_postscript_textView, "-");
        }

        //发票信息
        if (model.order_type != 2) {
            if (StringUtil.isEmpty(model.inv_id)) {
                baseViewHolder.setGone(R.id.fragment_order_detail_invoice_textView, true);
            }
            else {
                baseViewHolder.setVisible(R.id.fragment_order_detail_invoice_textView, true);
                baseViewHolder.setText(R.id.fragment_order_detail_invoice_textView, "发票信息：" + model.inv_type_format);
            }
        } else
        {
            baseViewHolder.setGone(R.id.fragment_order_detail_invoice_textView, true);
        }

        //支付方式
        String payCode = "";
        if (Double.parseDouble(model.surplus) > 0 && model.pay_id != 0) {
            payCode += "余额支付+";
        }
        payCode += model.pay_name;
        baseViewHolder.setText(R.id.fragment_order_detail_pay_type_textView, "支付方式：" + payCode);


        // The copy button is tagged with VIEW_TYPE_COPY and the order number, then given the
        // shared onClickListener, so the listener gets both values through the view's tags rather
        // than through the holder.
        ViewUtils.setViewType(baseViewHolder.getView(R.id.fragment_order_detail_copy), ViewType.VIEW_TYPE_COPY);
        ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.fragment_order_detail_copy), model.order_sn);
        baseViewHolder.getView(R.id.fragment_order_detail_copy).setOnClickListener(onClickListener);
    }

    /**
     * Shows the remaining-time banner. A positive count_down is rounded and formatted, so 125.6 is
     * passed on as 126; zero or a negative value keeps the timeout text "已超时！".
     */
    private void bindCountDown(BaseViewHolder baseViewHolder, OrderCountDownModel model) {
        String leftTime = "已超时！";
        if (model.count_down > 0) {
            leftTime = ViewUtils.formatCountdown(Math.round(model.count_down));
        }
        String text;
        // Only these three status codes set any text, so any other code leaves the text view as it
        // was. For an unpaid pre-sale order the server-supplied pre_sale_count_down string
        // replaces the formatted countdown entirely.
        switch (model.order_status_code) {
            case "unpayed" :
                if (model.pre_sale_count_down == null) {
                    text = String.format(getContext().getString(R.string.formatPayOrderLeftTime), leftTime);
                    // The fixed 2 and leftTime.length() are passed to highlightText as plain
                    // numbers rather than found by searching the text, so the coloured span's
                    // length follows the formatted time.
                    baseViewHolder.setText(R.id.fragment_textView, ViewUtils.highlightText(text, ContextCompat.getColor(getContext(), R.color.colorPrimary), 2, leftTime.length()));
                }
                else {
                    baseViewHolder.setText(R.id.fragment_textView, model.pre_sale_count_down);
                }
                break;
            case "shipped" :
                text = String.format(getContext().getString(R.string.formatConfirmOrderLeftTime), leftTime);
                baseViewHolder.setText(R.id.fragment_textView, ViewUtils.highlightText(text, ContextCompat.getColor(getContext(), R.color.colorPrimary), 2, leftTime.length()));
                break;
            case "groupon_active":
                text = String.format(getContext().getString(R.string.formatGroupOnLeftTime), model.diff_num, leftTime);
                // Here the start argument is diff_num.length() + 10, so it moves with the width of
                // the count: a diff_num of "3" gives 11 and "12" gives 12. diff_num must be
                // non-null.
                baseViewHolder.setText(R.id.fragment_textView, ViewUtils.highlightText(text, ContextCompat.getColor(getContext(), R.color.colorPrimary), model.diff_num.length() + 10, leftTime.length()));
                break;
        }
    }

    /**
     * A new UserInfoAdapter is built from user_information on every bind and given the shared
     * click listener before it is set on the nested MyListView.
     */
    private void bindUserInfo(BaseViewHolder baseViewHolder, OrderInfoModel.OrderDataModel model) {
        UserInfoAdapter userInfoAdapter = new UserInfoAdapter(model.user_information, getContext());
        userInfoAdapter.clickListener = onClickListener;
        ((MyListView) baseViewHolder.getView(R.id.lv_user_information)).setAdapter(userInfoAdapter);
    }

    /**
     * The server sends "无" for a missing consignee or phone number, and those rows are removed
     * instead of showing that text. The pickup-time row shows only when pickupTime is non-empty.
     */
    private void bindAddress(BaseViewHolder baseViewHolder, OrderAddressModel model) {
        if ("无".equals(model.consignee)) {
            baseViewHolder.setGone(R.id.fragment_order_detail_consignee, true);
        }
        else {
            baseViewHolder.setText(R.id.fragment_order_detail_consignee, model.consignee);
        }

        // 有自提时间
        if (!StringUtil.isEmpty(model.pickupTime)) {
            baseViewHolder.setText(R.id.fragment_order_detail_pickup_time, model.pickupTime);
            baseViewHolder.setVisible(R.id.fragment_order_detail_pickup_time, true);
        }
        else {
            baseViewHolder.setGone(R.id.fragment_order_detail_pickup_time, true);
        }


        if ("无".equals(model.tel)) {
            baseViewHolder.setGone(R.id.fragment_order_detail_tel, true);
        }
        else {
            baseViewHolder.setText(R.id.fragment_order_detail_tel, model.tel);
        }

        // The address is prefixed with five spaces, which are part of the text itself.
        baseViewHolder.setText(R.id.fragment_order_detail_address, "     " + model.address);
    }

    /**
     * Draws a 400×400 QR code from virtual_code when it is non-empty, and from order_sn otherwise,
     * then tags the ImageView with "1". Later binds of the same view see the tag and skip
     * regeneration, so the bitmap is kept as long as that view is bound.
     */
    protected void bindQrcode(BaseViewHolder baseViewHolder, QrcodeModel model) {
        // 二维码只生成一次，已生成时视图上标记为 "1"
        if (!"1".equals(ViewUtils.getExtraInfo(baseViewHolder.getView(R.id.fragment_order_detail_qrcode), String.class))) {
            if (!StringUtil.isEmpty(model.virtual_code)) {
                baseViewHolder.setImageBitmap(R.id.fragment_order_detail_qrcode, CodeUtils.createImage(model.virtual_code, 400, 400, null));
            }
            else {
                baseViewHolder.setImageBitmap(R.id.fragment_order_detail_qrcode, CodeUtils.createImage(model.order_sn, 400, 400, null));
            }
            ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.fragment_order_detail_qrcode), "1");
        }

        // Virtual orders show only the QR code, the redemption code and its validity period. Other
        // orders also get an 800×200 black-on-white barcode of order_sn, labelled as a pickup code
        // when pickup is true and as the order number otherwise.
        if (!StringUtil.isEmpty(model.virtual_code)) {
            baseViewHolder.setGone(R.id.fragment_order_detail_barcode, true);
            baseViewHolder.setText(R.id.fragment_order_detail_order_sn, "兑换码：" + model.virtual_code);
            baseViewHolder.setVisible(R.id.fragment_order_detail_validity_period, true);
            baseViewHolder.setText(R.id.fragment_order_detail_validity_period, "有效期：" + model.validity_period);
        }
        else {
            baseViewHolder.setVisible(R.id.fragment_order_detail_barcode, true);
            BarcodeGenerator.BarcodeBuilder builder = BarcodeGenerator.newBuilder(model.order_sn);
            builder.setBackgroundColor(Color.WHITE);
            builder.setForegroundColor(Color.BLACK);
            builder.setWidth(800);
            builder.setHeight(200);
            builder.into((ImageView) baseViewHolder.getView(R.id.fragment_order_detail_barcode));

            if (model.pickup) {
                baseViewHolder.setText(R.id.fragment_order_detail_order_sn, "提货码：" + model.order_sn);
            }
            else {
                baseViewHolder.setText(R.id.fragment_order_detail_order_sn, "订单编号：" + model.order_sn);
            }

            baseViewHolder.setGone(R.id.fragment_order_detail_validity_period, true);
        }
    }

    /**
     * Binds a shipped-goods row. An empty goods_image falls back to the pl_image placeholder, and
     * activity labels become tags drawn with the goods name in the TagTextView.
     */
    private void bindGoods(BaseViewHolder baseViewHolder, GoodsModel model) {
        if (!StringUtil.isEmpty(model.goods_image)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image), (ImageView) baseViewHolder.getView(R.id.fragment_order_detail_goodsImg));
        }
        else {
            baseViewHolder.setImageResource(R.id.fragment_order_detail_goodsImg, R.mipmap.pl_image);
        }
        baseViewHolder.setTextColor(R.id.fragment_order_detail_goods_price, AppState.getInstance().getSecondaryColor());
        baseViewHolder.setText(R.id.fragment_order_detail_goods_price, ViewUtils.formatPrice(model.goods_price));
        baseViewHolder.setText(R.id.fragment_order_detail_goods_number, "x" + model.send_number);
        baseViewHolder.setText(R.id.fragment_order_detail_spec_info, model.spec_info);
        baseViewHolder.setText(R.id.fragment_order_detail_goods_status, model.goods_status_format);
        ArrayList<TagTextView.TagInfo> taginfos = new ArrayList<>();
        TagFactory.addActLabelTags(taginfos, model.act_labels);
        ((TagTextView) baseViewHolder.getView(R.id.fragment_order_detail_goods_name)).setTags(taginfos, model.goods_name);
        // The button container is hidden when button_list is empty and is always cleared before
        // buttons are added, because a reused holder still holds the buttons of the row it showed
        // before.
        baseViewHolder.setGone(R.id.linearlayout_buttons, StringUtil.isEmpty(model.button_list));
        ((LinearLayout) baseViewHolder.getView(R.id.linearlayout_buttons)).removeAllViews();
        OrderGoodsButtonUtil.bindGoodsButtons(this.getContext(), model.button_list,
                new TextViewAdder((LinearLayout) baseViewHolder.getView(R.id.linearlayout_buttons)) {
                    @Override
                    public void addTextView(TextView button) {
                        super.addTextView(button);
                        ViewUtils.setExtraInfo(button, model);
                        StringUtil.setPosition(button, 1);
                        button.setOnClickListener(onClickListener);
                    }
                });
        // The whole row is tagged as an order-goods view, with its adapter position as extra info
        // and goods_id as its position. goods_id must be an integer string or parseInt throws.
        ViewUtils.setViewType(baseViewHolder.itemView, ViewType.VIEW_TYPE_ORDER_GOODS);
        StringUtil.setExtraInfo(baseViewHolder.itemView, getItemPosition(model));
        StringUtil.setPosition(baseViewHolder.itemView, Integer.parseInt(model.goods_id));
        baseViewHolder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Joins the close type and, when there is one, the close reason on a second line, so type "A"
     * with reason "B" gives "关闭类型：A\n关闭原因：B". The backing view gets a rounded drawable built from
     * "#fcf8e3" with radius 5.
     */
    private void bindClose(BaseViewHolder baseViewHolder, OrderCloseModel model) {
        String closeReason = "关闭类型：" + model.order_closed_type;
        if (!StringUtil.isEmpty(model.close_reason)) {
            closeReason += "\n关闭原因：" + model.close_reason;
        }
        baseViewHolder.setText(R.id.tv_close_type, closeReason);
        baseViewHolder.getView(R.id.view_bg).setBackground(DrawableManager.getInstance().createHexRoundDrawable("#fcf8e3", 5));
    }

    private void bindPayment(BaseViewHolder baseViewHolder, PaymentModel model) {
        baseViewHolder.setText(R.id.fragment_order_detail_payment, model.payment);
    }

    /**
     * Dispatches on the view type that getItemType assigned and casts the model to the matching
     * class, so each id here must pair with the same class there. Ids 1 and 15 are divider layouts
     * with no case, so they show as inflated and nothing is bound.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object model) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                bindStatus(baseViewHolder, (OrderStatusModel) model);
                break;
            case 8:
                bindOrderInfo(baseViewHolder, (OrderInfoModel) model);
                break;
            case 2:
                bindCountDown(baseViewHolder, (OrderCountDownModel) model);
                break;
            case 3:
                bindAddress(baseViewHolder, (OrderAddressModel) model);
                break;
            case 10:
                bindQrcode(baseViewHolder, (QrcodeModel) model);
                break;
            case 4:
                bindTitle(baseViewHolder, (TitleModel) model);
                break;
            case 5:
                bindOutDeliveryGoods(baseViewHolder, (OutDeliveryModel) model);
                break;
            case 9:
                bindGoods(baseViewHolder, (GoodsModel) model);
                break;
            case 7:
                bindTotal(baseViewHolder, (TotalModel) model);
                break;
            case 6:
                bindPayment(baseViewHolder, (PaymentModel) model);
                break;
            case 13:
                bindUserInfo(baseViewHolder, (OrderInfoModel.OrderDataModel) model);
                break;
            case 14:
                bindBackMoney(baseViewHolder, (OrderBackModel) model);
                break;
            case 11:
                bindStepView(baseViewHolder, (OrderPreSaleStepModel) model);
                break;
            case 12:
                bindPreSaleMoney(baseViewHolder, (OrderPreSaleStepModel) model);
                break;
            case 16:
                bindClose(baseViewHolder, (OrderCloseModel) model);
                break;
        }
    }

    /**
     * Shows the deposit and balance amounts with a two-stage progress indicator. step 1 means the
     * deposit is paid and the balance pending, step 2 means both are paid, and any other step
     * means neither is paid. The deposit indicator always uses the tinted selected icon.
     */
    private void bindPreSaleMoney(BaseViewHolder baseViewHolder, OrderPreSaleStepModel model) {
        baseViewHolder.setText(R.id.earnest_money, ViewUtils.formatPrice(model.earnest_money));
        baseViewHolder.setTextColor(R.id.earnest_money, AppState.getInstance().getPrimaryColor());
        baseViewHolder.setText(R.id.tail_money, ViewUtils.formatPrice(model.tail_money));
        baseViewHolder.setImageDrawable(R.id.earnest_money_progress, ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.ic_express_indicator_selected, true));
        // Outside steps 1 and 2 the balance indicator switches to the gray dot.
        if (model.step == 1 || model.step == 2) {
            baseViewHolder.setText(R.id.earnest_money_status, "(已付款)");
        }
        else {
            baseViewHolder.setText(R.id.earnest_money_status, "(未付款)");
            baseViewHolder.setImageResource(R.id.tail_money_progress, R.mipmap.gray_dot);
        }

        // 尾款
        if (model.step == 1) {
            if ("1".equals(model.order_closed)) { // 已关闭
                baseViewHolder.setText(R.id.tail_money_status, "(已关闭)");
            }
            else {
                // activity_end_time is in seconds, so the current time is divided by 1000 before
                // comparing. With an end of 2000 and a current second count of 1500 the balance
                // reads "(未开始)", and once the count reaches 2000 it reads "(未付款)".
                // activity_end_time must parse as a long.
                if (Long.parseLong(model.activity_end_time) > System.currentTimeMillis() / 1000) {
                    baseViewHolder.setText(R.id.tail_money_status, "(未开始)");
                }
                else {
                    baseViewHolder.setText(R.id.tail_money_status, "(未付款)");
                }
            }
        }
        else if (model.step == 2) {
            baseViewHolder.setText(R.id.tail_money_status, "(已付款)");
            baseViewHolder.setImageDrawable(R.id.tail_money_progress, ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.ic_express_indicator_selected, true));
            baseViewHolder.setTextColor(R.id.tail_money, AppState.getInstance().getPrimaryColor());
        }
        else {
            baseViewHolder.setText(R.id.tail_money_status, "(未开始)");
        }
    }

    /**
     * Builds the price breakdown. Each optional row (fees, coupon, discount, price change, store
     * card, points and cash back) is shown with its label only when its amount is above zero, and
     * otherwise both are hidden, so label and value stay in step.
     */
    protected void bindTotal(BaseViewHolder baseViewHolder, TotalModel model) {
        baseViewHolder.setText(R.id.product_amount, model.goods_amount_format);
        if (model.shipping_fee > 0) {
            baseViewHolder.setText(R.id.shipping_fee, "+" + model.shipping_fee_format);
            baseViewHolder.setVisible(R.id.shipping_fee, true);
            baseViewHolder.setVisible(R.id.shipping_fee_label, true);
        }
        else {
            baseViewHolder.setGone(R.id.shipping_fee, true);
            baseViewHolder.setGone(R.id.shipping_fee_label, true);
        }

        if (model.other_shipping_fee > 0) {
            baseViewHolder.setText(R.id.other_shipping_fee, "+" + ViewUtils.formatPrice("" + model.other_shipping_fee));
            baseViewHolder.setVisible(R.id.other_shipping_fee, true);
            baseViewHolder.setVisible(R.id.other_shipping_fee_label, true);
        }
        else {
            baseViewHolder.setGone(R.id.other_shipping_fee, true);
            baseViewHolder.setGone(R.id.other_shipping_fee_label, true);
        }

        if (model.packing_fee > 0) {
            baseViewHolder.setText(R.id.packing_fee, "+" + ViewUtils.formatPrice("" + model.packing_fee));
            baseViewHolder.setVisible(R.id.packing_fee, true);
            baseViewHolder.setVisible(R.id.packing_fee_label, true);
        }
        else {
            baseViewHolder.setGone(R.id.packing_fee, true);
            baseViewHolder.setGone(R.id.packing_fee_label, true);
        }

        //优惠券抵扣
        if (!StringUtil.isEmpty(model.bonus) && Float.parseFloat(model.bonus) > 0) {
            baseViewHolder.setVisible(R.id.bonus, true);
            baseViewHolder.setVisible(R.id.bonus_label, true);
            baseViewHolder.setText(R.id.bonus, "-" + model.all_bonus_format);
        }
        else {
            baseViewHolder.setGone(R.id.bonus, true);
            baseViewHolder.setGone(R.id.bonus_label, true);
        }

        // An empty benefit or change_amount string is read as "0", which keeps its row hidden
        // instead of making parseFloat throw.
        if (Float.parseFloat(StringUtil.isEmpty(model.benefit) ? "0" : model.benefit) > 0) {
            baseViewHolder.setText(R.id.benefit, "-" + model.benefit_format);
            baseViewHolder.setVisible(R.id.benefit_label, true);
            baseViewHolder.setVisible(R.id.benefit, true);
        }
        else {
            baseViewHolder.setGone(R.id.benefit_label, true);
            baseViewHolder.setGone(R.id.benefit, true);
        }

        if (Float.parseFloat(StringUtil.isEmpty(model.change_amount) ? "0" : model.change_amount) > 0) {
            baseViewHolder.setText(R.id.benefit_change, "-" + ViewUtils.formatPrice(model.change_amount));
            baseViewHolder.setVisible(R.id.benefit_change_label, true);
            baseViewHolder.setVisible(R.id.benefit_change, true);
        }
        else {
            baseViewHolder.setGone(R.id.benefit_change_label, true);
            baseViewHolder.setGone(R.id.benefit_change, true);
        }

        // 店铺卡支付金额
        if (!ViewUtils.isNull(model.store_card_price) && model.store_card_price > 0) {
            baseViewHolder.setVisible(R.id.shop_card_label, true);
            baseViewHolder.setVisible(R.id.money_paid_shop_card, true);
            baseViewHolder.setText(R.id.money_paid_shop_card, model.store_card_price_format);
        }
        else {
            baseViewHolder.setGone(R.id.shop_card_label, true);
            baseViewHolder.setGone(R.id.money_paid_shop_card, true);
        }

        if (!StringUtil.isEmpty(model.integral_money) && Double.parseDouble(model.integral_money) > 0) {
            if (Double.parseDouble(model.integral_money) > 0) {
                baseViewHolder.setVisible(R.id.tv_integral, true);
                baseViewHolder.setVisible(R.id.integral_label, true);
                // The points label is built from AppState's integralName, so the text follows
                // whatever name the app gives its points.
                baseViewHolder.setText(R.id.integral_label, AppState.getInstance().integralName +"抵扣");
                baseViewHolder.setText(R.id.tv_integral, "-" + model.integral_money_format);
            }
        } else {
            baseViewHolder.setGone(R.id.tv_integral, true);
            baseViewHolder.setGone(R.id.integral_label, true);
        }

        // 订单金额
        baseViewHolder.setText(R.id.order_amount, model.order_amount_format);
        // Cash-on-delivery orders, pay_code "cod", show an extra cash_more amount with a plus
        // sign.
        if ("cod".equals(model.pay_code)) {
            baseViewHolder.setVisible(R.id.cod_cash_more_label, true);
            baseViewHolder.setVisible(R.id.cod_cash_more, true);
            baseViewHolder.setText(R.id.cod_cash_more, "+" + model.cash_more_format);
            baseViewHolder.setText(R.id.balance, model.surplus_format);
        }
        else {
            baseViewHolder.setGone(R.id.cod_cash_more_label, true);
            baseViewHolder.setGone(R.id.cod_cash_more, true);
        }

        baseViewHolder.setText(R.id.order_money_label, model.pay_status_format);
        baseViewHolder.setVisible(R.id.order_amount_label, true);
        baseViewHolder.setVisible(R.id.order_amount, true);
        baseViewHolder.setTextColor(R.id.order_amount, AppState.getInstance().getSecondaryColor());
        baseViewHolder.setTextColor(R.id.order_money, AppState.getInstance().getSecondaryColor());
        // For paid orders, pay_status 1, the headline amount is order_amount minus cash_back: an
        // order_amount of "100.00" with a cash_back of 12.5 gives 87.5 before ArithUtils and
        // formatPrice format it. Unpaid orders show money_paid_format and hide the online-paid
        // row. order_amount must parse as a double.
        if (model.pay_status == 1) {
            if (model.cash_back > 0) {
                baseViewHolder.setText(R.id.order_money, ViewUtils.formatPrice((ArithUtils.format2(ArithUtils.subtract2(Double.parseDouble(model.order_amount), model.cash_back)))));
            }
            else {
                baseViewHolder.setText(R.id.order_money, model.order_amount_format);
            }

            baseViewHolder.setVisible(R.id.money_paid_online_label, true);
            baseViewHolder.setVisible(R.id.money_paid_online, true);
            baseViewHolder.setText(R.id.money_paid_online, model.money_paid_format);
        }
        else {
            baseViewHolder.setText(R.id.order_money, model.money_paid_format);
            baseViewHolder.setGone(R.id.money_paid_online_label, true);
            baseViewHolder.setGone(R.id.money_paid_online, true);
        }
        baseViewHolder.setText(R.id.balance, model.surplus_format);

        // The whole order-amount block is removed when the model reports isExchangeClosed.
        baseViewHolder.setGone(R.id.relativeLayout_order_amount, model.isExchangeClosed());

        //购物返现
        if (model.cash_back > 0) {
            baseViewHolder.setVisible(R.id.cash_back_label, true);
            baseViewHolder.setVisible(R.id.cash_back, true);
            baseViewHolder.setText(R.id.cash_back, "-" + ViewUtils.formatPrice("" + model.cash_back));
        }
        else {
            baseViewHolder.setGone(R.id.cash_back_label, true);
            baseViewHolder.setGone(R.id.cash_back, true);
        }
    }

    /**
     * Title row; the subtitle sits in the express_sn view and takes the primary colour.
     */
    private void bindTitle(BaseViewHolder baseViewHolder, TitleModel model) {
        baseViewHolder.setText(R.id.fragment_order_detail_title, model.title);
        baseViewHolder.setTextColor(R.id.fragment_order_detail_title_express_sn, AppState.getInstance().getPrimaryColor());
        baseViewHolder.setText(R.id.fragment_order_detail_title_express_sn, model.subTitle);
    }

    /**
     * The secondary colour is applied only when AppState has one; otherwise the text keeps its
     * current colour.
     */
    private void bindBackMoney(BaseViewHolder baseViewHolder, OrderBackModel model) {
        if (!ViewUtils.isNull(AppState.getInstance().getSecondaryColor())) {
            baseViewHolder.setTextColor(R.id.fragment_order_detail_backMoney, AppState.getInstance().getSecondaryColor());
        }
        baseViewHolder.setText(R.id.fragment_order_detail_backMoney, model.orderBack);
    }

    /**
     * Uses the same layout and steps as bindGoods, but for goods not yet sent: it shows
     * unsend_number, and it loads goods_image without the placeholder fallback.
     */
    private void bindOutDeliveryGoods(BaseViewHolder baseViewHolder, OutDeliveryModel model) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image), (ImageView) baseViewHolder.getView(R.id.fragment_order_detail_goodsImg));
        baseViewHolder.setTextColor(R.id.fragment_order_detail_goods_price, AppState.getInstance().getSecondaryColor());
        baseViewHolder.setText(R.id.fragment_order_detail_goods_price, ViewUtils.formatPrice(model.goods_price));
        baseViewHolder.setText(R.id.fragment_order_detail_goods_number, "x" + model.unsend_number);
        baseViewHolder.setText(R.id.fragment_order_detail_spec_info, model.spec_info);
        baseViewHolder.setText(R.id.fragment_order_detail_goods_status, model.goods_status_format);
        ArrayList<TagTextView.TagInfo> taginfos = new ArrayList<>();
        TagFactory.addActLabelTags(taginfos, model.act_labels);
        ((TagTextView) baseViewHolder.getView(R.id.fragment_order_detail_goods_name)).setTags(taginfos, model.goods_name);
        baseViewHolder.setGone(R.id.linearlayout_buttons, StringUtil.isEmpty(model.button_list));
        ((LinearLayout) baseViewHolder.getView(R.id.linearlayout_buttons)).removeAllViews();
        // The adapter position is read before the buttons are built, and it is stored on the goods
        // layout rather than on itemView, so only the goods layout area takes the row click.
        int position = getItemPosition(model);
        OrderGoodsButtonUtil.bindGoodsButtons(this.getContext(), model.button_list, new TextViewAdder((LinearLayout) baseViewHolder.getView(R.id.linearlayout_buttons)) {
            @Override
            public void addTextView(TextView button) {
                super.addTextView(button);
                ViewUtils.setExtraInfo(button, model);
                StringUtil.setPosition(button, 0);
                button.setOnClickListener(onClickListener);
            }
        });

        ViewUtils.setViewType(baseViewHolder.getView(R.id.fragment_order_detail_goods_layout), ViewType.VIEW_TYPE_ORDER_GOODS);
        StringUtil.setExtraInfo(baseViewHolder.getView(R.id.fragment_order_detail_goods_layout), position);
        // goods_id must be an integer string or parseInt throws.
        StringUtil.setPosition(baseViewHolder.getView(R.id.fragment_order_detail_goods_layout), Integer.parseInt(model.goods_id));
        baseViewHolder.getView(R.id.fragment_order_detail_goods_layout).setOnClickListener(onClickListener);
    }

    /**
     * Sets the step view to 60dp tall when bigHeight is true and 50dp otherwise, then passes it
     * the three stage times in a fixed order (pay_time, activity_end_time, deliver_time) with
     * model.step as the current step.
     */
    private void bindStepView(BaseViewHolder baseViewHolder, OrderPreSaleStepModel model) {
        if (model.bigHeight) { // 样式高度60
            baseViewHolder.getView(R.id.step_view).getLayoutParams().height = ViewUtils.dpToPx(this.getContext(), 60);
        } else {
            baseViewHolder.getView(R.id.step_view).getLayoutParams().height = ViewUtils.dpToPx(this.getContext(), 50);
        }
        List<String> mSteps = Arrays.asList(model.pay_time, model.activity_end_time, model.deliver_time);
        ((NumberStepView) baseViewHolder.getView(R.id.step_view)).setSteps(mSteps);
        ((NumberStepView) baseViewHolder.getView(R.id.step_view)).setCurrentStep(model.step);

        // When all three times are empty the view height is cut to 30dp; this check runs after the
        // 50 or 60 dp layout height has been set.
        if (StringUtil.isEmpty(model.pay_time) && StringUtil.isEmpty(model.activity_end_time) && StringUtil.isEmpty(model.deliver_time)) { // 阶段为空时，减少高度
            ((NumberStepView) baseViewHolder.getView(R.id.step_view)).setViewHeight(ViewUtils.dpToPx(this.getContext(), 30));
        }
    }

    /**
     * Registers a layout for each id that getItemType can return except -1. Ids 5 and 9 share
     * fragment_order_detail_goods, which is why bindGoods and bindOutDeliveryGoods look up the
     * same view ids.
     */
    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(0, R.layout.fragment_order_detail_status);
        multiTypeDelegate.addItemType(10, R.layout.fragment_order_detail_qrcode);
        multiTypeDelegate.addItemType(1, R.layout.item_divider_one);
        multiTypeDelegate.addItemType(15, R.layout.item_divider_line);
        multiTypeDelegate.addItemType(2, R.layout.fragment_order_detail_count_down);
        multiTypeDelegate.addItemType(3, R.layout.fragment_order_detail_address);
        multiTypeDelegate.addItemType(4, R.layout.fragment_order_detail_title);
        multiTypeDelegate.addItemType(5, R.layout.fragment_order_detail_goods);
        multiTypeDelegate.addItemType(6, R.layout.fragment_order_detail_payment);
        multiTypeDelegate.addItemType(7, R.layout.fragment_order_detail_total);
        multiTypeDelegate.addItemType(8, R.layout.fragment_order_detail_info);
        multiTypeDelegate.addItemType(11, R.layout.fragment_order_detail_pre_sale);
        multiTypeDelegate.addItemType(12, R.layout.layout_order_detail_pre_sale_info);
        multiTypeDelegate.addItemType(13, R.layout.fragment_order_detail_virtual_user_info);
        multiTypeDelegate.addItemType(9, R.layout.fragment_order_detail_goods);
        multiTypeDelegate.addItemType(14, R.layout.fragment_order_detail_back_info);
        multiTypeDelegate.addItemType(16, R.layout.fragment_order_detail_close);
        return multiTypeDelegate;
    }

    /**
     * Maps a model to its type id. The checks run in order and the first match wins. An
     * OrderPreSaleStepModel with style 0 maps to 11 and with style 1 to 12, while any other style
     * falls through to the later checks. A model that matches nothing gets -1, which has no
     * registered layout.
     */
    @Override
    public int getItemType(Object model) {
        if (model instanceof OrderStatusModel) {
            return 0;
        }
        if (model instanceof QrcodeModel) {
            return 10;
        }
        if (model instanceof DividerModel) {
            return 1;
        }
        if (model instanceof CheckoutDividerModel) {
            return 15;
        }
        if (model instanceof OrderCountDownModel) {
            return 2;
        }
        if (model instanceof OrderAddressModel) {
            return 3;
        }
        if (model instanceof TitleModel) {
            return 4;
        }
        if (model instanceof OutDeliveryModel) {
            return 5;
        }
        if (model instanceof PaymentModel) {
            return 6;
        }
        if (model instanceof TotalModel) {
            return 7;
        }
        if (model instanceof OrderInfoModel) {
            return 8;
        }
        if (model instanceof OrderPreSaleStepModel) {
            if (((OrderPreSaleStepModel) model).style == 0) {
                return 11;
            }
            if (((OrderPreSaleStepModel) model).style == 1) {
                return 12;
            }
        }
        if (model instanceof OrderInfoModel.OrderDataModel) {
            return 13;
        }
        if (model instanceof GoodsModel) {
            return 9;
        }
        if (model instanceof OrderBackModel) {
            return 14;
        }
        if (model instanceof OrderCloseModel) {
            return 16;
        }
        return -1;
    }
}
