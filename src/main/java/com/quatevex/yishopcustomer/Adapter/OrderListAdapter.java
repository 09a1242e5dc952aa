/*
 * Binds an order list built from rows of mixed model types: a shop title row with a selection
 * checkbox, goods rows (a horizontal image strip or a single goods row), gift rows, a totals row,
 * a status row with action buttons, pickup rows and dividers. getItemType maps each model class to
 * a type number, registerItemTypes maps that number to a layout, and convert switches on the
 * holder's type to the matching bind method, so the three must stay in step. Every clickable view
 * gets a view type tag, its adapter position and usually an order or shop id, and all of them
 * share the inherited onClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GiftsListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsRecyclerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsSingleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.PickupModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.TotalModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ButtonListUtils;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.callback.TextViewAdder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends MultiItemAdapter implements LoadMoreModule {
    /**
     * Per-adapter drawable factory, used for the stroked tags and the checkbox selector in title
     * rows.
     */
    private DrawableManager drawableManager = new DrawableManager();

    /**
     * Binds a standalone gift row: price in the secondary colour, quantity as "x" plus the count,
     * and an always-visible activity tag with the gift label. order_id must be a decimal integer
     * string, since Integer.parseInt throws otherwise.
     */
    private void bindGiftItem(BaseViewHolder holder, final GiftsListModel giftsListModel) {
        if (!StringUtil.isEmpty(giftsListModel.goods_image)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(giftsListModel.goods_image), (ImageView) holder.getView(R.id.item_order_list_goods_imageView));
        }
        holder.setText(R.id.item_order_list_goods_name_textView, giftsListModel.goods_name);
        holder.setText(R.id.fragment_checkout_goods_numberTextView, ViewUtils.formatPrice(giftsListModel.goods_price));
        holder.setTextColor(R.id.fragment_checkout_goods_numberTextView, AppState.getInstance().getSecondaryColor());
        holder.setText(R.id.fragment_order_list_goods_number, "x" + giftsListModel.goods_number);
        holder.setText(R.id.item_order_list_goods_attribute_textView, giftsListModel.spec_info);

        //活动标签
        holder.setVisible(R.id.fragment_order_goods_activity, true);
        holder.setBackgroundColor(R.id.fragment_order_goods_activity, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        holder.setText(R.id.fragment_order_goods_activity, R.string.gift);

        // The whole row is the click target, tagged as an order-goods click with its position and
        // order id.
        ViewUtils.setViewType(holder.getView(R.id.item_order_list), ViewType.VIEW_TYPE_ORDER_GOODS);
        StringUtil.setPosition(holder.getView(R.id.item_order_list), getItemPosition(giftsListModel));
        StringUtil.setExtraInfo(holder.getView(R.id.item_order_list), Integer.parseInt(giftsListModel.order_id));
        holder.getView(R.id.item_order_list).setOnClickListener(onClickListener);
    }

    /**
     * Builds a horizontal image strip for an order's goods. Each goods entry is followed by one
     * synthetic entry per gift in its gifts_list map, so goods A with two gifts yields A, gift1,
     * gift2. The loop below reads only sku_image and goods_image from each entry.
     */
    private void bindGoodsRecycler(BaseViewHolder holder, GoodsRecyclerModel goodsRecyclerModel) {
        List<GoodsListModel> dataList = new ArrayList<>();

        for (GoodsListModel goodsListModel : goodsRecyclerModel.goods_list) {
            dataList.add(goodsListModel);
            if (goodsListModel.gifts_list.size() > 0) {
                for (GiftsListModel giftsListModel : goodsListModel.gifts_list.values()) {
                    GoodsListModel newGoodsListModel = new GoodsListModel();
                    newGoodsListModel.order_id = giftsListModel.order_id;
                    newGoodsListModel.goods_image = giftsListModel.goods_image;
                    newGoodsListModel.sku_image = giftsListModel.sku_image;
                    newGoodsListModel.goods_type = giftsListModel.goods_type;
                    newGoodsListModel.goods_name = giftsListModel.goods_name;
                    dataList.add(newGoodsListModel);
                }
            }
        }

        ((LinearLayout) holder.getView(R.id.fragment_order_list_goods_layout)).removeAllViews();
        // The container was emptied just above so that a recycled holder does not keep the
        // previous order's thumbnails. Each entry then inflates a fresh thumbnail with a 10dp
        // right margin and its activity tag hidden.
        for (int i = 0; i < dataList.size(); i++) {
            RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_order_list_goods_list_item, null);
            final TextView fragment_order_goods_activity = itemView.findViewById(R.id.fragment_order_goods_activity);

            ImageView imageView = itemView.findViewById(R.id.item_order_list_goods_imageView);
            // sku_image wins when it is non-empty; otherwise goods_image is loaded.
            if (!StringUtil.isEmpty(dataList.get(i).sku_image)) {
                ViewUtils.loadImage(holder.itemView.getContext(), ViewUtils.getImageUrl(dataList.get(i).sku_image), imageView);
            } else {
                ViewUtils.loadImage(holder.itemView.getContext(), ViewUtils.getImageUrl(dataList.get(i).goods_image), imageView);
            }

            fragment_order_goods_activity.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, ViewUtils.dpToPx(getContext(), 10),0);

            itemView.setLayoutParams(layoutParams);

            ((LinearLayout) holder.getView(R.id.fragment_order_list_goods_layout)).addView(itemView);
        }

        // Clicks land on the strip container, tagged with the order id of the first goods entry.
        // goods_list must therefore be non-empty and that id numeric.
        ViewUtils.setViewType(holder.getView(R.id.fragment_order_list_goods_layout), ViewType.VIEW_TYPE_ORDER_GOODS);
        StringUtil.setPosition(holder.getView(R.id.fragment_order_list_goods_layout), getItemPosition(goodsRecyclerModel));
        StringUtil.setExtraInfo(holder.getView(R.id.fragment_order_list_goods_layout), Integer.parseInt(goodsRecyclerModel.goods_list.get(0).order_id));
        holder.getView(R.id.fragment_order_list_goods_layout).setOnClickListener(onClickListener);
    }

    /**
     * Binds one goods row with the activity tag hidden. Unlike the strip, the whole itemView is
     * the click target here.
     */
    private void bindGoodsSingle(BaseViewHolder holder, final GoodsSingleModel goodsSingleModel) {
        if (!StringUtil.isEmpty(goodsSingleModel.sku_image)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goodsSingleModel.sku_image), (ImageView) holder.getView(R.id.item_order_list_goods_imageView));
        } else {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goodsSingleModel.goods_image), (ImageView) holder.getView(R.id.item_order_list_goods_imageView));
        }
        holder.setText(R.id.item_order_list_goods_name_textView, goodsSingleModel.goods_name);

        //活动标签
        holder.setGone(R.id.fragment_order_goods_activity, true);

        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_ORDER_GOODS);
        StringUtil.setPosition(holder.itemView, getItemPosition(goodsSingleModel));
        StringUtil.setExtraInfo(holder.itemView, Integer.parseInt(goodsSingleModel.order_id));
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Pickup rows bind no model data; only the view type tag, the position and the shared listener
     * are attached.
     */
    private void bindPickup(BaseViewHolder holder, int position) {
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_PICK_UP);
        StringUtil.setPosition(holder.itemView, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Binds the shop header of an order: shop name, coloured status text, optional pickup and
     * textViewSelfSupport tags, and the selection checkbox. The shop-name click carries shop_id
     * and the checkbox click carries order_id, and both must parse as integers.
     */
    private void bindOrderTitle(BaseViewHolder holder, final OrderTitleModel orderTitleModel) {
        int position = getItemPosition(orderTitleModel);
        holder.setText(R.id.item_shop_name, orderTitleModel.shop_name);
        holder.setText(R.id.item_status, orderTitleModel.order_status);
        holder.setTextColor(R.id.item_status, AppState.getInstance().getPrimaryColor());
        ViewUtils.setViewType(holder.getView(R.id.item_shop_name), ViewType.VIEW_TYPE_SHOP);
        StringUtil.setPosition(holder.getView(R.id.item_shop_name), position);
        StringUtil.setExtraInfo(holder.getView(R.id.item_shop_name), Integer.parseInt(orderTitleModel.shop_id));
        holder.getView(R.id.item_shop_name).setOnClickListener(onClickListener);
        // getViewOrNull lets layouts without these tags skip them. Otherwise the tag is shown when
        // pickupOrder is true and set gone when false, which also resets a recycled holder.
        if (holder.getViewOrNull(R.id.tvPickupTip) != null) {
            if (orderTitleModel.pickupOrder) {
                holder.setTextColor(R.id.tvPickupTip, AppState.getInstance().getPrimaryColor());
                holder.getView(R.id.tvPickupTip).setBackground(drawableManager.createStrokedFillDrawable(0.6f, 2f));
                holder.setVisible(R.id.tvPickupTip, true);
            } else {
                holder.setGone(R.id.tvPickupTip, true);
            }
        }
        if (holder.getViewOrNull(R.id.textViewSelfSupport) != null) {
            // A shop_type of "0" shows the tag in the same stroked style as the pickup tag; any
            // other value, including null, hides it.
            if("0".equals(orderTitleModel.shop_type)){
                holder.setTextColor(R.id.textViewSelfSupport, AppState.getInstance().getPrimaryColor());
                holder.getView(R.id.textViewSelfSupport).setBackground(drawableManager.createStrokedFillDrawable(0.6f, 2f));
                holder.setVisible(R.id.textViewSelfSupport, true);
            }else{
                holder.setGone(R.id.textViewSelfSupport, true);
            }
        }
        // The checkbox state is read from orderTitleModel.selected on every bind, so a selection
        // change shows only once the model is updated and the row is rebound.
        holder.setImageDrawable(R.id.image_checkbox_item, drawableManager.createCheckSelector());
        holder.getView(R.id.image_checkbox_item).setSelected(orderTitleModel.selected);
        ViewUtils.setViewType(holder.getView(R.id.image_checkbox_item), ViewType.VIEW_TYPE_CHECKBOX);
        StringUtil.setPosition(holder.getView(R.id.image_checkbox_item), position);
        StringUtil.setExtraInfo(holder.getView(R.id.image_checkbox_item), Integer.parseInt(orderTitleModel.order_id));
        holder.getView(R.id.image_checkbox_item).setOnClickListener(onClickListener);
    }

    /**
     * Both status views are hidden first so a recycled holder shows nothing stale. At most one
     * message is then chosen: cancelTip if it is non-empty, otherwise the delayed-receipt text
     * when delay_days is non-zero and order_status is 0.
     */
    private void bindOrderStatus(BaseViewHolder holder, final OrderStatusModel orderStatusModel) {
        holder.setGone(R.id.tv_order_status, true);
        holder.setGone(R.id.tv_order_status_button, true);
        //订单状态
        if (!StringUtil.isEmpty(orderStatusModel.cancelTip)) {
            holder.setText(R.id.tv_order_status, orderStatusModel.cancelTip);
            holder.setVisible(R.id.tv_order_status, true);
            //退款理由
            if (!StringUtil.isEmpty(orderStatusModel.refuse_reason)) {
                // The tip button appears only together with a cancel tip. Its extra info is the
                // refuse_reason text itself, not an id.
                holder.setVisible(R.id.tv_order_status_button, true);
                holder.setTextColor(R.id.tv_order_status_button, AppState.getInstance().getPrimaryColor());
                holder.getView(R.id.tv_order_status_button).setOnClickListener(onClickListener);
                ViewUtils.setViewType(holder.getView(R.id.tv_order_status_button), ViewType.VIEW_TYPE_TIP);
                ViewUtils.setExtraInfo(holder.getView(R.id.tv_order_status_button), orderStatusModel.refuse_reason);
            }
        //显示确认收货的信息
        } else if (orderStatusModel.delay_days != 0 && orderStatusModel.order_status == 0) {
            // Example: delay_days 3 with order_status 0 formats the OrderReceiveDelay string with
            // 3.
            holder.setText(R.id.tv_order_status, String.format(getContext().getString(R.string.OrderReceiveDelay), orderStatusModel.delay_days));
            holder.setVisible(R.id.tv_order_status, true);
        }


        //显示按钮
        if (!StringUtil.isEmpty(orderStatusModel.button_list)) {
            // The button container is cleared before refilling so rebinding does not stack
            // buttons. createButtons builds views from button_list and hands them to the adder
            // below.
            holder.setVisible(R.id.linearlayout_buttons, true);
            ((LinearLayout) holder.getView(R.id.linearlayout_buttons)).removeAllViews();
            ButtonListUtils.createButtons(getContext(), orderStatusModel.button_list, new TextViewAdder(((LinearLayout) holder.getView(R.id.linearlayout_buttons))) {
                // Action buttons keep the base adding behaviour and also get this order's
                // position, its id and the shared click listener.
                @Override
                public void addTextView(TextView textView) {
                    super.addTextView(textView);
                    StringUtil.setPosition(textView, OrderListAdapter.this.getItemPosition(orderStatusModel));
                    StringUtil.setExtraInfo(textView, Integer.parseInt(orderStatusModel.order_id));
                    textView.setOnClickListener(OrderListAdapter.this.onClickListener);
                }

                // Subtitles go straight into the container, disabled and without a listener, so
                // they do not respond to clicks the way the buttons do.
                @Override
                public void addSubtitle(TextView textView) {
                    textView.setEnabled(false);
                    ((LinearLayout) holder.getView(R.id.linearlayout_buttons)).addView(textView);
                }
            });
        } else {
            // An empty button_list hides the whole button container.
            holder.setGone(R.id.linearlayout_buttons, true);
        }
    }

    /**
     * Shows the goods count and the amount line. Unpaid orders show the to-pay views with
     * money_paid under "需付款:" (amount due); paid orders hide those views and show mGoodsAmount
     * under "实付款:" (amount paid). The price-edit view at the end is hidden when mGoodsPriceEdit is
     * 0.
     */
    private void bindTotal(BaseViewHolder holder, final TotalModel totalModel) {
        holder.setText(R.id.item_order_list_total, String.format("共%1$s件商品", totalModel.mGoodsNumber));

        if (!totalModel.pay_status) {
            holder.setVisible(R.id.tv_topay, true);
            holder.setVisible(R.id.item_order_list_to_pay, true);
            holder.setText(R.id.sample_checkout_desc, "需付款:");
            holder.setText(R.id.item_order_list_amount, ViewUtils.formatPrice(totalModel.money_paid));
        } else {
            holder.setGone(R.id.tv_topay, true);
            holder.setGone(R.id.item_order_list_to_pay, true);
            holder.setText(R.id.sample_checkout_desc, "实付款:");
            holder.setText(R.id.item_order_list_amount, ViewUtils.formatPrice(totalModel.mGoodsAmount));
        }
        holder.setTextColor(R.id.item_order_list_amount, AppState.getInstance().getSecondaryColor());
        // shippingFee starts at 1.0, so a fee string that cannot be parsed takes the non-free
        // branch. "0.00" parses to 0 and shows "(免邮)" (free shipping), while "8" shows the
        // formatted fee inside "(含运费…)" (shipping included).
        double shippingFee = 1.0;
        try {
            shippingFee = Double.parseDouble(totalModel.mGoodsShippingFee);
        } catch (Exception e) {
        }
        // orderType 1 hides the shipping note whatever the fee is.
        if (totalModel.orderType == 1) {
            holder.setGone(R.id.item_order_list_shipping_fee, true);
        } else {
            holder.setVisible(R.id.item_order_list_shipping_fee, true);
            if (shippingFee == 0) {
                holder.setText(R.id.item_order_list_shipping_fee, "(免邮)");
            } else {
                holder.setText(R.id.item_order_list_shipping_fee, String.format("(含运费%1$s)", ViewUtils.formatPrice(totalModel.mGoodsShippingFee)));
            }
        }
        //可修改价格
        holder.setGone(R.id.price_edit, totalModel.mGoodsPriceEdit == 0);
    }

    /**
     * Dispatches on the holder's item view type, whose numbers come from getItemType. Type 4
     * (divider) has no case, so divider rows keep their layout as inflated, and any other
     * unmatched type is left unbound too.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        switch (holder.getItemViewType()) {
            case 0:
                bindGoodsRecycler(holder, ((GoodsRecyclerModel) item));
                break;
            case 7:
                bindGoodsSingle(holder, (GoodsSingleModel) item);
                break;
            case 1:
                bindOrderTitle(holder, (OrderTitleModel) item);
                break;
            case 2:
                bindTotal(holder, (TotalModel) item);
                break;
            case 6:
                bindPickup(holder, getItemPosition(item));
                break;
            case 3:
                bindOrderStatus(holder, (OrderStatusModel) item);
                break;
            case 5:
                bindGiftItem(holder, (GiftsListModel) item);
                break;
        }
    }

    /**
     * Maps each type number to its layout. Types 0 and 5 share the goods-list layout, so gift rows
     * are bound onto that layout's views.
     */
    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(0, R.layout.item_order_list_goods_list);
        delegate.addItemType(7, R.layout.item_order_list_goods_single);
        delegate.addItemType(1, R.layout.item_order_list_shop);
        delegate.addItemType(2, R.layout.item_order_list_total);
        delegate.addItemType(6, R.layout.item_order_list_pickup);
        delegate.addItemType(3, R.layout.item_order_list_status);
        delegate.addItemType(4, R.layout.item_divider_one);
        delegate.addItemType(5, R.layout.item_order_list_goods_list);
        return delegate;
    }

    /**
     * Checks model classes in order and returns the number used by registerItemTypes and convert.
     * Any other class yields -1, which has no registered layout.
     */
    @Override
    public int getItemType(Object item) {
        if (item instanceof GoodsRecyclerModel) {
            return 0;
        } else if (item instanceof GoodsSingleModel) {
            return 7;
        } else if (item instanceof OrderTitleModel) {
            return 1;
        } else if (item instanceof TotalModel) {
            return 2;
        } else if (item instanceof PickupModel) {
            return 6;
        } else if (item instanceof OrderStatusModel) {
            return 3;
        } else if (item instanceof DividerModel) {
            return 4;
        } else if (item instanceof GiftsListModel){
            return 5;
        } else {
            return -1;
        }
    }
}
