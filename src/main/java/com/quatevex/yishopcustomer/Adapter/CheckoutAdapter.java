/*
 * Renders every row of a checkout list in a RecyclerView. getItemType maps each model class to a
 * view type number, registerItemTypes maps that number to a layout, and convert sends each row to
 * the matching bind method. Most rows store a ViewType code, the list position and often the model
 * on the tapped view through ViewUtils and StringUtil, then hand the tap to the inherited
 * onClickListener so the host can act on it. ShopItemModel rows are built by hand: on every bind,
 * bindShop clears a LinearLayout and inflates the header, goods, shipping, note, discount, fee and
 * total rows into it. The public fields are read at bind time, so a change shows only after rows
 * are bound again.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.ResponseModel.AddressList.AddressItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.BalanceInputModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.BonusItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CashOffModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutDividerModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.GoodsItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.GroupModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.IntegralDeductModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.MultistoreGoShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.OrderInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.OtherShippingFeeModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PayItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PlatformBonusItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PostscriptModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PreSaleInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.SendTimeItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShipItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShopInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShopItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShopOrderModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.StoreCardModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.UserInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ActivityModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ExtInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.OrderActivityModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ArithUtils;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.TagUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.MarqueeView;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.ViewModel.EmptyItemModel;
import com.quatevex.yishopcustomer.ViewModel.FullcutTitleModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.callback.TextCallbacks;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Builds on MultiItemAdapter, whose onClickListener, createBaseViewHolder, getItem and
 * getItemPosition are used throughout. Items are untyped Objects, so each bind method casts to the
 * class that getItemType matched for that row.
 */
public class CheckoutAdapter extends MultiItemAdapter {

    /**
     * Passed to each UserInformationAdapter that bindExtInfo creates; nothing else in this class
     * reads it.
     */
    public Fragment fragment;
    /**
     * When false, bindSendTime hides its whole row and bindShop skips the send-time group
     * entirely.
     */
    public boolean sendTimeVisible = true;
    /**
     * When true, bindOrderInfo hides the shipping, other-shipping and packing fee rows, and
     * bindShopOrder uses the short total label.
     */
    public boolean virtualOrder = false;
    /**
     * Read only by applyNoStockIcon; together with pickupOnly it picks which of the three icon
     * rules applies to a goods row.
     */
    public boolean pickupEnabled = false;
    /**
     * Switches shipping to the multistore style: half-width radio buttons, no inline ship group
     * from addShipGroup, a separate shipping fee row, and ship details only when
     * bindShipItemDetail is called with calledByMultistore true.
     */
    public boolean multiStoreEnabled = false;
    /**
     * Only consulted when pickupEnabled is true; the goods icon then marks items whose
     * unsupport_pickup is "1".
     */
    public boolean pickupOnly = false;
    /**
     * Attached to the note CommonEditText on every bindPostscript call, so note edits reach the
     * host.
     */
    public TextCallbacks.TextChangeListener textChangedListener;
    /**
     * Receives every checked change of a shipping RadioGroup in both styles; a null value is
     * skipped.
     */
    public RadioGroup.OnCheckedChangeListener checkedChangeListener;
    /**
     * Set on both the note editor and the balance input editor.
     */
    public TextView.OnEditorActionListener editorActionListener;
    /**
     * A non-empty value shows the table stamp in bindShopInfo and switches bindShopOrder to the
     * short total label.
     */
    public String tableNumber;
    public String packingTip;//包装费说明

    /**
     * Created by bindExtInfo for a list view that does not hold it yet, and reused after that.
     */
    private UserInformationAdapter virtualUserAdapter;

    /**
     * Empty activities that bindGoods put in place of a missing one.
     */
    private final Set<ActivityModel> placeholderActivities = Collections.newSetFromMap(new WeakHashMap<ActivityModel, Boolean>());

    /**
     * Switches on the view type that getItemType produced, so each case may cast to the class that
     * maps to its number. Type 0, the divider, has no case, so those rows are shown exactly as
     * inflated.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, Object object) {

        // The row's adapter position. Bind methods store it on clickable views so the click
        // handler can find the row again.
        final int currentPosition = getItemPosition(object);

        switch (viewHolder.getItemViewType()) {
            case 5:

                bindGoods(viewHolder, (GoodsItemModel) object);

                break;

            case 1:

                bindGroup(viewHolder, (GroupModel) object, currentPosition);

                break;

            case 2:

                bindAddress(viewHolder, (AddressItemModel) object);

                break;

            case 4:

                bindShopInfo(viewHolder, (ShopInfoModel) object);

                break;

            case 6:

                bindShopOrder(viewHolder, (ShopOrderModel) object);

                break;

            case 8:

                bindUserInfo(viewHolder, (UserInfoModel) object, currentPosition);

                break;

            case 9:

                bindPostscript(viewHolder, (PostscriptModel) object);

                break;

            case 10:

                bindPayment(viewHolder, (PayItemModel) object, currentPosition);

                break;

            case 22:

                bindIntegralDeduct(viewHolder, (IntegralDeductModel) object, currentPosition);

                break;

            case 11:

                bindBalanceInput(viewHolder, (BalanceInputModel) object);

                break;

            case 12:

                bindSendTime(viewHolder, (SendTimeItemModel) object, currentPosition);

                break;

            case 14:

                bindBonus(viewHolder, (BonusItemModel) object, currentPosition);

                break;

            case 15:

                bindPlatformBonus(viewHolder, (PlatformBonusItemModel) object, currentPosition);

                break;

            case 16:

                bindOrderInfo(viewHolder, (OrderInfoModel) object, currentPosition);

                break;

            case 17:

                // getItemType returns 17 for any List, so this cast assumes the list holds
                // ShipItemModel objects.
                bindShipRadioGroup(viewHolder, (List<ShipItemModel>) object, currentPosition);

                break;

            case 13:

                // ShipItemModel and StoreCardModel both map to type 13, so the object stays
                // untyped and bindShipOrCard tells them apart.
                bindShipOrCard(viewHolder, object, currentPosition);

                break;

            case 18:

                bindPreSale(viewHolder, (PreSaleInfoModel) object);

                break;
            //满减
            case 19:

                bindCashOff(viewHolder, (CashOffModel) object);

                break;

            case 21:

                bindShop(viewHolder, (ShopItemModel) object, currentPosition);

                break;

            case 20:

                bindExtInfo(viewHolder, (ExtInfoModel) object, currentPosition);

                break;
            case 3:
                bindEmptyAddress(viewHolder, (EmptyItemModel) object);
                break;
            case 23:
                bindFullcutTitle(viewHolder, (FullcutTitleModel) object);
                break;
            case 33:
                bindMultistoreShop(viewHolder, (MultistoreGoShopModel) object, getItemPosition(object));
                break;
        }
    }

    /**
     * Binds a full-cut banner: the notices scroll in a MarqueeView, and the go-list link carries
     * the activity id for the click handler.
     */
    private void bindFullcutTitle(BaseViewHolder viewHolder, FullcutTitleModel fullCutTitleModel) {
        // The item view's extra info acts as a run-once flag. After the first bind it holds "1"
        // and later binds of the same holder return here, so that holder keeps the notices and
        // act_id it was first given.
        String flag = ViewUtils.getExtraInfo(viewHolder.itemView, String.class);
        if ("1".equals(flag)) {
            return;
        }
        viewHolder.getView(R.id.tv_full_cut_title).setBackground(DrawableManager.getInstance().createRoundedDrawable(2f));
        // Padding is 5 dp on the left and 10 dp on the right, converted to pixels for the item's
        // display.
        viewHolder.itemView.setPadding(ViewUtils.dpToPx(viewHolder.itemView.getContext(), 5), 0, ViewUtils.dpToPx(viewHolder.itemView.getContext(), 10), 0);
        ViewUtils.setExtraInfo(viewHolder.itemView, "1");

        MarqueeView marqueeView = viewHolder.getView(R.id.tv_full_cut_info);
        marqueeView.updateNotices(fullCutTitleModel.msg_list);

        viewHolder.setTextColor(R.id.textViewGoList, AppState.getInstance().getPrimaryColor());
        viewHolder.setVisible(R.id.textViewGoList, true);
        viewHolder.getView(R.id.textViewGoList).setOnClickListener(onClickListener);
        // VIEW_FULLCUT_LIST plus act_id let the shared onClickListener tell this tap apart from
        // other rows and know which activity to open.
        ViewUtils.setViewType(viewHolder.getView(R.id.textViewGoList), ViewType.VIEW_FULLCUT_LIST);
        ViewUtils.setExtraInfo(viewHolder.getView(R.id.textViewGoList), fullCutTitleModel.act_id);
    }

    /**
     * Shows the add-address row. A tap anywhere on its layout reaches onClickListener tagged
     * VIEW_TYPE_ADDRESS.
     */
    private void bindEmptyAddress(BaseViewHolder viewHolder, EmptyItemModel emptyItemModel) {
        viewHolder.setImageDrawable(R.id.fragment_checkout_empty_address_plusImageView, ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_plus_normal));
        viewHolder.setTextColor(R.id.textViewAddAddress, AppState.getInstance().getPrimaryColor());
        ViewUtils.setViewType(viewHolder.getView(R.id.fragment_checkout_empty_address_layout), ViewType.VIEW_TYPE_ADDRESS);
        viewHolder.getView(R.id.fragment_checkout_empty_address_layout).setOnClickListener(onClickListener);
    }

    /**
     * Builds one HTML line from up to three parts: the cut amount, a shop bonus and shop points.
     * Each value is wrapped in a font tag in the primary color, and a part is added only when its
     * value is above zero. hasValue records whether any part was added; with none, the line is
     * hidden. For example, full_cut_amount 5 with an empty bonus and 0 points yields only the
     * first part.
     */
    private void bindCashOff(BaseViewHolder viewHolder, CashOffModel cashOffModel) {

        String msgStr = "";
        boolean hasValue = false;

        if (cashOffModel.full_cut_amount > 0) {
            msgStr += "立减<font color='" + AppState.getInstance().getPrimaryColorHex() + "'>" + ViewUtils.formatPrice(String.valueOf(cashOffModel.full_cut_amount)) + "</font> ";
            hasValue = true;
        }

        if (!StringUtil.isEmpty(cashOffModel.full_cut_bonus_format)) {
            // An empty or null bonus string is skipped by the check above; any other text must
            // parse as a float.
            if (Float.parseFloat(cashOffModel.full_cut_bonus_format) > 0) {
                msgStr += "送<font color='" + AppState.getInstance().getPrimaryColorHex() + "'>" + cashOffModel.full_cut_bonus_format + "</font>元店铺红包 ";
                hasValue = true;
            }
        }

        // full_cut_point may be null, so it is checked before the numeric comparison.
        if (!ViewUtils.isNull(cashOffModel.full_cut_point)) {
            if (cashOffModel.full_cut_point > 0) {
                msgStr += "送<font color='" + AppState.getInstance().getPrimaryColorHex() + "'>" + cashOffModel.full_cut_point + "</font>店铺" + AppState.getInstance().integralName;
                hasValue = true;
            }
        }

        if (hasValue) {
            viewHolder.setVisible(R.id.tv1, true);
            // Html.fromHtml turns the font tags into colored spans.
            viewHolder.setText(R.id.tv1, Html.fromHtml(msgStr));
        } else {
            viewHolder.setGone(R.id.tv1, true);
        }
    }

    /**
     * Shows the deposit and balance totals for a pre-sale item. Each per-unit amount is multiplied
     * by goods_number with ArithUtils.multiply2, then formatted by format2 and formatPrice. All
     * three inputs are strings parsed with Double.parseDouble, so a null or non-numeric value
     * throws. For example, earnest_money "10" and goods_number "3" reach multiply2 as 10.0 and
     * 3.0.
     */
    private void bindPreSale(BaseViewHolder viewHolder, PreSaleInfoModel preSaleInfoModel) {
        Double ern = ArithUtils.multiply2(Double.parseDouble(preSaleInfoModel.earnest_money), Double.parseDouble(preSaleInfoModel.goods_number));

        Double tail = ArithUtils.multiply2(Double.parseDouble(preSaleInfoModel.tail_money), Double.parseDouble(preSaleInfoModel.goods_number));

        viewHolder.setText(R.id.earnest_money_format, ViewUtils.formatPrice(ArithUtils.format2(ern)));
        viewHolder.setText(R.id.tail_money_format, ViewUtils.formatPrice(ArithUtils.format2(tail)));

        // end_time goes through String.valueOf before formatTime, and the result is embedded in
        // the stage-two label.
        viewHolder.setText(R.id.tv_pre_sale_end_time, "阶段2：尾款（" + ViewUtils.formatTime(String.valueOf(preSaleInfoModel.end_time)) + "开始支付）");

        viewHolder.setTextColor(R.id.earnest_money_format, AppState.getInstance().getPrimaryColor());

        viewHolder.setImageDrawable(R.id.imageView, ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_express_indicator_selected, true));
    }

    /**
     * Renders a checkable row for either a ShipItemModel or a StoreCardModel. Both check the box
     * when selected is "selected", tag the layout with their own view type and the position, and
     * hide the image, subtitle and second title. Any other object gets only the checkbox drawable.
     */
    protected void bindShipOrCard(BaseViewHolder viewHolder, Object object, int currentPosition) {
        viewHolder.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());
        String selected = null;

        if (object instanceof ShipItemModel) {

            viewHolder.setText(R.id.fragment_checkout_child_titleTextView, ((ShipItemModel) object).name);

            selected = ((ShipItemModel) object).selected;

            viewHolder.getView(R.id.image_checkbox).setSelected("selected".equals(selected));

            ViewUtils.setViewType(viewHolder.getView(R.id.fragment_checkout_child_layout), ViewType.VIEW_TYPE_SHIP_ITEM);

            StringUtil.setPosition(viewHolder.getView(R.id.fragment_checkout_child_layout), currentPosition);

            viewHolder.getView(R.id.fragment_checkout_child_layout).setOnClickListener(onClickListener);

            viewHolder.setGone(R.id.fragment_checkout_child_image, true);

            viewHolder.setGone(R.id.fragment_checkout_child_subtitleTextView, true);

            viewHolder.setGone(R.id.fragment_checkout_child_titleTwoTextView, true);

        } else if (object instanceof StoreCardModel) {

            viewHolder.setText(R.id.fragment_checkout_child_titleTextView, ((StoreCardModel) object).type_name);

            selected = ((StoreCardModel) object).selected;

            viewHolder.getView(R.id.image_checkbox).setSelected("selected".equals(selected));

            ViewUtils.setViewType(viewHolder.getView(R.id.fragment_checkout_child_layout), ViewType.VIEW_TYPE_STORE_CARD_ITEM);

            StringUtil.setPosition(viewHolder.getView(R.id.fragment_checkout_child_layout), currentPosition);

            viewHolder.getView(R.id.fragment_checkout_child_layout).setOnClickListener(onClickListener);

            viewHolder.setGone(R.id.fragment_checkout_child_image, true);

            viewHolder.setGone(R.id.fragment_checkout_child_subtitleTextView, true);

            viewHolder.setGone(R.id.fragment_checkout_child_titleTwoTextView, true);
        }
    }

    /**
     * Fills the order summary. An amount row is shown only when its value is present and non-zero;
     * deductions get a minus sign and fees a plus sign. Colors are set first so every row uses the
     * secondary color.
     */
    private void bindOrderInfo(BaseViewHolder viewHolder, OrderInfoModel orderInfoModel, int currentPosition) {

        viewHolder.setTextColor(R.id.fragment_checkout_product_amount, AppState.getInstance().getSecondaryColor());
        viewHolder.setTextColor(R.id.fragment_checkout_shipping_fee, AppState.getInstance().getSecondaryColor());
        viewHolder.setTextColor(R.id.fragment_checkout_bonus, AppState.getInstance().getSecondaryColor());
        viewHolder.setTextColor(R.id.fragment_checkout_storeCard, AppState.getInstance().getSecondaryColor());
        viewHolder.setTextColor(R.id.fragment_checkout_benefit, AppState.getInstance().getSecondaryColor());
        viewHolder.setTextColor(R.id.fragment_order_detail_confirm_time, AppState.getInstance().getSecondaryColor());
        viewHolder.setTextColor(R.id.fragment_checkout_other_shipping_fee, AppState.getInstance().getSecondaryColor());
        viewHolder.setTextColor(R.id.fragment_checkout_packing_fee, AppState.getInstance().getSecondaryColor());
        viewHolder.setTextColor(R.id.tv_checkout_integral_deduct, AppState.getInstance().getSecondaryColor());

        // 从数据对象中获取所需参数
        if ("3".equals(orderInfoModel.buy_type)) {
            // buy_type "3" shows order_amount_format in the product amount row; every other value,
            // null included, shows goods_amount_format.
            viewHolder.setText(R.id.fragment_checkout_product_amount, orderInfoModel.order_amount_format);
        } else {
            viewHolder.setText(R.id.fragment_checkout_product_amount, orderInfoModel.goods_amount_format);
        }

        // The shipping fee text is always set; whether it is visible is decided further down.
        viewHolder.setText(R.id.fragment_checkout_shipping_fee, "+" + orderInfoModel.shipping_fee_format);//运费

        if (!StringUtil.isEmpty(orderInfoModel.total_bonus_amount_format)) {
            viewHolder.setText(R.id.fragment_checkout_bonus, "-" + orderInfoModel.total_bonus_amount_format);
            viewHolder.setVisible(R.id.fragment_checkout_bonus, true);
            viewHolder.setVisible(R.id.fragment_checkout_bonus_textView, true);
        } else {
            viewHolder.setGone(R.id.fragment_checkout_bonus, true);
            viewHolder.setGone(R.id.fragment_checkout_bonus_textView, true);
        }

        // Full cut and full discount are summed and take priority; discount_fee is shown only when
        // that sum is not above zero. Both branches also show the fragment_checkout_balance view,
        // and the third branch hides both. For example, full_cut_amount 3 and full_discount_amount
        // 2 give a sum of 5, which passes through String.valueOf and formatPrice.
        if ((orderInfoModel.full_cut_amount + orderInfoModel.full_discount_amount) > 0) {
            viewHolder.setText(R.id.fragment_checkout_benefit, "-" + ViewUtils.formatPrice(String.valueOf(orderInfoModel.full_cut_amount + orderInfoModel.full_discount_amount)));
            viewHolder.setVisible(R.id.fragment_checkout_benefit, true);
            viewHolder.setVisible(R.id.fragment_checkout_balance, true);
        } else if (orderInfoModel.discount_fee > 0) {
            viewHolder.setText(R.id.fragment_checkout_benefit, "-" + orderInfoModel.discount_fee_format);
            viewHolder.setVisible(R.id.fragment_checkout_benefit, true);
            viewHolder.setVisible(R.id.fragment_checkout_balance, true);
        } else {
            viewHolder.setGone(R.id.fragment_checkout_benefit, true);
            viewHolder.setGone(R.id.fragment_checkout_balance, true);
        }

        // The balance deduction line is always set, even when no balance is used.
        viewHolder.setText(R.id.fragment_order_detail_confirm_time, "-" + orderInfoModel.balance_format);

        // The store card amount is a string: empty hides the row, and a value that parses to 0
        // hides it too.
        if (!StringUtil.isEmpty(orderInfoModel.shop_store_card_amount) && 0 != Double.parseDouble(orderInfoModel.shop_store_card_amount)) {
            viewHolder.setVisible(R.id.fragment_checkout_storeCard_textView, true);
            viewHolder.setVisible(R.id.fragment_checkout_storeCard, true);
            viewHolder.setText(R.id.fragment_checkout_storeCard, "-" + orderInfoModel.shop_store_card_amount_format);
        } else {
            viewHolder.setGone(R.id.fragment_checkout_storeCard_textView, true);
            viewHolder.setGone(R.id.fragment_checkout_storeCard, true);
        }

        // Extra shipping and packing fees each need both a non-empty formatted text and an amount
        // above zero.
        if (!StringUtil.isEmpty(orderInfoModel.other_shipping_fee_amount_format) && orderInfoModel.other_shipping_fee_amount > 0) {
            viewHolder.setVisible(R.id.fragment_checkout_other_shipping_fee_textView, true);
            viewHolder.setVisible(R.id.fragment_checkout_other_shipping_fee, true);
            viewHolder.setText(R.id.fragment_checkout_other_shipping_fee, "+" + orderInfoModel.other_shipping_fee_amount_format);
        } else {
            viewHolder.setGone(R.id.fragment_checkout_other_shipping_fee_textView, true);
            viewHolder.setGone(R.id.fragment_checkout_other_shipping_fee, true);
        }
        if (!StringUtil.isEmpty(orderInfoModel.packing_fee_format) && orderInfoModel.packing_fee > 0) {
            viewHolder.setVisible(R.id.fragment_checkout_packing_fee_textView, true);
            viewHolder.setVisible(R.id.fragment_checkout_packing_fee, true);
            viewHolder.setText(R.id.fragment_checkout_packing_fee, "+" + orderInfoModel.packing_fee_format);
        } else {
            viewHolder.setGone(R.id.fragment_checkout_packing_fee_textView, true);
            viewHolder.setGone(R.id.fragment_checkout_packing_fee, true);
        }

        // At this point is_syunfei alone decides the shipping fee row, but the block at the end of
        // the method can still hide it.
        if (!orderInfoModel.is_syunfei) {
            viewHolder.setGone(R.id.fragment_checkout_shipping_fee, true);
            viewHolder.setGone(R.id.fragment_checkout_shipping_fee_textView, true);
        } else {
            viewHolder.setGone(R.id.fragment_checkout_shipping_fee, false);
            viewHolder.setGone(R.id.fragment_checkout_shipping_fee_textView, false);
        }

        // integral_amount is a string that must parse. Only a value above 0 shows the row,
        // labelled with the configured integral name.
        if (!StringUtil.isEmpty(orderInfoModel.integral_amount) && Double.parseDouble(orderInfoModel.integral_amount) > 0) {
            viewHolder.setVisible(R.id.tv_checkout_integral_deduct_tip, true);
            viewHolder.setVisible(R.id.tv_checkout_integral_deduct, true);
            viewHolder.setText(R.id.tv_checkout_integral_deduct_tip, AppState.getInstance().integralName);
            viewHolder.setText(R.id.tv_checkout_integral_deduct, "-" + orderInfoModel.integral_amount_format);
        } else {
            viewHolder.setGone(R.id.tv_checkout_integral_deduct_tip, true);
            viewHolder.setGone(R.id.tv_checkout_integral_deduct, true);
        }

        // Must stay last: it overrides the visibility set above, so virtual orders and buy_type
        // "3" never show any shipping or packing fee rows, whatever their amounts.
        if (virtualOrder || "3".equals(orderInfoModel.buy_type)) {
            viewHolder.setGone(R.id.fragment_checkout_shipping_fee_textView, true);
            viewHolder.setGone(R.id.fragment_checkout_shipping_fee, true);
            viewHolder.setGone(R.id.fragment_checkout_other_shipping_fee_textView, true);
            viewHolder.setGone(R.id.fragment_checkout_other_shipping_fee, true);
            viewHolder.setGone(R.id.fragment_checkout_packing_fee_textView, true);
            viewHolder.setGone(R.id.fragment_checkout_packing_fee, true);
        }
    }

    /**
     * A bonus_price of exactly "0" shows the name in colorTwo with the dark icon background and an
     * empty second title. Any other price shows price_format in the primary color, a
     * scope-and-expiry subtitle chosen by whether use_range is "0", and the minimum amount in
     * parentheses.
     */
    private void bindPlatformBonus(BaseViewHolder viewHolder, PlatformBonusItemModel platformBonusItemModel, int currentPosition) {

        viewHolder.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());
        if (platformBonusItemModel.bonus_price.equals("0")) {
            viewHolder.setText(R.id.fragment_checkout_child_titleTextView, platformBonusItemModel.bonus_name);
            viewHolder.setTextColor(R.id.fragment_checkout_child_titleTextView, getContext().getResources().getColor(R.color.colorTwo));
            viewHolder.setBackgroundResource(R.id.fragment_checkout_child_image, R.mipmap.ic_bonus_dark);
            viewHolder.setText(R.id.fragment_checkout_child_titleTwoTextView, "");
        } else {
            viewHolder.setText(R.id.fragment_checkout_child_titleTextView, platformBonusItemModel.bonus_price_format);
            viewHolder.setTextColor(R.id.fragment_checkout_child_titleTextView, AppState.getInstance().getPrimaryColor());
            viewHolder.setBackgroundResource(R.id.fragment_checkout_child_image, R.mipmap.ic_bonus);
            viewHolder.setVisible(R.id.fragment_checkout_child_subtitleTextView, true);
            if (platformBonusItemModel.use_range.equals("0")) {
                viewHolder.setText(R.id.fragment_checkout_child_subtitleTextView, "全场通用，有效期至" + platformBonusItemModel.end_time_format);
            } else {
                viewHolder.setText(R.id.fragment_checkout_child_subtitleTextView, "限品类，有效期至" + platformBonusItemModel.end_time_format);
            }
            viewHolder.setText(R.id.fragment_checkout_child_titleTwoTextView, "(满" + platformBonusItemModel.min_goods_amount + ")");
        }

        // Selection, visibility and click tagging below apply to both branches; the image view is
        // hidden whichever background was set.
        viewHolder.getView(R.id.image_checkbox).setSelected("selected".equals(platformBonusItemModel.selected));

        viewHolder.setGone(R.id.fragment_checkout_child_image, true);
        viewHolder.setVisible(R.id.fragment_checkout_child_titleTwoTextView, true);

        ViewUtils.setViewType(viewHolder.getView(R.id.fragment_checkout_child_layout), ViewType.VIEW_TYPE_PLATFORM_BONUS);
        StringUtil.setPosition(viewHolder.getView(R.id.fragment_checkout_child_layout), currentPosition);
        viewHolder.getView(R.id.fragment_checkout_child_layout).setOnClickListener(onClickListener);
    }

    /**
     * Shop bonus row of type 14. It shows the name and a checkbox that is on when selected is
     * "selected", and hands taps to onClickListener tagged VIEW_TYPE_BONUS with the row position.
     */
    private void bindBonus(BaseViewHolder viewHolder, BonusItemModel bonusItemModel, int currentPosition) {

        viewHolder.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());

        viewHolder.setText(R.id.fragment_checkout_child_titleTextView, bonusItemModel.bonus_name);

        viewHolder.getView(R.id.image_checkbox).setSelected("selected".equals(bonusItemModel.selected));

        viewHolder.setGone(R.id.fragment_checkout_child_image, true);
        viewHolder.setGone(R.id.fragment_checkout_child_subtitleTextView, true);
        viewHolder.setGone(R.id.fragment_checkout_child_titleTwoTextView, true);

        ViewUtils.setViewType(viewHolder.getView(R.id.fragment_checkout_child_layout), ViewType.VIEW_TYPE_BONUS);
        StringUtil.setPosition(viewHolder.getView(R.id.fragment_checkout_child_layout), currentPosition);
        viewHolder.getView(R.id.fragment_checkout_child_layout).setOnClickListener(onClickListener);
    }

    /**
     * Binds the note editor. The PostscriptModel is stored as extra info on the edit text along
     * with VIEW_TYPE_POSTSCRIPT, so a text-change handler can find the model it belongs to.
     * bindShop keeps the same model on its ShopItemModel across rebuilds.
     */
    private void bindPostscript(BaseViewHolder viewHolder, PostscriptModel postscriptModel) {

        viewHolder.itemView.setFocusableInTouchMode(true);
        viewHolder.itemView.setFocusable(true);
        ViewUtils.setViewType(viewHolder.getView(R.id.fragment_checkout_postscript_contentCommonEditText), ViewType.VIEW_TYPE_POSTSCRIPT);
        ViewUtils.setExtraInfo(viewHolder.getView(R.id.fragment_checkout_postscript_contentCommonEditText), postscriptModel);
        // The text comes from postscriptModel.content, so the note reappears after the views are
        // rebuilt, as long as content is kept current.
        viewHolder.setText(R.id.fragment_checkout_postscript_contentCommonEditText, postscriptModel.content);
        ((CommonEditText) (viewHolder.getView(R.id.fragment_checkout_postscript_contentCommonEditText))).setTextWatcherListener(textChangedListener);
        ((CommonEditText) (viewHolder.getView(R.id.fragment_checkout_postscript_contentCommonEditText))).setOnEditorActionListener(editorActionListener);
    }

    /**
     * Shows the shop total in the secondary color. The long label with a size span is used only
     * when there is no table number and the order is not virtual; otherwise the short label is
     * used.
     */
    private void bindShopOrder(BaseViewHolder viewHolder, ShopOrderModel shopOrderModel) {

        viewHolder.setText(R.id.fragment_checkout_shop_order_totalPriceTextView, shopOrderModel.order_amount_format);

        viewHolder.setTextColor(R.id.fragment_checkout_shop_order_totalPriceTextView, AppState.getInstance().getSecondaryColor());

        if (TextUtils.isEmpty(tableNumber) && virtualOrder != true) {
            viewHolder.setText(R.id.fragment_checkout_shop_order_labelTextView, ViewUtils.buildSizeSpannable(getContext(), "店铺合计(含运费) : ", 4, 10, 11));
        } else {
            viewHolder.setText(R.id.fragment_checkout_shop_order_labelTextView, "店铺合计 : ");
        }
    }

    /**
     * Used for type 4 rows and for the header that bindShop inflates into each shop block.
     */
    private void bindShopInfo(BaseViewHolder viewHolder, ShopInfoModel shopInfoModel) {

        viewHolder.setText(R.id.fragment_checkout_shop_nameTextView, shopInfoModel.shop_name);

        // A set table number appears as a stamp: primary color, thin stroke background and a -10
        // degree rotation.
        if (TextUtils.isEmpty(tableNumber)) {
            viewHolder.setGone(R.id.textViewTableNum, true);
        } else {
            viewHolder.setTextColor(R.id.textViewTableNum, AppState.getInstance().getPrimaryColor());
            viewHolder.getView(R.id.textViewTableNum).setBackground(DrawableManager.getInstance().thinStrokeDrawable());
            viewHolder.setVisible(R.id.textViewTableNum, true);
            viewHolder.setText(R.id.textViewTableNum, tableNumber);
            viewHolder.getView(R.id.textViewTableNum).setRotation(-10f);
        }

        // getViewOrNull lets this run on a layout without the self-support label. When the label
        // exists, it is visible only for shop_type "0".
        if (null != viewHolder.getViewOrNull(R.id.textViewSelfSupport)) {
            viewHolder.setTextColor(R.id.textViewSelfSupport, AppState.getInstance().getPrimaryColor());
            viewHolder.getView(R.id.textViewSelfSupport).setBackground(DrawableManager.getInstance().createStrokeDrawable1px());
            viewHolder.setGone(R.id.textViewSelfSupport, !"0".equals(shopInfoModel.shop_type));
        }
    }

    /**
     * Rebuilds a whole shop block on each bind. linearLayoutGroup is emptied, then rows are
     * inflated and added in display order: header, goods with gifts and pre-sale info, shipping
     * choices, optional send-time group, note, full-cut summary, shop bonus group, extra fee rows,
     * shipping fee row, shop total, store card group and divider. Computation order matters:
     * isPickUp is found before goods are bound because applyNoStockIcon reads it, and hasPreSale
     * is found before the shipping loop because it changes the price text. With shop_info null the
     * method does nothing and leaves the layout as it was.
     */
    private void bindShop(BaseViewHolder viewHolder, ShopItemModel shopItemModel, int currentPosition) {

        if (null != shopItemModel.shop_info) {

            if (!TextUtils.isEmpty(shopItemModel.shop_info.close_tips) && !shopItemModel.shop_info.is_opening) {
                viewHolder.setVisible(R.id.textViewCloseTips, true);
                viewHolder.setText(R.id.textViewCloseTips, shopItemModel.shop_info.close_tips);
                viewHolder.setTextColor(R.id.textViewCloseTips, AppState.getInstance().getPrimaryColor());
                viewHolder.getView(R.id.textViewCloseTips).setBackground(DrawableManager.getInstance().thinStrokeDrawable());
            } else {
                viewHolder.setGone(R.id.textViewCloseTips, true);
            }

            ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).removeAllViews();
            // Nested rows are created with createBaseViewHolder and added by hand, so they are not
            // adapter items and have no positions of their own; they carry this shop row's
            // currentPosition instead.
            BaseViewHolder shopInfoHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView
                    (R.id.linearLayoutGroup)), R.layout.fragment_checkout_shop);
            ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(shopInfoHolder.itemView);
            bindShopInfo(shopInfoHolder, shopItemModel.shop_info);

            boolean isPickUp = false;

            // A shop counts as pickup when any checked shipping option has id "1". The null check
            // sits in the loop condition, so a null list leaves isPickUp false.
            for (int i = 0; shopItemModel.shipping_list != null && i < shopItemModel.shipping_list.size(); i++) {

                if (shopItemModel.shipping_list.get(i).isCheck && shopItemModel.shipping_list.get(i).id.equals("1")) {
                    isPickUp = true;
                }
            }

            boolean isVirtual = false;

            boolean hasPreSale = false;

            if (!StringUtil.isEmpty(shopItemModel.goods_list)) {

                //是否是虚拟商品
                isVirtual = "7".equals(shopItemModel.goods_list.get(0).buy_type);

                // Each goods model gets the shop's addressSelected, isPickUp and limitGoods copied
                // onto it before binding, because applyNoStockIcon reads only the goods model.
                // limitGoods is true only when limit_goods_ids contains the goods_id.
                for (GoodsItemModel goodsItemModel : shopItemModel.goods_list) {
                    goodsItemModel.addressSelected = shopItemModel.addressSelected;
                    goodsItemModel.isPickUp = isPickUp;

                    if (shopItemModel.limit_goods_ids != null) {
                        goodsItemModel.limitGoods = shopItemModel.limit_goods_ids.contains(goodsItemModel.goods_id);
                    } else {
                        goodsItemModel.limitGoods = false;
                    }

                    BaseViewHolder goodsInfoHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_goods);
                    ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(goodsInfoHolder.itemView);
                    bindGoods(goodsInfoHolder, goodsItemModel);

                    // Gifts are bound with the same goods layout right after their parent item;
                    // the shop flags are not copied onto them.
                    if (null != goodsItemModel.gift_list) {

                        for (GoodsItemModel giftItemModel : goodsItemModel.gift_list) {
                            BaseViewHolder giftsGoodsInfoHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_goods);
                            ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(giftsGoodsInfoHolder.itemView);
                            bindGoods(giftsGoodsInfoHolder, giftItemModel);
                        }
                    }

                    // An activity with pre_sale_mode 1 adds a deposit/balance row built from the
                    // goods' own amounts and the activity end_time, and sets hasPreSale for the
                    // shipping loop below.
                    if (!ViewUtils.isNull(goodsItemModel.activity) && goodsItemModel.activity.pre_sale_mode == 1) {
                        PreSaleInfoModel preSaleInfoModel = new PreSaleInfoModel();

                        preSaleInfoModel.earnest_money = goodsItemModel.earnest_money;
                        preSaleInfoModel.tail_money = goodsItemModel.tail_money;
                        preSaleInfoModel.goods_number = goodsItemModel.goods_number;
                        preSaleInfoModel.end_time = goodsItemModel.activity.end_time;
                        //预售信息
                        BaseViewHolder preSaleInfoHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_pre_sale_info);
                        ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(preSaleInfoHolder.itemView);
                        bindPreSale(preSaleInfoHolder, preSaleInfoModel);
                        hasPreSale = true;
                    }
                }
            }

            boolean hasShip = false;
            // Shipping choices are skipped when the shop is virtual (judged from the first goods
            // item only) and when the list is null or empty.
            if (!isVirtual && shopItemModel.shipping_list != null && shopItemModel.shipping_list.size() > 0) {

                List<ShipItemModel> shipItemModelList = shopItemModel.shipping_list;

                GroupModel groupModel = new GroupModel(this.getContext().getString(R.string.shippingList), this.getContext().getString(R.string.pleaseSelect), shipItemModelList);

                // shippingSize counts loop passes, so it is shipItemModel's index in shipping_list
                // and is passed on as the option index.
                int shippingSize = 0;
                for (ShipItemModel shipItemModel : shopItemModel.shipping_list) {
                    // For a selected option, isCheck is set so the radio group checks it, and the
                    // group's selectedItem is cleared. Only id "0" sets hasShip, which the
                    // send-time group requires. In multistore mode, id "2" gets its own detail row
                    // here, because addShipGroup adds nothing in that mode.
                    if (shipItemModel.selected.equals("selected")) {
                        shopItemModel.shipping_list.get(shippingSize).isCheck = true;
                        groupModel.selectedItem = "";
                        if ("0".equals(shipItemModel.id)) {
                            hasShip = true;
                        }
                        // 如果配送方式选择同城配送
                        else if ("2".equals(shipItemModel.id)) {
                            if (multiStoreEnabled) {
                                BaseViewHolder timeGroupHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_child_two);
                                ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(timeGroupHolder.itemView);
                                bindShipItemDetail(shipItemModel, timeGroupHolder, currentPosition, shippingSize, true);
                            }
                        }
                    }
                    // tailPrice keeps the price without the pre-sale suffix across rebinds. The
                    // first bind copies price_format into it, and each later bind copies it back
                    // before the suffix is added. For example, price_format "5.00" becomes "5.00
                    // (尾款时支付)" on the first bind; on the next bind it is reset to "5.00" and
                    // suffixed once, so the suffix never doubles.
                    if (StringUtil.isEmpty(shipItemModel.tailPrice)) {
                        shipItemModel.tailPrice = "" + shipItemModel.price_format;
                    } else {
                        shipItemModel.price_format = "" + shipItemModel.tailPrice;
                    }

                    if (hasPreSale) {
                        shipItemModel.price_format = shipItemModel.price_format +" (尾款时支付)";
                    }
                    shippingSize++;
                }

                // groupModel only wraps the list here; addShipGroup receives its items, which are
                // the same shipping_list.
                addShipGroup(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), groupModel.items, currentPosition);
            }

            // The send-time group needs all of these: send_time_show false, a non-virtual shop,
            // sendTimeVisible, a selected option with id "0", and at least one time item.
            if (!shopItemModel.send_time_show && !isVirtual && sendTimeVisible && hasShip && !StringUtil.isEmpty(shopItemModel.timeGroup.items)) {
                BaseViewHolder timeGroupHolder = createBaseViewHolder(((ViewGroup)
                        viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_group);
                ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(timeGroupHolder.itemView);
                timeGroupHolder.setBackgroundColor(R.id.fragment_checkout_group_layout, Color.WHITE);
                bindGroup(timeGroupHolder, shopItemModel.timeGroup, currentPosition);

                // Time rows are added only while the group is expanded; a collapsed group shows
                // just its header.
                if (shopItemModel.timeGroup.isExpanded) {
                    for (int i = 0; i < shopItemModel.timeGroup.items.size(); i++) {
                        BaseViewHolder sendTimeItemHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_child);
                        ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(sendTimeItemHolder.itemView);
                        bindSendTime(sendTimeItemHolder, (SendTimeItemModel) shopItemModel.timeGroup.items.get(i), currentPosition);
                    }
                }
            }

            //留言
            if (shopItemModel.postscriptModel == null) {
                // The note model is created once per shop and kept on shopItemModel, so text
                // stored in it outlives this rebuild.
                shopItemModel.postscriptModel = new PostscriptModel(shopItemModel.shop_info.shop_id);
            }
            BaseViewHolder postscriptHolder = createBaseViewHolder(((ViewGroup)
                    viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_postscript);
            ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(postscriptHolder.itemView);
            bindPostscript(postscriptHolder, shopItemModel.postscriptModel);

            //满减优惠 展示
            CashOffModel cashOffModel = new CashOffModel();
            // The cut shown is the sum of three order amounts, full cut, half discount and full
            // discount; for example 3 + 1 + 2 = 6.
            cashOffModel.full_cut_amount = (shopItemModel.order.full_cut_amount + shopItemModel.order.half_discount_amount + shopItemModel.order.full_discount_amount);

            // Each bonus string is parsed only when non-empty, otherwise it counts as 0, and the
            // two are combined with ArithUtils.add2. If both strings are empty, the bonus field
            // stays unset and bindCashOff skips that part.
            if (!StringUtil.isEmpty(shopItemModel.order.full_cut_bonus_format) || !StringUtil.isEmpty(shopItemModel.order.full_discount_bonus_format)) {
                double fullCutBonus = 0;
                if (!StringUtil.isEmpty(shopItemModel.order.full_cut_bonus_format)) {
                    fullCutBonus = Double.parseDouble(shopItemModel.order.full_cut_bonus_format);
                }

                double fullDiscountBonus = 0;
                if (!StringUtil.isEmpty(shopItemModel.order.full_discount_bonus_format)) {
                    fullDiscountBonus = Double.parseDouble(shopItemModel.order.full_discount_bonus_format);
                }

                cashOffModel.full_cut_bonus_format = String.valueOf(ArithUtils.add2(fullCutBonus, fullDiscountBonus));
            }

            // Points are a plain sum of full-cut and full-discount points; for example 10 + 5 =
            // 15.
            cashOffModel.full_cut_point = shopItemModel.order.full_cut_point + shopItemModel.order.full_discount_point;
            BaseViewHolder cashOffHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_cash_off_tip);
            ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(cashOffHolder.itemView);
            bindCashOff(cashOffHolder, cashOffModel);

            //店铺红包
            if (!StringUtil.isEmpty(shopItemModel.bonus_list) && "1".equals(shopItemModel.order.act_use_bonus)) {
                // The shop bonus group appears only when bonus_list is non-empty and act_use_bonus
                // is "1". Each bonus gets the shop_id stamped on it, and the name of the selected
                // one becomes the group's selectedItem.
                List<BonusItemModel> bonusItemModelList = shopItemModel.bonus_list;


                GroupModel bonusGroup = new GroupModel(this.getContext().getString(R.string.shopBonus),
                        this.getContext().getString(R.string.pleaseSelect), bonusItemModelList);


                for (BonusItemModel bonusItemModel : bonusItemModelList) {
                    bonusItemModel.shop_id = shopItemModel.shop_info.shop_id;
                    if (!StringUtil.isEmpty(bonusItemModel.selected) && bonusItemModel.selected.equals("selected")) {
                        bonusGroup.selectedItem = bonusItemModel.bonus_name;
                    }
                }
                // isShopBouns gives the header the bottom border background in bindGroupWithItems.
                bonusGroup.isShopBouns = true;
                BaseViewHolder bonusViewHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_group_for_item);
                ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(bonusViewHolder.itemView);
                bindGroupWithItems(bonusViewHolder, bonusGroup);
            }

            //展示其他运费信息
            if (!StringUtil.isEmpty(shopItemModel.order.other_shipping_fee_for_app)) {
                // One fee row is added for each extra shipping fee entry, in list order.
                for (OtherShippingFeeModel otherShippingFeeModel : shopItemModel.order.other_shipping_fee_for_app) {
                    BaseViewHolder otherShippingFeeHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_other_shipping_fee);
                    ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(otherShippingFeeHolder.itemView);
                    bindOtherShippingFee(otherShippingFeeHolder, otherShippingFeeModel);
                }
            }

            //可以确定包装费存在
            if (shopItemModel.order.packing_fee > 0) {
                // The packing fee row reuses the extra shipping fee layout; addPackingFeeRow sets
                // its label and tip behaviour.
                BaseViewHolder packingFeeFeeHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_other_shipping_fee);
                ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(packingFeeFeeHolder.itemView);
                addPackingFeeRow(packingFeeFeeHolder, shopItemModel.order.packing_fee_format);
            }

            //店铺运费显示
            addShippingFeeRow(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), shopItemModel);

            // The shop total goes after every fee row and before the store card group.
            BaseViewHolder shopOrderHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_shop_order);

            ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(shopOrderHolder.itemView);

            bindShopOrder(shopOrderHolder, shopItemModel.order);

            //店铺购物卡
            List<StoreCardModel> storeCardModels = shopItemModel.store_card_list;

            // Store cards get the shop_id stamped on them. The name of the card whose selected is
            // "selected" becomes the group's selectedItem, and the cards render inline through
            // bindGroupWithItems.
            if (!StringUtil.isEmpty(storeCardModels)) {


                GroupModel cardGroup = new GroupModel("店铺购物卡",
                        this.getContext().getString(R.string.pleaseSelect), storeCardModels);


                for (StoreCardModel card : storeCardModels) {
                    card.shop_id = shopItemModel.shop_info.shop_id;
                    if (card.selected.equals("selected")) {
                        cardGroup.selectedItem = card.type_name;
                    }
                }
                BaseViewHolder cardViewHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)), R.layout.fragment_checkout_group_for_item);
                ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(cardViewHolder.itemView);
                bindGroupWithItems(cardViewHolder, cardGroup);
            }

            //分割线
            BaseViewHolder dividerHolder = createBaseViewHolder(((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)),
                    R.layout.fragment_checkout_divider);
            ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)).addView(dividerHolder.itemView);
        }
    }

    /**
     * Binds a collapsible group header, both for type 1 rows and for the send-time header in
     * bindShop. The header does not toggle itself: the layout click goes to onClickListener with
     * the GroupModel as extra info, and the item view carries groupModel.viewType and the
     * position. Expanding is left to the code that handles that click and rebinds the rows.
     */
    private void bindGroup(BaseViewHolder viewHolder, GroupModel groupModel, int currentPosition) {

        viewHolder.setText(R.id.fragment_checkout_group_titleTextView, groupModel.title);
        viewHolder.setText(R.id.fragment_checkout_group_selectedItemTextView, groupModel.selectedItem);

        if (groupModel.isShopBouns) {
            viewHolder.itemView.setBackgroundResource(R.drawable.bottom_border_one);
        }

        if (!StringUtil.isEmpty(groupModel.tip)) {
            viewHolder.setText(R.id.fragment_checkout_group_tipTextView, groupModel.tip);
            viewHolder.setVisible(R.id.fragment_checkout_group_tipTextView, true);
        } else {
            viewHolder.setGone(R.id.fragment_checkout_group_tipTextView, true);
        }

        // The arrow points down when expanded and right when collapsed; bindGroupWithItems and
        // groupClickListener use the same pair.
        if (groupModel.isExpanded) {
            viewHolder.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.bg_arrow_down_gray);
        } else {
            viewHolder.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.btn_right_arrow);
        }
        viewHolder.setVisible(R.id.fragment_checkout_group_indicatorImageView, true);
        ViewUtils.setViewType(viewHolder.itemView, groupModel.viewType);
        StringUtil.setPosition(viewHolder.itemView, currentPosition);
        ViewUtils.setExtraInfo(viewHolder.getView(R.id.fragment_checkout_group_layout), groupModel);
        viewHolder.getView(R.id.fragment_checkout_group_layout).setOnClickListener(onClickListener);
    }

    /**
     * Toggles a group built by bindGroupWithItems in place, without a rebind. The model comes from
     * the header's extra info and the holder from its R.id.linearLayoutGroup tag. isExpanded is
     * flipped on the model itself, so the next bindShop rebuild restores the same state.
     */
    View.OnClickListener groupClickListener = (v) -> {
        GroupModel groupModel = ViewUtils.getExtraInfo(v, GroupModel.class);
        BaseViewHolder viewHolder = (BaseViewHolder) v.getTag(R.id.linearLayoutGroup);
        groupModel.isExpanded = !groupModel.isExpanded;
        if (groupModel.isExpanded) {
            viewHolder.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.bg_arrow_down_gray);
            viewHolder.setVisible(R.id.linearLayoutGroup, true);
        } else {
            viewHolder.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.btn_right_arrow);
            viewHolder.setGone(R.id.linearLayoutGroup, true);
        }
    };


    /**
     * Handles a tap on a row built by bindSelectableItem. It clears every checkbox in the parent
     * group's child list and then checks the tapped one, so only one shows as selected. Next it
     * updates the models: the tapped item, matched by identity, gets "selected" and every other
     * item gets an empty string. Finally it forwards the tap to onClickListener; the row is tagged
     * VIEW_TYPE_BONUS_ITEM.
     */
    View.OnClickListener shipClickListener = (v) -> {
        BaseViewHolder viewHolder = (BaseViewHolder) v.getTag(R.id.linearlayout_tag);
        int count = ((LinearLayout) viewHolder.getView(R.id.linearLayoutGroup)).getChildCount();
        for (int i = 0; i < count; i++) {
            ((ImageView) ((LinearLayout) viewHolder.getView(R.id.linearLayoutGroup)).getChildAt(i).findViewById(R.id.image_checkbox)).setSelected(false);
        }
        ((ImageView) v.findViewById(R.id.image_checkbox)).setSelected(true);
        Object clickedModel = ViewUtils.getExtraInfo(v, Object.class);
        List list = (List) v.getTag(R.id.parent);
        // The branch is chosen by the tapped item's class, and every list item is then cast to
        // that class, so each group list must hold items of a single class.
        for (Object listObj : list) {
            if (clickedModel instanceof BonusItemModel) {
                if (listObj == clickedModel) {
                    ((BonusItemModel) clickedModel).selected = "selected";
                } else {
                    ((BonusItemModel) listObj).selected = "";
                }
            } else if (clickedModel instanceof ShipItemModel) {
                if (listObj == clickedModel) {
                    ((ShipItemModel) clickedModel).selected = "selected";
                } else {
                    ((ShipItemModel) listObj).selected = "";
                }
            } else if (clickedModel instanceof StoreCardModel) {
                if (listObj == clickedModel) {
                    ((StoreCardModel) clickedModel).selected = "selected";
                } else {
                    ((StoreCardModel) listObj).selected = "";
                }
            }
        }
        onClickListener.onClick(v);
    };


    /**
     * Binds a group whose children render inside the header's own linearLayoutGroup instead of as
     * adapter items. The children are rebuilt on every bind and shown or hidden according to
     * isExpanded. The holder is stored on the header layout under R.id.linearLayoutGroup and the
     * model as extra info, which is what groupClickListener reads. Each child gets the holder and
     * the item list through bindSelectableItem for shipClickListener.
     */
    private void bindGroupWithItems(BaseViewHolder viewHolder, GroupModel groupModel) {

        viewHolder.setText(R.id.fragment_checkout_group_titleTextView, groupModel.title);
        viewHolder.setText(R.id.fragment_checkout_group_selectedItemTextView, groupModel.selectedItem);

        if (groupModel.isShopBouns) {
            viewHolder.setBackgroundResource(R.id.fragment_checkout_group_layout, R.drawable.bottom_border_one);
        }


        ((LinearLayout) viewHolder.getView(R.id.linearLayoutGroup)).removeAllViews();

        for (Object item : groupModel.items) {

            BaseViewHolder shipViewHolder = createBaseViewHolder(
                    ((ViewGroup) viewHolder.getView(R.id.linearLayoutGroup)),
                    R.layout.fragment_checkout_child);

            ((LinearLayout) viewHolder.getView(R.id.linearLayoutGroup)).addView(shipViewHolder.itemView);

            bindSelectableItem(shipViewHolder, item, viewHolder, groupModel.items);
        }

        if (groupModel.isExpanded) {

            viewHolder.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.bg_arrow_down_gray);

            viewHolder.setVisible(R.id.linearLayoutGroup, true);

        } else {

            viewHolder.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.btn_right_arrow);

            viewHolder.setGone(R.id.linearLayoutGroup, true);
        }

        viewHolder.setVisible(R.id.fragment_checkout_group_indicatorImageView, true);

        ViewUtils.setExtraInfo(viewHolder.getView(R.id.fragment_checkout_group_layout), groupModel);
        viewHolder.getView(R.id.fragment_checkout_group_layout).setTag(R.id.linearLayoutGroup, viewHolder);
        viewHolder.getView(R.id.fragment_checkout_group_layout).setOnClickListener(groupClickListener);
    }


    /**
     * Builds a goods row: tags in front of the name, price text, count, stock icon, spec names and
     * image.
     */
    private void bindGoods(BaseViewHolder viewHolder, GoodsItemModel goodsItemModel) {

        // A missing activity is replaced with an empty ActivityModel, so the activity checks below
        // never meet null. The weak set records the objects created here so the tag logic can tell
        // them apart from activities that came with the data, and it holds them weakly so it does
        // not keep discarded models alive.
        if (goodsItemModel.activity == null) {
            goodsItemModel.activity = new ActivityModel();
            placeholderActivities.add(goodsItemModel.activity);
        }
        ArrayList<TagTextView.TagInfo> tags = new ArrayList<>();

        // Base tags come from the activity's act_type when the activity came with the data, and
        // from the goods' own act_type when the activity was created above.
        if (!ViewUtils.isNull(goodsItemModel.activity) && !placeholderActivities.contains(goodsItemModel.activity)) {
            TagFactory.resetTags(goodsItemModel.activity.act_type, goodsItemModel.goods_mode, tags);
        } else {
            TagFactory.resetTags(goodsItemModel.act_type, goodsItemModel.goods_mode, tags);
        }

        // Gift goods, marked by is_gift 1 or a non-zero gift_id, get the gift tag and skip the
        // order-activity tags. Otherwise order activity types 12 and 22 each add their own tag.
        if (1 == goodsItemModel.is_gift || (!ViewUtils.isNull(goodsItemModel.gift_id) && 0 != goodsItemModel.gift_id)) {
            TagFactory.addGiftTag(tags, goodsItemModel.goods_type);
        } else if (!ViewUtils.isNull(goodsItemModel.order_activity)) {
            if (goodsItemModel.order_activity.act_type == 12) {
                TagFactory.addFullReductionTag(tags);
            }
            if (goodsItemModel.order_activity.act_type == 22) {
                TagFactory.addFullPromotionTag(tags);
            }
        }

        //一口价
        if (!ViewUtils.isNull(goodsItemModel.activity) && goodsItemModel.activity.act_type == 17) {
            TagFactory.addPackageOnePriceTag(tags);
        }

        //会员
        if (!ViewUtils.isNull(goodsItemModel.prices) && "member_price".equals(goodsItemModel.prices.price_type)) {
            TagFactory.addMemberPriceTag(tags);
        }


        //第二件半价
        if (!ViewUtils.isNull(goodsItemModel.activity) && goodsItemModel.activity.act_type == 24) {
            TagFactory.addHalfPriceTag(tags, goodsItemModel.activity.act_sub_label);
        }
        //第二件半价
        if (!ViewUtils.isNull(goodsItemModel.order_activity) && goodsItemModel.order_activity.act_type == 21) {
            TagFactory.addHalfPriceTag(tags, goodsItemModel.order_activity.act_sub_label);
        }

        TagTextView tagTextView = viewHolder.getView(R.id.fragment_checkout_goods_nameTextView);
        tagTextView.setTags(tags, goodsItemModel.goods_name);

        // Integral goods show the points and the integral name, plus " + " and a formatted
        // exchange price only when exchange_price is above 0. For example, 100 points with
        // exchange_price 0 show only the number followed by the integral name.
        if (goodsItemModel.is_integral) {
            viewHolder.setText(R.id.fragment_checkout_goods_priceTextView, goodsItemModel.goods_integral + "" + AppState.getInstance().integralName + (goodsItemModel.exchange_price > 0 ? (" + " + ViewUtils.formatPrice(String.valueOf(goodsItemModel.exchange_price))) : ""));
        } else {
            viewHolder.setText(R.id.fragment_checkout_goods_priceTextView, goodsItemModel.goods_price_format);
        }
        viewHolder.setTextColor(R.id.fragment_checkout_goods_priceTextView, AppState.getInstance().getSecondaryColor());

        viewHolder.setText(R.id.fragment_checkout_goods_numberTextView, String.format(getContext().getString(R.string.formatGoodsNumber), goodsItemModel.goods_number));

        // Reads addressSelected, isPickUp and limitGoods from the model; when called from
        // bindShop, these were copied onto it just before this call.
        applyNoStockIcon(viewHolder, goodsItemModel);

        // Both the visibility and the text are reset for null spec names, so a recycled holder
        // does not show the previous item's specs.
        if (goodsItemModel.spec_names != null) {
            viewHolder.setVisible(R.id.fragment_checkout_goods_attributeTextView, true);
            viewHolder.setText(R.id.fragment_checkout_goods_attributeTextView, StringUtil.join(goodsItemModel.spec_names, " "));
        } else {
            viewHolder.setVisible(R.id.fragment_checkout_goods_attributeTextView, false);
            viewHolder.setText(R.id.fragment_checkout_goods_attributeTextView, "");
        }

        // sku_image is used when present; otherwise goods_image is used.
        if (!StringUtil.isEmpty(goodsItemModel.sku_image)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goodsItemModel.sku_image), (ImageView) viewHolder.getView(R.id.fragment_checkout_goods_imageView));
        } else {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goodsItemModel.goods_image), (ImageView) viewHolder.getView(R.id.fragment_checkout_goods_imageView));
        }
    }

    /**
     * The user-information adapter is created when the holder's list view does not hold it yet and
     * reused afterwards. Later binds only replace its list.
     */
    private void bindExtInfo(BaseViewHolder viewHolder, ExtInfoModel extInfoModel, int currentPosition) {
        // Only one adapter is kept in the field. Binding into another holder creates a new one and
        // replaces the field, and each creation also gives the RecyclerView a fresh
        // LinearLayoutManager and hands over fragment.
        if (virtualUserAdapter == null || ((RecyclerView) viewHolder.getView(R.id.recyclerView)).getAdapter() != virtualUserAdapter) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            ((RecyclerView) viewHolder.getView(R.id.recyclerView)).setLayoutManager(linearLayoutManager);
            virtualUserAdapter = new UserInformationAdapter();
            virtualUserAdapter.fragment = fragment;
            ((RecyclerView) viewHolder.getView(R.id.recyclerView)).setAdapter(virtualUserAdapter);
        }

        virtualUserAdapter.setList(extInfoModel.user_information);
    }

    /**
     * Rebuilds the RadioGroup of shipping options. The checked-change listener is removed first
     * because adding an already checked RadioButton to a RadioGroup reports a check change, which
     * would fire the old listener during the rebuild. The new listener is attached only after all
     * buttons are in place.
     */
    protected void bindShipRadioGroup(BaseViewHolder viewHolder, List<ShipItemModel> shipItemModelList, int currentPosition) {

        if (multiStoreEnabled) {

            ((RadioGroup) viewHolder.getView(R.id.radioGroup)).setOnCheckedChangeListener(null);
            ((RadioGroup) viewHolder.getView(R.id.radioGroup)).removeAllViews();
            // The multistore style hides the title and every detail layout, and its listener only
            // forwards to checkedChangeListener.
            viewHolder.setGone(R.id.fragment_checkout_group_titleTextView, true);
            viewHolder.setGone(R.id.sometipLayout, true);
            viewHolder.setGone(R.id.pickupAddressLayout, true);
            viewHolder.setGone(R.id.pickupUserLayout, true);
            viewHolder.setGone(R.id.pickuTimeLayout, true);

            addShipRadioButtons(getContext(), shipItemModelList, viewHolder, currentPosition);

            // The group's plain tag is the holder itself, and the position and option list are
            // stored too, so a handler that gets only the group can find the row and its options.
            viewHolder.getView(R.id.radioGroup).setTag(viewHolder);
            StringUtil.setPosition(viewHolder.getView(R.id.radioGroup), currentPosition);
            ViewUtils.setExtraInfo(viewHolder.getView(R.id.radioGroup), shipItemModelList);
            ((RadioGroup) viewHolder.getView(R.id.radioGroup)).setOnCheckedChangeListener((group, checkedId) -> {

                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(group, checkedId);
                }
            });
        } else {
            ((RadioGroup) viewHolder.getView(R.id.radioGroup)).setOnCheckedChangeListener(null);

            ((RadioGroup) viewHolder.getView(R.id.radioGroup)).removeAllViews();

            addShipRadioButtons(this.getContext(), shipItemModelList, viewHolder, currentPosition);

            viewHolder.getView(R.id.radioGroup).setTag(viewHolder);

            StringUtil.setPosition(viewHolder.getView(R.id.radioGroup), currentPosition);

            ViewUtils.setExtraInfo(viewHolder.getView(R.id.radioGroup), shipItemModelList);

            ((RadioGroup) viewHolder.getView(R.id.radioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
                // addShipRadioButtons sets each button id to its list index, so checkedId also
                // serves as the index. With three options, checking the second gives checkedId 1:
                // item 1 is marked checked and "selected", and the other two are cleared.
                int position = StringUtil.getPosition(group);
                List<ShipItemModel> shipItemModelList1 = ViewUtils.getExtraInfo(group, List.class);

                for (int i = 0; i < shipItemModelList1.size(); i++) {

                    if (checkedId == i) {
                        shipItemModelList1.get(i).isCheck = true;
                        shipItemModelList1.get(i).selected = "selected";
                    } else {
                        shipItemModelList1.get(i).isCheck = false;
                        shipItemModelList1.get(i).selected = "";
                    }
                }
                if (null != shipItemModelList1) {
                    // The detail area under the buttons is redrawn for the newly chosen option
                    // before the host is told.
                    bindShipItemDetail(shipItemModelList1.get(checkedId), viewHolder, position, checkedId, false);
                }
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(group, checkedId);
                }
            });
        }
    }

    /**
     * Creates one RadioButton per option and adds it to the holder's RadioGroup, using the list
     * index as the button id. Multistore buttons take their checked state from selected; the
     * others take it from isCheck.
     */
    protected void addShipRadioButtons(Context context, List<ShipItemModel> shipItemModelList, BaseViewHolder viewHolder, int currentPosition) {

        if (multiStoreEnabled) {
            int count = shipItemModelList.size();
            for (int i = 0; i < count; i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.fragment_checkout_address_multistore_item, null);

                // The first multistore button gets the corner selector built with true; all later
                // buttons get it built with false.
                if (i == 0) {
                    radioButton.setBackground(DrawableManager.getInstance().createCheckedCornerSelector(true));
                } else {
                    radioButton.setBackground(DrawableManager.getInstance().createCheckedCornerSelector(false));
                }

                radioButton.setTextColor(ColorManager.getInstance().getWhiteCheckedColors());
                radioButton.setText(shipItemModelList.get(i).name);
                radioButton.setId(i);
                radioButton.setChecked("selected".equals(shipItemModelList.get(i).selected));
                // Each multistore button is half of the screen width minus 20 dp, so two fit side
                // by side. For a 1080 px screen where 20 dp is 60 px, each button is (1080 - 60) /
                // 2 = 510 px wide.
                radioButton.setLayoutParams(new RadioGroup.LayoutParams((ViewUtils.getScreenWidth(context) - ViewUtils.dpToPx(context, 20)) / 2, RadioGroup.LayoutParams.WRAP_CONTENT));
                ((RadioGroup) viewHolder.getView(R.id.radioGroup)).addView(radioButton);

                // In multistore mode this call returns at once, because bindShipItemDetail ignores
                // calls with calledByMultistore false.
                if (shipItemModelList.get(i).isCheck) {
                    bindShipItemDetail(shipItemModelList.get(i), viewHolder, currentPosition, i, false);
                }
            }
        } else {
            int count = shipItemModelList.size();
            for (int i = 0; i < count; i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.fragment_checkout_child_two_item, null);
                radioButton.setBackground(DrawableManager.getInstance().createCheckedStrokeSelector());
                radioButton.setTextColor(ColorManager.getInstance().getCheckedColors());
                radioButton.setText(shipItemModelList.get(i).name);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                radioButton.setId(i);

                RadioGroup.LayoutParams radioButtonParams = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                // 10 dp on the left and 5 dp above and below, with no right margin.
                radioButtonParams.setMargins(ViewUtils.dpToPx(context, 10), ViewUtils.dpToPx(context, 5), 0, ViewUtils.dpToPx(context, 5));

                radioButton.setChecked(shipItemModelList.get(i).isCheck);
                radioButton.setLayoutParams(radioButtonParams);
                ((RadioGroup) viewHolder.getView(R.id.radioGroup)).addView(radioButton);

                // The detail area is bound once for each option with isCheck set; if more than one
                // is set, the last call decides what is shown.
                if (shipItemModelList.get(i).isCheck) {
                    bindShipItemDetail(shipItemModelList.get(i), viewHolder, currentPosition, i, false);
                }
            }
        }
    }

    /**
     * Adds the inline shipping radio group to a shop block. In multistore mode nothing is added
     * here, and bindShop adds the same-city detail row itself.
     */
    protected void addShipGroup(ViewGroup parent, List<ShipItemModel> shipItemModelList, int currentPosition) {
        if (multiStoreEnabled) {
            return;
        }
        BaseViewHolder shipViewHolder = createBaseViewHolder(parent, R.layout.fragment_checkout_child_two);

        parent.addView(shipViewHolder.itemView);

        bindShipRadioGroup(shipViewHolder, shipItemModelList, currentPosition);
    }


    /**
     * Adds a shipping fee line to a shop block, only in multistore mode and only when shipping_fee
     * parses to a non-zero float. shipping_fee must be a parseable string. The row reuses the
     * extra fee layout, so the packing tip icon and label click are cleared first.
     */
    protected void addShippingFeeRow(ViewGroup parent, ShopItemModel shopItemModel) {
        if (!multiStoreEnabled) {
            return;
        }
        float shippingFee = Float.parseFloat(shopItemModel.order.shipping_fee);
        if (shippingFee == 0) {
            return;
        }

        BaseViewHolder baseViewHolder = createBaseViewHolder(parent, R.layout.fragment_checkout_other_shipping_fee);
        parent.addView(baseViewHolder.itemView);
        baseViewHolder.setGone(R.id.iv_packing_tip, true);
        baseViewHolder.getView(R.id.other_shipping_fee_label).setOnClickListener(null);
        baseViewHolder.setText(R.id.other_shipping_fee_label, "运费");
        baseViewHolder.setText(R.id.other_shipping_fee, "+" + shopItemModel.order.shipping_fee_format);
        baseViewHolder.setTextColor(R.id.other_shipping_fee, AppState.getInstance().getSecondaryColor());
    }


    /**
     * Fills the detail area under the shipping options for one option, chosen by its id. Id "1"
     * shows the pickup address, pickup person and pickup time rows; "2" shows a price tip and a
     * time row; any other id shows only the price tip. In multistore mode it works only when
     * called with calledByMultistore true. Clickable rows carry the shop position and index, the
     * option's place in the shipping list, so the handler can find both the shop and the option.
     */
    protected void bindShipItemDetail(ShipItemModel shipItemModel, BaseViewHolder baseViewHolder, int currentPosition, int index, boolean calledByMultistore) {

        if (multiStoreEnabled && calledByMultistore == false) {
            return;
        }

        // The group title is shown first; the same-city branch may hide it again when called for
        // multistore.
        baseViewHolder.setVisible(R.id.layoutGroupTitle, true);

        if ("1".equals(shipItemModel.id)) {
            baseViewHolder.setVisible(R.id.sometipLayout, true);

            baseViewHolder.setText(R.id.tv_some_tip, "您可以选择离您最近的自提点上门提货，到店自提免运费");
            baseViewHolder.setTextColor(R.id.tv_some_tip, Color.parseColor("#666666"));

            baseViewHolder.setVisible(R.id.pickupAddressLayout, true);
            baseViewHolder.setVisible(R.id.pickupUserLayout, true);
            baseViewHolder.setVisible(R.id.pickuTimeLayout, true);

            // An empty pickup name or pickup person falls back to a prompt text.
            if (!StringUtil.isEmpty(shipItemModel.pickup_name)) {
                baseViewHolder.setText(R.id.tv_pickup_address, shipItemModel.pickup_name);
            } else {
                baseViewHolder.setText(R.id.tv_pickup_address, "请选择");

            }
            ViewUtils.setViewType(baseViewHolder.getView(R.id.pickupAddressLayout), ViewType.VIEW_TYPE_PICK_UP);
            ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.pickupAddressLayout), shipItemModel);

            StringUtil.setPosition(baseViewHolder.getView(R.id.pickupAddressLayout), currentPosition);
            StringUtil.setExtraInfo(baseViewHolder.getView(R.id.pickupAddressLayout), index);
            baseViewHolder.getView(R.id.pickupAddressLayout).setOnClickListener(onClickListener);

            if (!StringUtil.isEmpty(shipItemModel.pickup_user)) {
                baseViewHolder.setText(R.id.tv_pickup_user, shipItemModel.pickup_user);
            } else {
                baseViewHolder.setText(R.id.tv_pickup_user, "请选择");
            }
            ViewUtils.setViewType(baseViewHolder.getView(R.id.pickupUserLayout), ViewType.VIEW_TYPE_CONSIGNEE);
            ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.pickupUserLayout), shipItemModel);

            StringUtil.setPosition(baseViewHolder.getView(R.id.pickupUserLayout), currentPosition);
            StringUtil.setExtraInfo(baseViewHolder.getView(R.id.pickupUserLayout), index);
            baseViewHolder.getView(R.id.pickupUserLayout).setOnClickListener(onClickListener);

            baseViewHolder.setText(R.id.tv_time_title, "提货时间");

            // A pickup time can be chosen only when best_pickup_time is non-empty. Otherwise a
            // fixed notice in the primary color replaces it, the arrow is hidden, and this branch
            // sets no click listener.
            if (!StringUtil.isEmpty(shipItemModel.best_pickup_time)) {
                if (!StringUtil.isEmpty(shipItemModel.pickup_time)) {
                    baseViewHolder.setText(R.id.tv_pickup_time, shipItemModel.pickup_time);
                } else {
                    baseViewHolder.setText(R.id.tv_pickup_time, "请选择");
                }
                baseViewHolder.setTextColor(R.id.tv_pickup_time, Color.parseColor("#666666"));
                baseViewHolder.setVisible(R.id.iv_right_arrow, true);
                ViewUtils.setViewType(baseViewHolder.getView(R.id.pickuTimeLayout), ViewType.VIEW_TYPE_PICK_TIME);
                ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.pickuTimeLayout), shipItemModel);

                StringUtil.setPosition(baseViewHolder.getView(R.id.pickuTimeLayout), currentPosition);

                StringUtil.setExtraInfo(baseViewHolder.getView(R.id.pickuTimeLayout), index);
                baseViewHolder.getView(R.id.pickuTimeLayout).setOnClickListener(onClickListener);
            } else {
                baseViewHolder.setText(R.id.tv_pickup_time, "请尽快到自提点提货");
                baseViewHolder.setTextColor(R.id.tv_pickup_time, AppState.getInstance().getPrimaryColor());
                baseViewHolder.setGone(R.id.iv_right_arrow, true);
            }
        }
        //同城配送
        else if ("2".equals(shipItemModel.id)) {

            // In multistore mode bindShop places this row right under the radio buttons, so its
            // own group title is hidden.
            if (calledByMultistore) {
                baseViewHolder.setGone(R.id.layoutGroupTitle, true);
            }

            baseViewHolder.setVisible(R.id.sometipLayout, true);

            baseViewHolder.setGone(R.id.pickupAddressLayout, true);
            baseViewHolder.setGone(R.id.pickupUserLayout, true);

            baseViewHolder.setVisible(R.id.pickuTimeLayout, true);

            baseViewHolder.setVisible(R.id.iv_right_arrow, true);


            // price must parse as a float. Above 0 shows price_format, which may carry the
            // pre-sale suffix from bindShop; otherwise the free-shipping text is shown.
            if (Float.parseFloat(shipItemModel.price) > 0) {
                baseViewHolder.setText(R.id.tv_some_tip, shipItemModel.price_format);
            } else {
                baseViewHolder.setText(R.id.tv_some_tip, "免运费");
            }

            baseViewHolder.setTextColor(R.id.tv_some_tip, AppState.getInstance().getSecondaryColor());

            baseViewHolder.setText(R.id.tv_time_title, shipItemModel.city_shippping_time_name);
            baseViewHolder.setText(R.id.tv_pickup_time, shipItemModel.city_shippping_time);

            ViewUtils.setViewType(baseViewHolder.getView(R.id.pickuTimeLayout), ViewType.VIEW_TYPE_PICK_TIME);
            ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.pickuTimeLayout), shipItemModel);

            StringUtil.setPosition(baseViewHolder.getView(R.id.pickuTimeLayout), currentPosition);
            StringUtil.setExtraInfo(baseViewHolder.getView(R.id.pickuTimeLayout), index);
            baseViewHolder.getView(R.id.pickuTimeLayout).setOnClickListener(onClickListener);

        } else {
            // Other ids hide the pickup and time rows and keep only the price tip.
            baseViewHolder.setVisible(R.id.sometipLayout, true);

            baseViewHolder.setGone(R.id.pickupAddressLayout, true);
            baseViewHolder.setGone(R.id.pickupUserLayout, true);

            baseViewHolder.setGone(R.id.pickuTimeLayout, true);

            if (Float.parseFloat(shipItemModel.price) > 0) {
                baseViewHolder.setText(R.id.tv_some_tip, shipItemModel.price_format);
            } else {
                baseViewHolder.setText(R.id.tv_some_tip, "免运费");
            }

            baseViewHolder.setTextColor(R.id.tv_some_tip, AppState.getInstance().getSecondaryColor());
        }
    }

    /**
     * Renders one delivery time option. Unlike the other checkable rows, it reads selection from
     * checked being "checked", and it attaches the model as extra info for the click handler.
     */
    private void bindSendTime(BaseViewHolder viewHolder, SendTimeItemModel sendTimeItemModel, int currentPosition) {

        // Visibility is set both ways on every bind, so a recycled holder always matches the
        // current sendTimeVisible.
        if (!sendTimeVisible) {
            viewHolder.itemView.setVisibility(View.GONE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }

        viewHolder.setText(R.id.fragment_checkout_child_titleTextView, sendTimeItemModel.value);

        viewHolder.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());
        viewHolder.getView(R.id.image_checkbox).setSelected("checked".equals(sendTimeItemModel.checked));

        ViewUtils.setViewType(viewHolder.getView(R.id.fragment_checkout_child_layout), ViewType.VIEW_TYPE_SEND_TIME_ITEM);
        StringUtil.setPosition(viewHolder.getView(R.id.fragment_checkout_child_layout), currentPosition);
        ViewUtils.setExtraInfo(viewHolder.getView(R.id.fragment_checkout_child_layout), sendTimeItemModel);
        viewHolder.getView(R.id.fragment_checkout_child_layout).setOnClickListener(onClickListener);

        viewHolder.setGone(R.id.fragment_checkout_child_image, true);
        viewHolder.setGone(R.id.fragment_checkout_child_subtitleTextView, true);
        viewHolder.setGone(R.id.fragment_checkout_child_titleTwoTextView, true);
    }

    /**
     * Binds one child row inside a bindGroupWithItems group, for a bonus, a shipping option or a
     * store card. The row keeps the parent holder under R.id.linearlayout_tag, the whole item list
     * under R.id.parent and the item as extra info, which is everything shipClickListener reads.
     */
    private void bindSelectableItem(BaseViewHolder viewHolder, Object object, BaseViewHolder parentHolder, List list) {

        boolean isChecked = false;

        if (object instanceof BonusItemModel) {

            viewHolder.setText(R.id.fragment_checkout_child_titleTextView, ((BonusItemModel) object).bonus_name);

            // Only the bonus check accepts a null or empty selected.
            isChecked = !StringUtil.isEmpty(((BonusItemModel) object).selected) && ((BonusItemModel) object).selected.equals("selected");

        } else if (object instanceof ShipItemModel) {

            viewHolder.setText(R.id.fragment_checkout_child_titleTextView, ((ShipItemModel) object).name);
            isChecked = ((ShipItemModel) object).selected.equals("selected");

        } else if (object instanceof StoreCardModel) {
            viewHolder.setText(R.id.fragment_checkout_child_titleTextView, ((StoreCardModel) object).type_name);
            String selected = ((StoreCardModel) object).selected;
            isChecked = (selected).equals("selected");
        }

        viewHolder.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());

        viewHolder.getView(R.id.image_checkbox).setSelected(isChecked);

        ViewUtils.setViewType(viewHolder.getView(R.id.fragment_checkout_child_layout), ViewType.VIEW_TYPE_BONUS_ITEM);

        viewHolder.setGone(R.id.fragment_checkout_child_image, true);
        viewHolder.setGone(R.id.fragment_checkout_child_subtitleTextView, true);
        viewHolder.setGone(R.id.fragment_checkout_child_titleTwoTextView, true);
        viewHolder.getView(R.id.fragment_checkout_child_layout).setTag(R.id.linearlayout_tag, parentHolder);
        viewHolder.getView(R.id.fragment_checkout_child_layout).setTag(R.id.parent, list);

        ViewUtils.setExtraInfo(viewHolder.getView(R.id.fragment_checkout_child_layout), object);

        viewHolder.getView(R.id.fragment_checkout_child_layout).setOnClickListener(shipClickListener);
    }

    /**
     * Shows the chosen delivery address; a tap on the layout reaches onClickListener tagged
     * VIEW_TYPE_ADDRESS_CHOICE.
     */
    private void bindAddress(BaseViewHolder viewHolder, AddressItemModel addressItemModel) {

        //地址选择
        viewHolder.setBackgroundColor(R.id.fragment_checkout_address_name_textView, AppState.getInstance().getPrimaryColor());
        viewHolder.setImageDrawable(R.id.iamgeViewProfile, ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_profile_red, true));
        viewHolder.setText(R.id.fragment_checkout_address_consigneeTextView, addressItemModel.consignee);

        viewHolder.setText(R.id.fragment_checkout_address_phoneTextView, addressItemModel.mobile_format);

        // Region, detail and the optional house number are joined with no separator.
        String consigneeAddress = addressItemModel.region_name + addressItemModel.address_detail + (StringUtil.isEmpty(addressItemModel.address_house) ? "" : addressItemModel.address_house);

        // With a label, the TagTextView shows the label tag in front of the untrimmed address;
        // without one, the address is trimmed.
        if (!StringUtil.isEmpty(addressItemModel.address_label)) {

            ((TagTextView) viewHolder.getView(R.id.fragment_checkout_address_consigneeAddressTextView)).setTag(TagUtils.createTag(addressItemModel.address_label), consigneeAddress);

        } else {

            viewHolder.setText(R.id.fragment_checkout_address_consigneeAddressTextView, consigneeAddress.trim());
        }

        // Any is_real other than "0" shows the identity block with the ID code and the real name.
        if (!addressItemModel.is_real.equals("0")) {

            viewHolder.setVisible(R.id.identity_verification_layout, true);
            viewHolder.setText(R.id.fragment_checkout_address_id_textView, addressItemModel.id_code_format);
            viewHolder.setText(R.id.fragment_checkout_address_name_textView, addressItemModel.real_name);

        } else {
            viewHolder.setGone(R.id.identity_verification_layout, true);
        }

        ViewUtils.setViewType(viewHolder.getView(R.id.fragment_checkout_address_layout), ViewType.VIEW_TYPE_ADDRESS_CHOICE);

        viewHolder.getView(R.id.fragment_checkout_address_layout).setOnClickListener(onClickListener);
    }

    /**
     * Balance row. The root starts hidden and is shown only when balance parses to a non-zero
     * number. A null or unparseable balance throws inside the try; the exception is printed and
     * the row stays hidden.
     */
    private void bindUserInfo(BaseViewHolder viewHolder, UserInfoModel balance, int currentPosition) {

        viewHolder.setGone(R.id.linearlayout_root, true);

        viewHolder.setTextColor(R.id.fragment_checkout_balance_balanceTextView, AppState.getInstance().getSecondaryColor());

        try {

            if (!(Double.parseDouble(balance.balance) == 0)) {

                viewHolder.setVisible(R.id.linearlayout_root, true);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolder.setText(R.id.fragment_checkout_balance_balanceTextView, balance.balance_format);

        if (balance.balancedEnabled) {

            viewHolder.setImageResource(R.id.fragment_checkout_balance_switchImageView, R.mipmap.bg_switch_on);

            viewHolder.setVisible(R.id.fragment_checkout_balance_userBalance, true);

            // The prefix ",使用" is three characters, so the start of 3 skips it, and
            // userBalance.length() - 3 equals the length of balanceUsedFormat; highlightText
            // receives these two numbers.
            String userBalance = ",使用" + balance.balanceUsedFormat;

            viewHolder.setText(R.id.fragment_checkout_balance_userBalance, ViewUtils.highlightText(userBalance, AppState.getInstance().getSecondaryColor(), 3, userBalance.length() - 3));
        } else {
            viewHolder.setImageResource(R.id.fragment_checkout_balance_switchImageView, R.mipmap.bg_switch_off);
            viewHolder.setVisible(R.id.fragment_checkout_balance_userBalance, false);
        }

        // A tap on the switch reaches onClickListener tagged VIEW_TYPE_SWITCH with the row
        // position.
        ViewUtils.setViewType(viewHolder.getView(R.id.fragment_checkout_balance_switchImageView), ViewType.VIEW_TYPE_SWITCH);
        StringUtil.setPosition(viewHolder.getView(R.id.fragment_checkout_balance_switchImageView), currentPosition);
        viewHolder.getView(R.id.fragment_checkout_balance_switchImageView).setOnClickListener(onClickListener);
    }

    /**
     * Shows the points deduction row only when integral_deduction_amount parses above 0; otherwise
     * the root is hidden and no click target is set. The switch image follows
     * integralDeductEnabled, and taps go out tagged VIEW_TYPE_DEDUCT.
     */
    private void bindIntegralDeduct(BaseViewHolder baseViewHolder, IntegralDeductModel integralDeductModel, int currentPosition) {

        if (!StringUtil.isEmpty(integralDeductModel.integral_deduction_amount) && Double.parseDouble(integralDeductModel.integral_deduction_amount) > 0) {
            baseViewHolder.setVisible(R.id.linearlayout_root, true);
            baseViewHolder.setText(R.id.tv_checkout_item_interal_decuct_tip, AppState.getInstance().integralName + "抵扣 ");
            baseViewHolder.setText(R.id.tv_checkout_item_interal_decuct, integralDeductModel.integral_deduction_amount_format);
            if (integralDeductModel.integralDeductEnabled) {
                baseViewHolder.setImageResource(R.id.img_checkout_integral_deduct_switchImageView, R.mipmap.bg_switch_on);
            } else {
                baseViewHolder.setImageResource(R.id.img_checkout_integral_deduct_switchImageView, R.mipmap.bg_switch_off);
            }
            ViewUtils.setViewType(baseViewHolder.getView(R.id.img_checkout_integral_deduct_switchImageView), ViewType.VIEW_TYPE_DEDUCT);
            StringUtil.setPosition(baseViewHolder.getView(R.id.img_checkout_integral_deduct_switchImageView), currentPosition);
            baseViewHolder.getView(R.id.img_checkout_integral_deduct_switchImageView).setOnClickListener(onClickListener);
        } else {
            baseViewHolder.setGone(R.id.linearlayout_root, true);
        }
    }


    /**
     * Balance entry row: the editor text and the available balance come from the model, and the
     * editor shares editorActionListener.
     */
    private void bindBalanceInput(BaseViewHolder viewHolder, BalanceInputModel balanceInputModel) {

        viewHolder.setTextColor(R.id.fragment_checkout_payment_label_moneyTextView, AppState.getInstance().getSecondaryColor());
        viewHolder.setTextColor(R.id.fragment_checkout_balance_input_balanceTextView, AppState.getInstance().getSecondaryColor());

        viewHolder.setText(R.id.fragment_checkout_balance_input_balanceEditText, balanceInputModel.balance);

        viewHolder.setText(R.id.fragment_checkout_balance_input_balanceTextView, balanceInputModel.balance_format);

        // money_pay is parsed with Double.valueOf. Zero or less hides the payment label layout; a
        // positive amount shows money_pay_format.
        if (Double.valueOf(balanceInputModel.money_pay) <= 0) {

            viewHolder.setGone(R.id.fragment_checkout_payment_label_layout, true);

        } else {

            viewHolder.setText(R.id.fragment_checkout_payment_label_moneyTextView, balanceInputModel.money_pay_format);

            viewHolder.setVisible(R.id.fragment_checkout_payment_label_layout, true);
        }

        ((CommonEditText) (viewHolder.getView(R.id.fragment_checkout_balance_input_balanceEditText))).setOnEditorActionListener(editorActionListener);
    }

    /**
     * Payment method row. The icon and group layout depend on code, the checkbox is on when
     * checked is "checked", and the whole item is the click target, tagged VIEW_TYPE_PAYMENT_ITEM.
     */
    private void bindPayment(BaseViewHolder viewHolder, PayItemModel payItemModel, int currentPosition) {

        viewHolder.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());

        viewHolder.setText(R.id.fragment_checkout_payment_nameTextView, payItemModel.name);

        viewHolder.setGone(R.id.line, !payItemModel.show_line);

        // The layout height is saved in the R.id.line tag the first time a holder is bound and
        // restored on every bind. The cod branch may set the height to 0 to collapse the row;
        // without the restore, a recycled holder would stay 0 high for the next payment method.
        ViewGroup.LayoutParams itemParams = viewHolder.itemView.getLayoutParams();
        if (viewHolder.itemView.getTag(R.id.line) == null) {
            viewHolder.itemView.setTag(R.id.line, itemParams.height);
        }
        itemParams.height = (Integer) viewHolder.itemView.getTag(R.id.line);

        // Every listed code sets its icon, and only to_pay shows the group layout. A code not
        // listed changes neither the icon nor the group layout.
        switch (payItemModel.code) {
            case "alipay":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_alipay);

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;
            case "cod":

                // cod with disabled 0 is shown 45 dp high; any other disabled value collapses the
                // row to height 0.
                if (payItemModel.disabled == 0) {

                    viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_unpaid);
                    viewHolder.itemView.getLayoutParams().height = ViewUtils.dpToPx(viewHolder.itemView.getContext(), 45);
                } else {

                    viewHolder.itemView.getLayoutParams().height = 0;
                }

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;
            case "app_weixin":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_wechat);

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;
            case "union":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_bank_card);

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;
            case "icbc":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_icbc);

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;
            case "to_pay":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_to_pay);

                viewHolder.setVisible(R.id.fragment_checkout_group_layout, true);


                break;


            case "yl_weixin":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_bank_weixin);

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;
            case "yl_union":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_bank_flash_payment);

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;
            case "yl_acp":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_cloud_flash);

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;
            case "yl_alipay":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_bank_alipay);

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;

            case "yibao":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_yibao);

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;
            case "ccb":

                viewHolder.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_ccb);

                viewHolder.setGone(R.id.fragment_checkout_group_layout, true);


                break;
        }
        viewHolder.getView(R.id.image_checkbox).setSelected("checked".equals(payItemModel.checked));

        // A null label hides the label view; an empty string still shows it.
        if (null != payItemModel.label) {
            viewHolder.setVisible(R.id.fragment_checkout_payment_labelTextView, true);
            viewHolder.setText(R.id.fragment_checkout_payment_labelTextView, payItemModel.label);
        } else {
            viewHolder.setGone(R.id.fragment_checkout_payment_labelTextView, true);
        }

        ViewUtils.setViewType(viewHolder.itemView, ViewType.VIEW_TYPE_PAYMENT_ITEM);
        StringUtil.setPosition(viewHolder.itemView, currentPosition);
        viewHolder.itemView.setOnClickListener(onClickListener);
    }


    /**
     * Scans the data from the start and returns the index of the first ExtInfoModel, or 0 when
     * there is none.
     */
    public int findExtInfoPosition() {
        int index = 0;

        for (int i = 0; i < getData().size(); i++) {
            Object object = getItem(i);
            if (object instanceof ExtInfoModel) {
                return i;
            }
        }

        return index;
    }

    /**
     * Walks backward from position to find the nearest GroupModel at or before it. A negative
     * position, or no group at or before it, returns 0. For example, with groups at 2 and 7,
     * position 5 gives 2 and position 7 gives 7.
     */
    public int findGroupPosition(int position) {
        int index = 0;
        if (position < 0) {
            return index;
        }

        for (int i = position; i >= 0; i--) {

            Object object = getItem(i);
            if (object instanceof GroupModel) {
                return i;
            }
        }

        return index;
    }


    /**
     * Maps each view type number that getItemType returns to a layout; a row does more than
     * inflate only when convert has a case for the same number. Types 12, 13, 14 and 15 share
     * fragment_checkout_child, and 7 is not registered.
     */
    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {


        multiTypeDelegate.addItemType(0, R.layout.fragment_checkout_divider);
        multiTypeDelegate.addItemType(1, R.layout.fragment_checkout_group);
        multiTypeDelegate.addItemType(2, R.layout.fragment_checkout_address);
        multiTypeDelegate.addItemType(3, R.layout.fragment_checkout_empty_address);
        multiTypeDelegate.addItemType(4, R.layout.fragment_checkout_shop);
        multiTypeDelegate.addItemType(5, R.layout.fragment_checkout_goods);
        multiTypeDelegate.addItemType(6, R.layout.fragment_checkout_shop_order);
        multiTypeDelegate.addItemType(8, R.layout.fragment_checkout_balance);
        multiTypeDelegate.addItemType(9, R.layout.fragment_checkout_postscript);
        multiTypeDelegate.addItemType(10, R.layout.fragment_checkout_payment2);
        multiTypeDelegate.addItemType(22, R.layout.fragment_checkout_item_integral_deduct);
        multiTypeDelegate.addItemType(11, R.layout.fragment_checkout_balance_input);
        multiTypeDelegate.addItemType(12, R.layout.fragment_checkout_child);
        multiTypeDelegate.addItemType(17, R.layout.fragment_checkout_child_two);
        multiTypeDelegate.addItemType(14, R.layout.fragment_checkout_child);
        multiTypeDelegate.addItemType(15, R.layout.fragment_checkout_child);
        multiTypeDelegate.addItemType(16, R.layout.fragment_checkout_order_info);
        multiTypeDelegate.addItemType(13, R.layout.fragment_checkout_child);
        multiTypeDelegate.addItemType(18, R.layout.fragment_checkout_pre_sale_info);
        multiTypeDelegate.addItemType(19, R.layout.fragment_checkout_cash_off_tip);
        multiTypeDelegate.addItemType(20, R.layout.fragment_checkout_virutal_user_info_rc);
        multiTypeDelegate.addItemType(21, R.layout.fragment_checkout_shop_item);
        multiTypeDelegate.addItemType(23, R.layout.layout_fullcut_title);
        multiTypeDelegate.addItemType(33, R.layout.fragment_checkout_multistore_goshop_item);
        return multiTypeDelegate;
    }

    /**
     * Checks classes in a fixed order and returns the type of the first match, or -1 when nothing
     * matches. Any List gives 17, and ShipItemModel and StoreCardModel both give 13. Reordering
     * the checks changes the result for an object that matches more than one class.
     */
    @Override
    public int getItemType(Object object) {
        if (object instanceof CheckoutDividerModel) {
            return 0;
        } else if (object instanceof GroupModel) {
            return 1;
        } else if (object instanceof AddressItemModel) {
            return 2;
        } else if (object instanceof EmptyItemModel) {
            return 3;
        } else if (object instanceof ShopInfoModel) {
            return 4;
        } else if (object instanceof GoodsItemModel) {
            return 5;
        } else if (object instanceof ShopOrderModel) {
            return 6;
        } else if (object instanceof UserInfoModel) {
            return 8;
        } else if (object instanceof PostscriptModel) {
            return 9;
        } else if (object instanceof PayItemModel) {
            return 10;
        } else if (object instanceof IntegralDeductModel) {
            return 22;
        } else if (object instanceof BalanceInputModel) {
            return 11;
        } else if (object instanceof SendTimeItemModel) {
            return 12;
        } else if (object instanceof List) {
            return 17;
        } else if (object instanceof BonusItemModel) {
            return 14;
        } else if (object instanceof PlatformBonusItemModel) {
            return 15;
        } else if (object instanceof OrderInfoModel) {
            return 16;
        } else if (object instanceof ShipItemModel) {
            return 13;
        } else if (object instanceof StoreCardModel) {
            return 13;
        } else if (object instanceof PreSaleInfoModel) {
            return 18;
        } else if (object instanceof CashOffModel) {
            return 19;
        } else if (object instanceof ExtInfoModel) {
            return 20;
        } else if (object instanceof ShopItemModel) {
            return 21;
        } else if (object instanceof FullcutTitleModel) {
            return 23;
        } else if (object instanceof MultistoreGoShopModel) {
            return 33;
        }

        return -1;
    }

    /**
     * Decides the icon over a goods image from the adapter flags and the flags bindShop copied
     * onto the goods. With pickupEnabled and pickupOnly, items with unsupport_pickup "1" get the
     * not-supported-pickup icon. With pickupEnabled alone, once an address is selected, limitGoods
     * items get the beyond-scope icon. Without pickup, limitGoods items show the icon when an
     * address is selected and the shop is not on pickup; this branch keeps whatever image the view
     * already holds.
     */
    protected void applyNoStockIcon(BaseViewHolder baseViewHolder, GoodsItemModel goodsItemModel) {

        if (pickupEnabled) {
            if (pickupOnly) {
                if ("1".equals(goodsItemModel.unsupport_pickup)) {
                    baseViewHolder.setVisible(R.id.fragment_checkout_no_stock_image, true);
                    baseViewHolder.setImageResource(R.id.fragment_checkout_no_stock_image, R.mipmap.ic_not_suport_pick);
                } else {
                    baseViewHolder.setGone(R.id.fragment_checkout_no_stock_image, true);
                }
            } else {
                if (goodsItemModel.addressSelected) {
                    baseViewHolder.setImageResource(R.id.fragment_checkout_no_stock_image, R.mipmap.bg_beyond_scope);
                    baseViewHolder.setGone(R.id.fragment_checkout_no_stock_image, !goodsItemModel.limitGoods);
                } else {
                    baseViewHolder.setGone(R.id.fragment_checkout_no_stock_image, true);
                }
            }
        } else {
            if (goodsItemModel.addressSelected && !goodsItemModel.isPickUp) {
                baseViewHolder.setGone(R.id.fragment_checkout_no_stock_image, !goodsItemModel.limitGoods);
            } else {
                baseViewHolder.setGone(R.id.fragment_checkout_no_stock_image, true);
            }
        }
    }

    /**
     * Multistore pickup row with three fields: address, pickup person and time. Each tappable
     * field is tagged with its view type, the MultistoreGoShopModel and the row position.
     */
    private void bindMultistoreShop(BaseViewHolder baseViewHolder, MultistoreGoShopModel multistoreGoShopModel, int currentPosition) {
        //自提点
        if (!ViewUtils.isNull(multistoreGoShopModel.shipItemModel) && !StringUtil.isEmpty(multistoreGoShopModel.shipItemModel.pickup_id) && !"0".equals(multistoreGoShopModel.shipItemModel.pickup_id)) {
            // The pickup name is shown only when shipItemModel exists and pickup_id is neither
            // empty nor "0"; otherwise a prompt is shown.
            baseViewHolder.setText(R.id.fragment_checkout_multistore_addressTextView, multistoreGoShopModel.shipItemModel.pickup_name);
        } else {
            baseViewHolder.setText(R.id.fragment_checkout_multistore_addressTextView, "请选择提货地址");
        }

        //选择提货人
        if (!StringUtil.isEmpty(multistoreGoShopModel.consignee_name)) {
            // The consignee name and phone are joined with a comma and a space.
            baseViewHolder.setText(R.id.fragment_checkout_multistore_nameTextView, multistoreGoShopModel.consignee_name + ", " + multistoreGoShopModel.consignee_tel);
        } else {
            baseViewHolder.setText(R.id.fragment_checkout_multistore_nameTextView, "选择提货人");
        }

        //提货时间
        if (ViewUtils.isNull(multistoreGoShopModel.shipItemModel) || StringUtil.isEmpty(multistoreGoShopModel.shipItemModel.best_pickup_time)) {
            // Without a best pickup time, the time field shows a notice in the primary color with
            // no padding, the arrow is hidden, and this branch sets no click listener.
            baseViewHolder.setText(R.id.fragment_checkout_multistore_timeTextView, "请尽快到自提点提货");
            baseViewHolder.setTextColor(R.id.fragment_checkout_multistore_timeTextView, AppState.getInstance().getPrimaryColor());
            baseViewHolder.getView(R.id.fragment_checkout_multistore_timeTextView).setPadding(0, 0, 0, 0);
            baseViewHolder.setVisible(R.id.iv_right3, false);
        } else {
            if (!StringUtil.isEmpty(multistoreGoShopModel.shipItemModel.pickup_time)) {
                baseViewHolder.setText(R.id.fragment_checkout_multistore_timeTextView, multistoreGoShopModel.shipItemModel.pickup_time);
            } else {
                baseViewHolder.setText(R.id.fragment_checkout_multistore_timeTextView, "请选择");
            }
            baseViewHolder.setTextColor(R.id.fragment_checkout_multistore_timeTextView, Color.parseColor("#666666"));
            baseViewHolder.setVisible(R.id.iv_right3, true);
            // The 20 dp right padding leaves room for the arrow shown in this branch.
            baseViewHolder.getView(R.id.fragment_checkout_multistore_timeTextView).setPadding(0, 0, ViewUtils.dpToPx(baseViewHolder.itemView.getContext(), 20), 0);
            ViewUtils.setViewType(baseViewHolder.getView(R.id.fragment_checkout_multistore_timeTextView), ViewType.VIEW_TYPE_PICK_TIME);
            ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.fragment_checkout_multistore_timeTextView), multistoreGoShopModel);
            StringUtil.setPosition(baseViewHolder.getView(R.id.fragment_checkout_multistore_timeTextView), currentPosition);
            baseViewHolder.getView(R.id.fragment_checkout_multistore_timeTextView).setOnClickListener(onClickListener);
        }

        baseViewHolder.getView(R.id.fragment_checkout_multistore_nameTextView).setOnClickListener(onClickListener);

        ViewUtils.setViewType(baseViewHolder.getView(R.id.fragment_checkout_multistore_nameTextView), ViewType.VIEW_TYPE_CONSIGNEE);
        ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.fragment_checkout_multistore_nameTextView), multistoreGoShopModel);

        StringUtil.setPosition(baseViewHolder.getView(R.id.fragment_checkout_multistore_nameTextView), currentPosition);

        baseViewHolder.getView(R.id.fragment_checkout_multistore_addressTextView).setOnClickListener(onClickListener);

        ViewUtils.setViewType(baseViewHolder.getView(R.id.fragment_checkout_multistore_addressTextView), ViewType.VIEW_TYPE_PICK_UP);
        ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.fragment_checkout_multistore_addressTextView), multistoreGoShopModel);
        StringUtil.setPosition(baseViewHolder.getView(R.id.fragment_checkout_multistore_addressTextView), currentPosition);

    }


    /**
     * Fills a packing fee row in the shared extra fee layout. With a non-empty packingTip, the tip
     * is added to the label in parentheses, the info icon is shown, and the label becomes
     * clickable as VIEW_TYPE_MESSAGE. Without a tip, the icon is hidden and the label's listener
     * is cleared. The amount s is shown with a leading plus.
     */
    private void addPackingFeeRow(BaseViewHolder baseViewHolder, String s) {

        StringBuilder labelSb = new StringBuilder("包装费");

        if (!StringUtil.isEmpty(packingTip)) {
            labelSb.append("(").append(packingTip).append(")");
            baseViewHolder.setVisible(R.id.iv_packing_tip, true);
            baseViewHolder.getView(R.id.other_shipping_fee_label).setOnClickListener(onClickListener);
            ViewUtils.setViewType(baseViewHolder.getView(R.id.other_shipping_fee_label), ViewType.VIEW_TYPE_MESSAGE);

        } else {

            baseViewHolder.getView(R.id.other_shipping_fee_label).setOnClickListener(null);
            baseViewHolder.setGone(R.id.iv_packing_tip, true);
        }
        baseViewHolder.setText(R.id.other_shipping_fee_label, labelSb.toString());
        baseViewHolder.setText(R.id.other_shipping_fee, "+" + s);
        baseViewHolder.setTextColor(R.id.other_shipping_fee, AppState.getInstance().getSecondaryColor());
    }

    /**
     * Fills one extra shipping fee row: the label embeds shipping_time and the amount gets a
     * leading plus. The packing tip icon and label click are cleared because this layout is shared
     * with the packing fee row.
     */
    private void bindOtherShippingFee(BaseViewHolder baseViewHolder, OtherShippingFeeModel otherShippingFeeModel) {

        baseViewHolder.setGone(R.id.iv_packing_tip, true);
        baseViewHolder.getView(R.id.other_shipping_fee_label).setOnClickListener(null);
        baseViewHolder.setText(R.id.other_shipping_fee_label, "下单时间不在" + otherShippingFeeModel.shipping_time + "范围内，额外配送费");
        baseViewHolder.setText(R.id.other_shipping_fee, "+" + otherShippingFeeModel.other_shipping_fee_format);
        baseViewHolder.setTextColor(R.id.other_shipping_fee, AppState.getInstance().getSecondaryColor());
    }

}
