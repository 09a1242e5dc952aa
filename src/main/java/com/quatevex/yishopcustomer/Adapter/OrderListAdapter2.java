/*
 * Binds the order list, where one order is spread over several rows: shop title with status, goods
 * rows, gift rows, a total, a pickup row, a status row with action buttons, and dividers.
 * getItemType maps each model class to a type number, registerItemTypes maps that number to a
 * layout, and convert dispatches on the number to one bind method per row kind. listMode, set from
 * outside, changes what the title, goods and gift rows show; mode 2 skips the checkbox setup and
 * hides the table number and quantities. Clickable views get a view type, the row position and
 * often an order or shop id, and all share onClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GiftsListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.PickupModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.TotalModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ButtonListUtils;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.callback.TextViewAdder;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import app.resources.util.StringUtil;

import java.util.ArrayList;

/**
 * Multi-type order list adapter. Each row model class maps to one view type number in getItemType,
 * and registerItemTypes ties each number to a layout. Type numbers must match in getItemType,
 * registerItemTypes and the switch in convert.
 */
public class OrderListAdapter2 extends MultiItemAdapter implements LoadMoreModule {
    /**
     * 列表模式
     */
    public int listMode = 0;

    /**
     * Type 4 (divider) has no case here, so divider rows show only their layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts in each case depend on the class-to-number mapping in getItemType, so adding a
        // row kind means changing all three methods together.
        switch (helper.getItemViewType()) {
            case 0://订单商品
                convertGoodsItem(helper, (GoodsListModel) item);
                break;
            case 5://商品礼券信息
                convertGiftItem(helper, (GiftsListModel) item);
                break;
            case 1:
                convertShopTitle(helper, (OrderTitleModel) item);
                break;
            case 2:
                convertTotal(helper, (TotalModel) item);
                break;
            case 7:
                // Unlike the other cases, the pickup row gets the value of getItemPosition(item) rather than
                // the model.
                convertPickupItem(helper, getItemPosition(item));
                break;
            case 3:
                convertOrderStatus(helper, (OrderStatusModel) item);
                break;
        }
    }

    /**
     * Gift rows (type 5) reuse the goods-row layout, which is why convertGiftItem writes to the
     * same view ids as convertGoodsItem.
     */
    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate mutiTypeDelegate) {
        mutiTypeDelegate.addItemType(0, R.layout.item_order_list);   //普通商品
        mutiTypeDelegate.addItemType(1, R.layout.layout_shop_title); //店铺名
        mutiTypeDelegate.addItemType(2, R.layout.item_order_list_total);    //底部统计
        mutiTypeDelegate.addItemType(7, R.layout.item_order_list_pickup);
        mutiTypeDelegate.addItemType(3, R.layout.item_order_list_status);
        mutiTypeDelegate.addItemType(4, R.layout.item_divider_one);
        mutiTypeDelegate.addItemType(5, R.layout.item_order_list);
        return mutiTypeDelegate;
    }

    @Override
    public int getItemType(Object item) {
        if (item instanceof GoodsListModel) {
            return 0;
        } else if (item instanceof OrderTitleModel) {
            return 1;
        } else if (item instanceof TotalModel) {
            return 2;
        } else if (item instanceof PickupModel) {
            return 7;
        } else if (item instanceof OrderStatusModel) {
            return 3;
        } else if (item instanceof DividerModel) {
            return 4;
        } else if (item instanceof GiftsListModel) {
            return 5;
        } else {
            // -1 is not registered in registerItemTypes and has no case in convert.
            return -1;
        }
    }

    /**
     * * ======================== 加载 商品礼券信息 Item ========================
     *
     * @param helper
     * @param model
     */
    private void convertGiftItem(BaseViewHolder helper, GiftsListModel model) {
        // Without a goods_image the ImageView is cleared, so a recycled row does not keep its
        // earlier image.
        if (!(StringUtil.isEmpty(model.goods_image))) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image),
                    ((ImageView) helper.getView(R.id.item_order_list_goods_imageView)));
        } else {
            helper.setImageDrawable(R.id.item_order_list_goods_imageView, null);
        }

        // Goods rows show the server's goods_price_format, while gift rows format the raw
        // goods_price here.
        helper.setText(R.id.fragment_checkout_goods_numberTextView, ViewUtils.formatPrice(model.goods_price));
        helper.setTextColor(R.id.fragment_checkout_goods_numberTextView, AppState.getInstance().getSecondaryColor());

        helper.setText(R.id.fragment_order_list_goods_number, "x" + model.goods_number);
        helper.setText(R.id.item_order_list_goods_attribute_textView, model.spec_info);
        if (helper.getView(R.id.item_order_list_goods_name_textView) instanceof TagTextView) {
            ArrayList<TagTextView.TagInfo> tags = new ArrayList<>();
            // Special goods (nonzero goods_type) get basic tags from type and mode; ordinary goods
            // get tags from act_type, with 0 passed on as -1, together with mode and is_gift.
            if (model.goods_type != 0) { // 拼团等特殊商品
                TagFactory.resetTagsBasic(model.goods_type, model.goods_mode, tags);
            } else { // 普通商品
                if (model.act_type != 0) {
                    TagFactory.appendTags(model.act_type, model.goods_mode, model.is_gift, tags);
                } else {
                    TagFactory.appendTags(-1, model.goods_mode, model.is_gift, tags);
                }
            }

            TagTextView tagTextView = helper.getView(R.id.item_order_list_goods_name_textView);
            tagTextView.setTags(tags, model.goods_name);
        } else {
            helper.setText(R.id.item_order_list_goods_name_textView, model.goods_name);
        }
        //设置点击事件
        ViewUtils.setViewType(helper.getView(R.id.item_order_list), ViewType.VIEW_TYPE_ORDER_GOODS);
        StringUtil.setPosition(helper.getView(R.id.item_order_list), getItemPosition(model));
        // Integer.parseInt throws NumberFormatException if order_id is null or not a plain decimal
        // integer, so order_id must be numeric here.
        StringUtil.setExtraInfo(helper.getView(R.id.item_order_list), Integer.parseInt(model.order_id));
        helper.getView(R.id.item_order_list).setOnClickListener(this.onClickListener);
        helper.setVisible(R.id.fragment_order_list_goods_number, true);
        // Mode 2 overwrites the tagged name with plain goods_name and hides the activity label and
        // the quantity; the quantity was made visible just above so that reused rows in other
        // modes start visible.
        if (listMode == 2) {
            helper.setText(R.id.item_order_list_goods_name_textView, model.goods_name);
            helper.setGone(R.id.fragment_order_goods_activity, true);
            helper.setVisible(R.id.fragment_order_list_goods_number, false);
        }
    }

    /**
     * * ======================== 加载 商品信息 Item ========================
     *
     * @param helper
     * @param model
     */
    private void convertGoodsItem(BaseViewHolder helper, GoodsListModel model) {
        if (!(StringUtil.isEmpty(model.goods_image))) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image),
                    ((ImageView) helper.getView(R.id.item_order_list_goods_imageView)));
        } else {
            helper.setImageDrawable(R.id.item_order_list_goods_imageView, null);
        }
        helper.setText(R.id.fragment_checkout_goods_numberTextView, model.goods_price_format);
        helper.setTextColor(R.id.fragment_checkout_goods_numberTextView, AppState.getInstance().getSecondaryColor());

        helper.setText(R.id.fragment_order_list_goods_number, "x" + model.goods_number);
        helper.setText(R.id.item_order_list_goods_attribute_textView, model.spec_info);
        ArrayList<TagTextView.TagInfo> tags = new ArrayList<>();

        // Goods rows build tags only from act_labels, unlike gift rows, which derive them from
        // goods_type, act_type and is_gift.
        TagFactory.addActLabelTags(tags, model.act_labels);

        // If the name view is not a TagTextView, the tags built above are dropped and only the
        // name is shown.
        if (helper.getView(R.id.item_order_list_goods_name_textView) instanceof TagTextView) {
            TagTextView tagTextView = helper.getView(R.id.item_order_list_goods_name_textView);
            tagTextView.setTags(tags, model.goods_name);
        } else {
            helper.setText(R.id.item_order_list_goods_name_textView, model.goods_name);
        }
        if (!(StringUtil.isEmpty(model.back_id))) {
            //有退款id时显示
            helper.setVisible(R.id.fragment_order_list_back_status, true);
            helper.setText(R.id.fragment_order_list_back_status, model.goods_back_format);
        } else {
            // Removed otherwise, so a reused row does not keep another item's refund status.
            helper.setGone(R.id.fragment_order_list_back_status, true);
        }
        //设置点击事件
        ViewUtils.setViewType(helper.getView(R.id.item_order_list), ViewType.VIEW_TYPE_ORDER_GOODS);
        StringUtil.setPosition(helper.getView(R.id.item_order_list), getItemPosition(model));
        StringUtil.setExtraInfo(helper.getView(R.id.item_order_list), Integer.parseInt(model.order_id));
        helper.getView(R.id.item_order_list).setOnClickListener(this.onClickListener);
        helper.setVisible(R.id.fragment_checkout_goods_numberTextView, true);
        // In mode 2 the quantity is invisible but keeps its space; every other mode shows it.
        if (listMode == 2) {
            helper.setVisible(R.id.fragment_order_list_goods_number, false);
        } else {
            helper.setVisible(R.id.fragment_order_list_goods_number, true);
        }
    }

    /**
     * * ======================== 加载 自提 Item ========================
     *
     * @param helper
     * @param position
     */
    private void convertPickupItem(BaseViewHolder helper, int position) {

        // The pickup row binds no data, only its click: VIEW_TYPE_PICK_UP and the position passed
        // from convert.
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_PICK_UP);
        StringUtil.setPosition(helper.itemView, position);
        helper.itemView.setOnClickListener(onClickListener);
    }

    private void convertShopTitle(BaseViewHolder helper, OrderTitleModel model) {
        // The same position goes on the row and on the checkbox; the row's extra info is shop_id
        // and the checkbox's is order_id, so both ids must parse as integers.
        int position = getItemPosition(model);
        helper.setText(R.id.item_shop_name, model.shop_name);
        helper.setText(R.id.item_status, model.order_status);
        helper.setTextColor(R.id.item_status, AppState.getInstance().getPrimaryColor());
        //设置点击事件
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_SHOP);
        StringUtil.setPosition(helper.itemView, position);
        StringUtil.setExtraInfo(helper.itemView, Integer.parseInt(model.shop_id));
        helper.itemView.setOnClickListener(onClickListener);

        // In mode 1 an empty table_number hides textViewTableNum, so it does not keep the state
        // a previous bind gave it.
        switch (listMode) {
            case 1:
                if (!TextUtils.isEmpty(model.table_number)) {
                    helper.setVisible(R.id.textViewTableNum, true);
                    helper.setText(R.id.textViewTableNum, "" + model.table_number);
                    helper.setTextColor(R.id.textViewTableNum, AppState.getInstance().getPrimaryColor());
                    helper.getView(R.id.textViewTableNum).setBackground(DrawableManager.getInstance().thinStrokeDrawable());
                    // In mode 1 a non-empty table number is shown in the primary color inside a
                    // thin stroke, tilted 10 degrees counterclockwise.
                    helper.getView(R.id.textViewTableNum).setRotation(-10);
                } else {
                    helper.setGone(R.id.textViewTableNum, true);
                }
                break;
            // Mode 2 and the default case both remove the table number; only mode 1 can show it.
            case 2:
                helper.setGone(R.id.textViewTableNum, true);
                break;
            default:
                helper.setGone(R.id.textViewTableNum, true);
        }

        // Outside mode 2 each title row gets a selectable checkbox that mirrors model.selected; in
        // mode 2 this block is skipped.
        if (listMode != 2) {
            helper.setVisible(R.id.image_checkbox_item, true);
            helper.setImageDrawable(R.id.image_checkbox_item, DrawableManager.getInstance().createCheckSelector());
            helper.getView(R.id.image_checkbox_item).setSelected(model.selected);
            ViewUtils.setViewType(helper.getView(R.id.image_checkbox_item), ViewType.VIEW_TYPE_CHECKBOX);
            StringUtil.setPosition(helper.getView(R.id.image_checkbox_item), position);
            StringUtil.setExtraInfo(helper.getView(R.id.image_checkbox_item), Integer.parseInt(model.order_id));
            helper.getView(R.id.image_checkbox_item).setOnClickListener(onClickListener);
        }
    }

    private void convertTotal(BaseViewHolder helper, TotalModel model) {
        // With mGoodsNumber "3" the text is "共3件商品"; %1$s takes the value's string form.
        helper.setText(R.id.item_order_list_total, String.format("共%1$s件商品", model.mGoodsNumber));
        helper.setText(R.id.item_order_list_amount, model.mGoodsAmount);
        helper.setTextColor(R.id.item_order_list_amount, AppState.getInstance().getSecondaryColor());
        try {
            Double.parseDouble(model.mGoodsShippingFee);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The shipping-fee view is always emptied and removed, whatever mGoodsShippingFee holds.
        helper.setText(R.id.item_order_list_shipping_fee, "");
        helper.setGone(R.id.item_order_list_shipping_fee, true);

        // price_edit is shown only when mGoodsPriceEdit is nonzero.
        if (model.mGoodsPriceEdit == 0) {
            helper.setGone(R.id.price_edit, true);
        } else {
            helper.setGone(R.id.price_edit, false);
        }
    }

    private void convertOrderStatus(BaseViewHolder helper, OrderStatusModel model) {

        // Both status views start hidden so a reused row shows only what this model needs.
        helper.setGone(R.id.tv_order_status, true);
        helper.setGone(R.id.tv_order_status_button, true);

        // A cancel tip takes priority; the delay message appears only without one, when delay_days
        // is nonzero and order_status is 0. When refuse_reason is also set, the button is typed
        // VIEW_TYPE_TIP and carries that reason string as extra info.
        if (!StringUtil.isEmpty(model.cancelTip)) {
            helper.setText(R.id.tv_order_status, model.cancelTip);
            helper.setVisible(R.id.tv_order_status, true);

            if (!StringUtil.isEmpty(model.refuse_reason)) {
                helper.setVisible(R.id.tv_order_status_button, true);
                helper.setTextColor(R.id.tv_order_status_button, AppState.getInstance().getPrimaryColor());
                helper.getView(R.id.tv_order_status_button).setOnClickListener(onClickListener);
                ViewUtils.setViewType(helper.getView(R.id.tv_order_status_button), ViewType.VIEW_TYPE_TIP);
                ViewUtils.setExtraInfo(helper.getView(R.id.tv_order_status_button), model.refuse_reason);
            }
        } else if (model.delay_days != 0 && model.order_status == 0) {
            // OrderReceiveDelay is a format string that receives delay_days.
            helper.setText(R.id.tv_order_status, String.format(getContext().getString(R.string.OrderReceiveDelay), model.delay_days));
            helper.setVisible(R.id.tv_order_status, true);
        }

        // A non-empty button_list fills the button bar; the bar is cleared first because a reused
        // row would otherwise keep buttons from earlier binds.
        if (!StringUtil.isEmpty(model.button_list)) {
            helper.setVisible(R.id.linearlayout_buttons, true);
            ((LinearLayout) helper.getView(R.id.linearlayout_buttons)).removeAllViews();
            // ButtonListUtils.addButtons hands each created view to this TextViewAdder: action
            // buttons are added by the superclass and then get the row position, the order id and
            // onClickListener, while subtitles are added directly and disabled, with no listener.
            ButtonListUtils.addButtons(getContext(), model.button_list, new TextViewAdder((LinearLayout) helper.getView(R.id.linearlayout_buttons)) {
                @Override
                public void addTextView(TextView textView) {
                    super.addTextView(textView);
                    StringUtil.setPosition(textView, OrderListAdapter2.this.getItemPosition(model));
                    StringUtil.setExtraInfo(textView, Integer.parseInt(model.order_id));
                    textView.setOnClickListener(OrderListAdapter2.this.onClickListener);
                }

                @Override
                public void addSubtitle(TextView subtitleTextView) {
                    ((LinearLayout) helper.getView(R.id.linearlayout_buttons)).addView(subtitleTextView);
                    subtitleTextView.setEnabled(false);
                }
            });

        } else {
            // An empty button_list removes the whole bar.
            helper.setGone(R.id.linearlayout_buttons, true);
        }
    }

}
