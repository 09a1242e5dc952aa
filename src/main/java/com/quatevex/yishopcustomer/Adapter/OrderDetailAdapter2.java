/*
 * Renders an order-detail screen as one RecyclerView list of mixed model objects, each drawn with
 * its own layout. getItemType turns an item's class into a number, registerItemTypes ties each
 * number to a layout, and convert casts the item back and routes it to one bind method per type.
 * The public deliveryType field is read by the order-info, QR code and out-delivery goods bind
 * methods, so it must be set before those rows are bound; changing it later affects only rows
 * bound afterwards. Clickable views get view-type, position and extra-info tags before the shared
 * inherited onClickListener is attached.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderAddressModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderCountDownModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OutDeliveryModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.PaymentModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.QrcodeModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.TitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.TotalModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ArithUtils;
import com.quatevex.yishopcustomer.Util.OrderGoodsButtonUtil;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.callback.TextViewAdder;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

import java.util.ArrayList;

/**
 * The numbers returned by getItemType must match those registered in registerItemTypes and handled
 * in convert, or a row gets no layout or no binding.
 */
public class OrderDetailAdapter2 extends MultiItemAdapter implements LoadMoreModule {
    /**
     * Read during binding to switch labels and visibility: 2 selects the card-voucher wording and
     * rows, and 1 shows the table number on the QR code row and hides the delivery time. The
     * default 0 takes neither branch.
     */
    public int deliveryType = 0;

    public void setSpacing(int spacing) {

    }

    @Override
    public int getItemType(Object item) {
        // The first matching instanceof wins, so a subclass of an earlier model would take that
        // earlier number. The numbers do not follow list order; QrcodeModel gets 10 while
        // DividerModel gets 1.
        if (item instanceof OrderStatusModel) {
            return 0;
        } else if (item instanceof QrcodeModel) {
            return 10;
        } else if (item instanceof DividerModel) {
            return 1;
        } else if (item instanceof OrderCountDownModel) {
            return 2;
        } else if (item instanceof OrderAddressModel) {
            return 3;
        } else if (item instanceof TitleModel) {
            return 4;
        } else if (item instanceof OutDeliveryModel) {
            return 5;
        } else if (item instanceof PaymentModel) {
            return 6;
        } else if (item instanceof TotalModel) {
            return 7;
        } else if (item instanceof OrderInfoModel) {
            return 8;
        } else if (item instanceof GoodsModel) {
            return 9;
        }
        // Any other object yields -1, which registerItemTypes never registers, so such an item has
        // no layout to inflate.
        return -1;
    }

    @Override
    public com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate registerItemTypes(com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate delegate) {
        // OutDeliveryModel (5) and GoodsModel (9) share the same goods layout; they stay separate
        // types so convert can call bind methods that differ in the quantity shown and the number
        // tagged on buttons.
        delegate.addItemType(0, R.layout.fragment_order_detail_status);
        delegate.addItemType(10, R.layout.fragment_order_detail_qrcode);
        delegate.addItemType(1, R.layout.item_divider_one);
        delegate.addItemType(2, R.layout.fragment_order_detail_count_down);
        delegate.addItemType(3, R.layout.fragment_order_detail_address);
        delegate.addItemType(4, R.layout.fragment_order_detail_title);
        delegate.addItemType(5, R.layout.fragment_order_detail_goods);
        delegate.addItemType(6, R.layout.fragment_order_detail_payment);
        delegate.addItemType(7, R.layout.fragment_order_detail_total);
        delegate.addItemType(8, R.layout.fragment_order_detail_info);
        delegate.addItemType(9, R.layout.fragment_order_detail_goods);
        return delegate;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Dispatch uses the holder's view type rather than re-testing the item, so each cast holds
        // only while getItemType and this switch agree. Type 1, the divider, needs no data and
        // binds nothing.
        switch (holder.getItemViewType()) {
            case 0:
                bindStatus(holder, (OrderStatusModel) item);
                break;
            case 10:
                bindQrcode(holder, (QrcodeModel) item);
                break;
            case 1:
                break;
            case 3:
                bindAddress(holder, (OrderAddressModel) item);
                break;
            case 4:
                bindTitle(holder, (TitleModel) item);
                break;
            case 5:
                bindOutDeliveryGoods(holder, (OutDeliveryModel) item);
                break;
            case 9:
                bindGoods(holder, (GoodsModel) item);
                break;
            case 6:
                bindPayment(holder, (PaymentModel) item);
                break;
            case 7:
                bindTotal(holder, (TotalModel) item);
                break;
            case 8:
                bindOrderInfo(holder, (OrderInfoModel) item);
                break;
            case 2:
                bindCountDown(holder, (OrderCountDownModel) item);
        }
    }


    private void bindAddress(BaseViewHolder holder, OrderAddressModel item) {
        holder.setText(R.id.fragment_order_detail_consignee, item.consignee);
        holder.setText(R.id.fragment_order_detail_tel, item.tel);
        holder.setText(R.id.fragment_order_detail_address, "     " + item.address);
    }

    private void bindGoods(BaseViewHolder holder, GoodsModel item) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image), (ImageView) holder.getView(R.id.fragment_order_detail_goodsImg));
        holder.setText(R.id.fragment_order_detail_goods_price, ViewUtils.formatPrice(item.goods_price));
        // Shows send_number, whereas bindOutDeliveryGoods shows unsend_number in the same layout.
        holder.setText(R.id.fragment_order_detail_goods_number, "x" + item.send_number);
        holder.setText(R.id.fragment_order_detail_spec_info, item.spec_info);
        holder.setText(R.id.fragment_order_detail_goods_status, item.goods_status_format);
        ArrayList<TagTextView.TagInfo> tags = new ArrayList<>();
        // Activity labels become tags that the TagTextView draws together with the goods name.
        TagFactory.addActLabelTags(tags, item.act_labels);
        ((TagTextView) holder.getView(R.id.fragment_order_detail_goods_name)).setTags(tags, item.goods_name);

        // The button row is hidden when button_list is empty, and its children are removed before
        // rebuilding because a recycled holder still carries the buttons of the item it showed
        // before; without the clear, buttons would pile up on each bind.
        holder.setGone(R.id.linearlayout_buttons, StringUtil.isEmpty(item.button_list));

        ((LinearLayout) holder.getView(R.id.linearlayout_buttons)).removeAllViews();
        // Each button produced by OrderGoodsButtonUtil passes through this TextViewAdder override,
        // which after the normal add tags the button with the goods item and the number 1
        // (bindOutDeliveryGoods uses 0), then attaches the shared click listener.
        OrderGoodsButtonUtil.bindGoodsButtons(getContext(), item.button_list, new TextViewAdder((LinearLayout) holder.getView(R.id.linearlayout_buttons)) {
            @Override
            public void addTextView(TextView textView) {
                super.addTextView(textView);
                ViewUtils.setExtraInfo(textView, item);
                StringUtil.setExtraInfo(textView, 1);
                textView.setOnClickListener(OrderDetailAdapter2.this.onClickListener);
            }
        });

        // The whole row is tagged as an order-goods view with its adapter position and numeric
        // sku_id; sku_id must be a decimal integer string or Integer.parseInt throws
        // NumberFormatException and the bind fails.
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_ORDER_GOODS);
        StringUtil.setPosition(holder.itemView, getItemPosition(item));
        StringUtil.setExtraInfo(holder.itemView, Integer.parseInt(item.sku_id));
        holder.itemView.setOnClickListener(onClickListener);
    }

    private void bindCountDown(BaseViewHolder holder, OrderCountDownModel item) {
        final long countDown = item.count_down;

        String countDownString;
        // A count_down of zero or less shows the timeout text instead of a formatted remaining
        // time.
        if (countDown > 0) {
            countDownString = ViewUtils.formatCountdown(Math.round(countDown));
        } else {
            countDownString = "已超时！";
        }

        SpannableStringBuilder builder = null;
        // Any status other than these three leaves builder null, so the text view keeps whatever
        // it showed before, including text from a recycled row.
        switch (item.order_status_code) {
            case "unpayed":
                // The 2 and the countdown length passed to highlightText depend on where the
                // format resource places the countdown, so editing that resource's text means
                // revisiting these numbers.
                builder = ViewUtils.highlightText(String.format(getContext().getString(R.string.formatPayOrderLeftTime), countDownString), ContextCompat.getColor(getContext(), R.color.colorPrimary), 2, countDownString.length());
                break;
            case "shipped":
                builder = ViewUtils.highlightText(String.format(getContext().getString(R.string.formatConfirmOrderLeftTime), countDownString), ContextCompat.getColor(getContext(), R.color.colorPrimary), 2, countDownString.length());
                break;
            case "groupon_active":
                // Here the format takes diff_num before the countdown, so the first number grows
                // with diff_num's length: with diff_num "3" it is 11.
                builder = ViewUtils.highlightText(String.format(getContext().getString(R.string.formatGroupOnLeftTime), item.diff_num, countDownString), ContextCompat.getColor(getContext(), R.color.colorPrimary), 10 + item.diff_num.length(), countDownString.length());
                break;
        }

        if (builder != null) {
            holder.setText(R.id.fragment_textView, builder);
        }
    }

    private void bindOrderInfo(BaseViewHolder holder, OrderInfoModel item) {
        // The voucher, delivery-name and pay_sn rows start hidden; only the deliveryType 2 branch
        // below shows the first two again, so a recycled holder does not keep them for other
        // types.
        holder.setGone(R.id.fragment_order_detail_voucher, true);
        holder.setGone(R.id.fragment_order_detail_deliveryName, true);
        holder.setText(R.id.fragment_order_detail_order_sn_textView, "订单编号：  " + item.order_sn);
        holder.setGone(R.id.fragment_order_detail_pay_sn_textView, true);

        // A time value of "0" means the time is absent, and such rows are hidden. add_time is
        // compared with "0".equals, while the other three call equals on the field itself, so they
        // require non-null values.
        if (!"0".equals(item.add_time)) {
            holder.setText(R.id.fragment_order_detail_add_time_textView, "成交时间：  " + ViewUtils.formatTime(item.add_time));
        }

        if (!item.pay_time.equals("0")) {
            holder.setVisible(R.id.fragment_order_detail_pay_time_textView, true);
            holder.setText(R.id.fragment_order_detail_pay_time_textView, "付款时间：  " + ViewUtils.formatTime(item.pay_time));
        } else {
            holder.setGone(R.id.fragment_order_detail_pay_time_textView, true);
        }

        if (!item.shipping_time.equals("0")) {
            holder.setVisible(R.id.fragment_order_detail_shipping_time_textView, true);
            holder.setText(R.id.fragment_order_detail_shipping_time_textView, "发货时间：  " + ViewUtils.formatTime(item.shipping_time));
        } else {
            holder.setGone(R.id.fragment_order_detail_shipping_time_textView, true);
        }

        if (!item.end_time.equals("0")) {
            holder.setVisible(R.id.fragment_order_detail_confirm_time_textView, true);
            holder.setText(R.id.fragment_order_detail_confirm_time_textView, "完结时间：  " + ViewUtils.formatTime(item.end_time));
        } else {
            holder.setGone(R.id.fragment_order_detail_confirm_time_textView, true);
        }

        // An empty postscript shows "无" after the same two-space indent.
        if (!StringUtil.isEmpty(item.postscript)) {
            holder.setText(R.id.fragment_order_detail_postscript_textView, "  " + item.postscript);
        } else {
            holder.setText(R.id.fragment_order_detail_postscript_textView, "  " + "无");
        }

        //卡券
        if (deliveryType == 2) {
            // Card-voucher orders relabel the rows as pickup time, voucher number and name, and
            // pickup order number, and hide payment type, invoice and payment time.
            holder.setVisible(R.id.fragment_order_detail_voucher, true);
            holder.setVisible(R.id.fragment_order_detail_deliveryName, true);
            holder.setGone(R.id.fragment_order_detail_pay_type_textView, true);
            holder.setGone(R.id.fragment_order_detail_invoice_textView, true);
            holder.setGone(R.id.fragment_order_detail_pay_time_textView, true);
            holder.setText(R.id.fragment_order_detail_add_time_textView, "提货时间：  " + ViewUtils.formatTime(item.add_time));
            holder.setText(R.id.fragment_order_detail_voucher, "提货券号：  " + item.card_no);
            holder.setText(R.id.fragment_order_detail_deliveryName, "提货券名称: " + item.activity_name);
            holder.setText(R.id.fragment_order_detail_order_sn_textView, "提货单号：  " + item.order_sn);
        } else {
            // Invoice info shows only when inv_id is non-empty, using the formatted invoice type.
            if (StringUtil.isEmpty(item.inv_id)) {
                holder.setGone(R.id.fragment_order_detail_invoice_textView, true);
            } else {
                holder.setVisible(R.id.fragment_order_detail_invoice_textView, true);
                holder.setText(R.id.fragment_order_detail_invoice_textView, "发票信息：  " + item.inv_type_format);
            }

            holder.setText(R.id.fragment_order_detail_add_time_textView, "成交时间：  " + ViewUtils.formatTime(item.add_time));

            holder.setVisible(R.id.fragment_order_detail_pay_type_textView, true);
            String pay_name = "";

            // The balance prefix is added when surplus is positive and pay_id is nonzero; pay_name
            // is still empty here, so the += yields just the prefix. Example: surplus "5.00",
            // pay_id 3, pay_name "X" gives "余额支付+X". surplus must parse as a double or this
            // throws.
            if (Double.parseDouble(item.surplus) > 0 && item.pay_id != 0) {
                pay_name += pay_name + "余额支付+";
            }

            pay_name += item.pay_name;
            holder.setText(R.id.fragment_order_detail_pay_type_textView, "支付方式：  " + pay_name);
        }


        // deliveryType 1 always hides the delivery time; otherwise it shows unless best_time is
        // the literal "无", which stands for no value. best_time must be non-null here.
        if (deliveryType == 1) {
            holder.setGone(R.id.fragment_order_detail_delivery_time_textView, true);
        } else if (!item.best_time.equals("无")) {
            holder.setVisible(R.id.fragment_order_detail_delivery_time_textView, true);
            holder.setText(R.id.fragment_order_detail_delivery_time_textView, "送货时间：  " + item.best_time);
        } else {
            holder.setGone(R.id.fragment_order_detail_delivery_time_textView, true);
        }

        // The copy button carries the order number as extra info with the copy view type, so the
        // shared listener receives the text through the tag.
        ViewUtils.setViewType(holder.getView(R.id.fragment_order_detail_copy), ViewType.VIEW_TYPE_COPY);
        ViewUtils.setExtraInfo(holder.getView(R.id.fragment_order_detail_copy), item.order_sn);
        holder.getView(R.id.fragment_order_detail_copy).setOnClickListener(onClickListener);
    }

    private void bindQrcode(BaseViewHolder holder, QrcodeModel item) {
        // "1" in the view tag marks a QR code image that is already generated
        final String flag = ViewUtils.getExtraInfo(holder.getView(R.id.fragment_order_detail_qrcode), String.class);
        // The 400x400 bitmap is encoded only when the tag is not yet "1", and the tag is set right
        // after, so rebinding the same view skips re-encoding.
        if (!"1".equals(flag)) {
            holder.setImageBitmap(R.id.fragment_order_detail_qrcode, CodeUtils.createImage(item.order_sn, 400, 400, null));
            ViewUtils.setExtraInfo(holder.getView(R.id.fragment_order_detail_qrcode), "1");
        }

        //卡券
        if (deliveryType == 2) {
            // Card-voucher orders label the number as a pickup number; all others as an order
            // number.
            holder.setText(R.id.fragment_order_detail_order_sn, "提货单号：  " + item.order_sn);
        } else {
            holder.setText(R.id.fragment_order_detail_order_sn, "订单编号：  " + item.order_sn);
        }

        // Hidden first so a recycled row does not keep the table number; only deliveryType 1 shows
        // it, with table_num turned into text by concatenation.
        holder.setGone(R.id.textViewReachbuyNumber, true);

        if (deliveryType == 1) {
            holder.setVisible(R.id.textViewReachbuyNumber, true);
            holder.setText(R.id.textViewReachbuyNumber, item.table_num + "");
        }
    }

    private void bindStatus(BaseViewHolder holder, OrderStatusModel item) {
        holder.setText(R.id.trading_status, item.order_status);
        // The status text takes the app-wide primary color from AppState rather than a fixed
        // resource color.
        holder.setTextColor(R.id.trading_status, AppState.getInstance().getPrimaryColor());
    }

    private void bindOutDeliveryGoods(BaseViewHolder holder, OutDeliveryModel item) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image), (ImageView) holder.getView(R.id.fragment_order_detail_goodsImg));
        holder.setText(R.id.fragment_order_detail_goods_price, ViewUtils.formatPrice(item.goods_price));

        if (deliveryType == 2) {
            // For card-voucher orders the quantity is cleared; otherwise it shows unsend_number
            // rather than the send_number used in bindGoods.
            holder.setText(R.id.fragment_order_detail_goods_number, "");
        } else {
            holder.setText(R.id.fragment_order_detail_goods_number, "x" + item.unsend_number);
        }
        holder.setText(R.id.fragment_order_detail_spec_info, item.spec_info);
        holder.setText(R.id.fragment_order_detail_goods_status, item.goods_status_format);
        ArrayList<TagTextView.TagInfo> tags = new ArrayList<>();
        TagFactory.addActLabelTags(tags, item.act_labels);
        ((TagTextView) holder.getView(R.id.fragment_order_detail_goods_name)).setTags(tags, item.goods_name);

        holder.setGone(R.id.linearlayout_buttons, StringUtil.isEmpty(item.button_list));

        ((LinearLayout) holder.getView(R.id.linearlayout_buttons)).removeAllViews();
        // Same button building as bindGoods, but buttons are tagged with 0 instead of 1, which
        // tells out-delivery rows apart from goods rows.
        OrderGoodsButtonUtil.bindGoodsButtons(getContext(), item.button_list, new TextViewAdder((LinearLayout) holder.getView(R.id.linearlayout_buttons)) {
            @Override
            public void addTextView(TextView textView) {
                super.addTextView(textView);
                ViewUtils.setExtraInfo(textView, item);
                StringUtil.setExtraInfo(textView, 0);
                textView.setOnClickListener(OrderDetailAdapter2.this.onClickListener);
            }
        });

        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_ORDER_GOODS);
        StringUtil.setPosition(holder.itemView, getItemPosition(item));
        // The same sku_id rule applies as in bindGoods: it must parse as an integer.
        StringUtil.setExtraInfo(holder.itemView, Integer.parseInt(item.sku_id));
        holder.itemView.setOnClickListener(onClickListener);
    }

    private void bindPayment(BaseViewHolder holder, PaymentModel item) {
        holder.setText(R.id.fragment_order_detail_payment, item.payment);
    }

    private void bindTitle(BaseViewHolder holder, TitleModel item) {
        holder.setText(R.id.fragment_order_detail_title, item.title);
        holder.setText(R.id.fragment_order_detail_title_express_sn, item.subTitle);
        // The subtitle in the express-number view is tinted with the primary color.
        holder.setTextColor(R.id.fragment_order_detail_title_express_sn, AppState.getInstance().getPrimaryColor());
    }

    private void bindTotal(BaseViewHolder holder, TotalModel item) {
        holder.setText(R.id.product_amount, item.goods_amount);

        // Shipping fee and its label are always hidden, even though the text is still set below.
        holder.setGone(R.id.shipping_fee, true);
        holder.setGone(R.id.shipping_fee_label, true);
        holder.setText(R.id.shipping_fee, "+" + item.shipping_fee_format);

        holder.setText(R.id.bonus, "-" + item.all_bonus_format);
        holder.setText(R.id.benefit, "-" + item.benefit_format);


        // The integral deduction shows only when integral_money is non-empty and parses to a
        // positive number; the label joins the integral name from AppState with "抵扣".
        if (!StringUtil.isEmpty(item.integral_money) && Double.parseDouble(item.integral_money) > 0) {
            if (Double.parseDouble(item.integral_money) > 0) {
                holder.setVisible(R.id.tv_integral, true);
                holder.setVisible(R.id.integral_label, true);
                holder.setText(R.id.integral_label, AppState.getInstance().integralName + "抵扣");
                holder.setText(R.id.tv_integral, "-" + item.integral_money_format);
            }
        } else {
            holder.setGone(R.id.tv_integral, true);
            holder.setGone(R.id.integral_label, true);
        }

        // other_shipping_fee, packing_fee and cash_back are numbers, each turned into a string by
        // concatenation before formatPrice, and each row shows only when its value is above zero.
        // Example: packing_fee 2.5 gives "+" plus formatPrice("2.5").
        if (item.other_shipping_fee > 0) {
            holder.setText(R.id.other_shipping_fee, "+" + ViewUtils.formatPrice(item.other_shipping_fee + ""));
            holder.setVisible(R.id.other_shipping_fee, true);
            holder.setVisible(R.id.other_shipping_fee_label, true);
        } else {
            holder.setGone(R.id.other_shipping_fee, true);
            holder.setGone(R.id.other_shipping_fee_label, true);
        }

        if (item.packing_fee > 0) {
            holder.setText(R.id.packing_fee, "+" + ViewUtils.formatPrice(item.packing_fee + ""));
            holder.setVisible(R.id.packing_fee, true);
            holder.setVisible(R.id.packing_fee_label, true);
        } else {
            holder.setGone(R.id.packing_fee, true);
            holder.setGone(R.id.packing_fee_label, true);
        }

        // Cash-on-delivery orders, pay_code "cod", show the extra cash_more charge; pay_code must
        // be non-null.
        if (item.pay_code.equals("cod")) {
            holder.setVisible(R.id.cod_cash_more_label, true);
            holder.setVisible(R.id.cod_cash_more, true);
            holder.setText(R.id.cod_cash_more, "+" + item.cash_more);
        } else {
            holder.setGone(R.id.cod_cash_more_label, true);
            holder.setGone(R.id.cod_cash_more, true);
        }

        // change_amount must be non-empty and parse as positive to show; otherwise both views are
        // hidden.
        if (!StringUtil.isEmpty(item.change_amount) && Double.parseDouble(item.change_amount) > 0) {
            holder.setVisible(R.id.benefit_change, true);
            holder.setVisible(R.id.benefit_change_label, true);
            holder.setText(R.id.benefit_change, ViewUtils.formatPrice(item.change_amount));
        } else {
            holder.setGone(R.id.benefit_change, true);
            holder.setGone(R.id.benefit_change_label, true);
        }

        if (item.cash_back > 0) {
            holder.setVisible(R.id.cash_back_label, true);
            holder.setVisible(R.id.cash_back, true);
            holder.setText(R.id.cash_back, "-" + ViewUtils.formatPrice(item.cash_back + ""));
        } else {
            holder.setGone(R.id.cash_back_label, true);
            holder.setGone(R.id.cash_back, true);
        }

        // The paid total and order amount both use the secondary color from AppState.
        holder.setTextColor(R.id.order_money, AppState.getInstance().getSecondaryColor());
        holder.setTextColor(R.id.order_amount, AppState.getInstance().getSecondaryColor());

        holder.setText(R.id.order_amount, item.order_amount_format);

        //这些状态下隐藏支付明细
        switch (item.order_status_code) {
            // Status codes 2, 3 and 4 hide every payment-detail row: online payment, shop card,
            // balance and the paid total. Any other code falls to the default branch, which fills
            // them in.
            case 2:
            case 3:
            case 4:
                holder.setGone(R.id.money_paid_online_label, true);
                holder.setGone(R.id.money_paid_online, true);
                holder.setGone(R.id.shop_card_label, true);
                holder.setGone(R.id.money_paid_shop_card, true);
                holder.setGone(R.id.balance_label, true);
                holder.setGone(R.id.balance, true);
                holder.setGone(R.id.order_money_label, true);
                holder.setGone(R.id.order_money, true);
                break;
            default:
                // The shop-card amount shows if either its price or its card id is positive, so a
                // card with price 0 still shows its formatted price.
                if (item.store_card_price > 0 || item.store_card_id > 0) {
                    holder.setText(R.id.money_paid_shop_card, item.store_card_price_format);
                } else {
                    holder.setGone(R.id.shop_card_label, true);
                    holder.setGone(R.id.money_paid_shop_card, true);
                }

                // pay_status 1 takes the "实付款金额" layout: online, balance and total rows are shown,
                // and the online label depends on pay_code.
                if (item.pay_status == 1) {
                    holder.setVisible(R.id.money_paid_online_label, true);
                    holder.setVisible(R.id.money_paid_online, true);
                    holder.setVisible(R.id.balance_label, true);
                    holder.setVisible(R.id.balance, true);
                    if (item.pay_code.equals("cod")) {
                        holder.setText(R.id.money_paid_online_label, "货到付款");
                    } else {
                        holder.setText(R.id.money_paid_online_label, "在线支付");
                    }
                    holder.setText(R.id.money_paid_online, item.money_paid_format);
                    holder.setText(R.id.balance, item.surplus);
                    holder.setText(R.id.order_money_label, "实付款金额");
                    // The total is surplus plus money_paid plus store_card_price minus
                    // cash_back_amout, computed with ArithUtils. Example: surplus "10", money_paid
                    // "20.5", store_card_price 5 and cash_back_amout 2 give 33.5 before format2
                    // and formatPrice. Both strings must parse as doubles.
                    holder.setText(R.id.order_money, ViewUtils.formatPrice(ArithUtils.format2(ArithUtils.subtract2(ArithUtils.add2(ArithUtils.add2(Double.parseDouble(item.surplus), Double.parseDouble(item.money_paid)), item.store_card_price), item.cash_back_amout))));
                } else {
                    // Otherwise the online row is hidden, the balance shows only when surplus is
                    // non-empty, and the total is labeled as the amount due, showing money_paid
                    // unformatted.
                    holder.setGone(R.id.money_paid_online_label, true);
                    holder.setGone(R.id.money_paid_online, true);
                    if (!StringUtil.isEmpty(item.surplus)) {
                        holder.setText(R.id.balance, item.surplus);
                    } else {
                        holder.setGone(R.id.balance_label, true);
                        holder.setGone(R.id.balance, true);
                    }
                    holder.setText(R.id.order_money_label, "待付款金额");
                    holder.setText(R.id.order_money, item.money_paid);
                }
        }

        // A parse failure here, such as an empty or non-numeric bonus, is caught and ignored; the
        // views keep their current visibility, and if bonus fails the benefit check is skipped.
        try {
            // Values of zero or less hide their rows; positive values leave the rows as the layout
            // or an earlier bind left them.
            if (Double.parseDouble(item.bonus) <= 0) {
                holder.setGone(R.id.bonus_label, true);
                holder.setGone(R.id.bonus, true);
            }

            if (Double.parseDouble(item.benefit) <= 0) {
                holder.setGone(R.id.benefit_label, true);
                holder.setGone(R.id.benefit, true);
            }
        } catch (Exception e) {
        }
    }
}
