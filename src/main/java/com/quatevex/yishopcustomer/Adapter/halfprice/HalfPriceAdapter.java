/*
 * Renders a half-price activity list that mixes four row kinds: a header without an image (type
 * 1), a header with an image (type 2), goods rows (type 3) and a full-screen empty row (type 4).
 * getItemType picks the type from the item's class, and for activity headers from whether act_img
 * is empty; registerItemTypes maps each type to a layout. onItemViewHolderCreated styles each new
 * holder and wires its clicks once, while convert fills in data on every bind. Clickable views all
 * share the inherited onClickListener and are tagged with a ViewType, and with their model through
 * setExtraInfo, so one listener can serve every row.
 */
package com.quatevex.yishopcustomer.Adapter.halfprice;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Adapter.MultiItemAdapter;
import com.quatevex.yishopcustomer.Fragment.HalfPrice.HalfPriceFragment;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.HalfPrice.ActivityModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.EmptyItemModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import app.resources.util.StringUtil;

public class HalfPriceAdapter extends MultiItemAdapter
        implements LoadMoreModule
{
    /**
     * Host screen, used only to reload the activity data when a header countdown reaches zero.
     */
    HalfPriceFragment fragment;

    public HalfPriceAdapter(HalfPriceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs once per created holder, not per bind, so fixed backgrounds and listeners go here; the
     * type numbers must match those given in registerItemTypes.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int type) {
        if (type == 2) {
            // An image header gets an orange-to-white vertical gradient on its root view.
            holder.getView(R.id.half_price_top_root_view).setBackground(
                    DrawableManager.getInstance().createGradientDrawable(
                            Color.parseColor("#FF5D37"),
                            Color.WHITE, 0,
                            GradientDrawable.Orientation.TOP_BOTTOM));
        }
        else if (type == 1) {
            // A text-only header paints the whole row with an orange-to-light-orange gradient.
            holder.itemView.setBackground(
                    DrawableManager.getInstance().createGradientDrawable(
                            Color.parseColor("#FF5D37"),
                            Color.parseColor("#FFA28C"), 0,
                            GradientDrawable.Orientation.TOP_BOTTOM));

            // The rules label gets a tinted version of the tag drawable.
            holder.getView(R.id.half_price_top_tv_rules)
                    .setBackground(
                            ViewUtils.getTintedDrawable(getContext(), R.drawable.integral_tag_left_half,
                                    Color.parseColor("#40ffffff")));
        }
        else if (type == 3) {

            // 设置按钮逻辑
            holder.setImageDrawable(R.id.minus_button, DrawableManager.getInstance().createMinusButtonSelector());
            holder.setImageDrawable(R.id.plus_button, DrawableManager.getInstance().createPlusButtonSelector());

            // Minus, plus and the row itself share one listener; the ViewType tag set after each
            // is what tells the actions apart.
            holder.getView(R.id.minus_button).setOnClickListener(onClickListener);
            ViewUtils.setViewType(holder.getView(R.id.minus_button), ViewType.VIEW_TYPE_MINUS);

            holder.getView(R.id.plus_button).setOnClickListener(onClickListener);
            ViewUtils.setViewType(holder.getView(R.id.plus_button), ViewType.VIEW_TYPE_PLUS);

            holder.itemView.setOnClickListener(onClickListener);
            ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_GOODS);
        }
        else if (type == 4) {
            // The empty row is forced to the full screen height so the empty state fills the list.
            holder.getView(R.id.relativeLayout_empty)
                    .getLayoutParams()
                    .height = ViewUtils.getScreenHeight(getContext());
        }
        // getViewOrNull lets layouts without a rules label skip this step instead of failing.
        if ( holder.getViewOrNull(R.id.half_price_top_tv_rules) != null ) {
            holder.getView(R.id.half_price_top_tv_rules).setOnClickListener(onClickListener);
            ViewUtils.setViewType(holder.getView(R.id.half_price_top_tv_rules), ViewType.VIEW_TYPE_HALF_PRICE_MESSAGE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        int type = helper.getItemViewType();
        if ( type == 1 || type == 2 ) {
            // Both header types bind the same ActivityModel; type 1 shows the description text and
            // type 2 shows the activity image instead.
            ActivityModel data = (ActivityModel)o;
            if (helper.getItemViewType() == 1) {
                helper.setText(R.id.half_price_top_tv_title, data.act_desc);
            }
            else {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.act_img), helper.getView(R.id.half_price_top_iv));
            }
            ((CountdownView)helper.getView(R.id.half_price_cdv)).start(data.cutdown_time * 1000L);
            ((CountdownView)helper.getView(R.id.half_price_cdv)).setOnCountdownEndListener(cv -> fragment.refreshData());

            // The rules label carries the current activity model so its click can read it back.
            ViewUtils.setExtraInfo(helper.getView(R.id.half_price_top_tv_rules), data);

            // is_finish 0 selects the "add to cart early" tip and shows the right-hand tip; any
            // other value selects the "time left until end" text and removes the right-hand tip.
            if (data.is_finish == 0) {
                helper.setText(R.id.half_price_top_tv_tip, "提前加入购物车");
                helper.setVisible(R.id.half_price_top_tv_tip_right, true);
            }
            else {
                helper.setText(R.id.half_price_top_tv_tip, "距结束还剩");
                helper.setGone(R.id.half_price_top_tv_tip_right, true);
            }
        }
        else if ( type == 3 ) {
            // The adapter position is looked up from the item and stored on both buttons below.
            int position = getItemPosition(o);
            GoodsModel model = (GoodsModel)o;

            // Checked goods show a white rounded card over a gradient strip; unchecked ones hide
            // both views, since reused holders may still show them.
            if (model.isChecked) {
                helper.setVisible(R.id.view_bg_color, true);
                helper.setVisible(R.id.view_bg_card, true);
                helper.getView(R.id.view_bg_card).setBackground(DrawableManager.getInstance().createRoundDrawable(Color.WHITE, 5));
                helper.getView(R.id.view_bg_color).setBackground(
                        DrawableManager.getInstance().createGradientDrawable(
                                Color.parseColor("#FFA28C"),
                                Color.WHITE, 0,
                                GradientDrawable.Orientation.TOP_BOTTOM));
            }
            else {
                helper.setVisible(R.id.view_bg_color, false);
                helper.setVisible(R.id.view_bg_card, false);
            }

            // 商品信息
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image), helper.getView(R.id.iv_goods));
            // The sold-out mark shows only when goods_number is exactly 0.
            helper.setVisible(R.id.iv_goods_sell_out, model.goods_number == 0);
            helper.setText(R.id.tv_goods_name, model.goods_name);


            helper.setText(R.id.tv_price, model.goods_price_format );

            // The struck-through floor price shows only when the value is non-empty; otherwise it
            // is removed so the layout closes the gap.
            if (!StringUtil.isEmpty(model.floor_price)) {
                helper.setText(R.id.tv_market_price, ViewUtils.formatStrikePrice(getContext(), ViewUtils.formatPrice(model.floor_price)));
                helper.setVisible(R.id.tv_market_price, true);
            } else {
                helper.setGone(R.id.tv_market_price, true);
            }

            int count = model.cart_num;

            // A positive cart count shows the number and the minus button; 0 or less hides both,
            // leaving only plus.
            if ( count > 0 ) {
                helper.setText(R.id.goods_number, String.valueOf(count));
                helper.setVisible(R.id.goods_number, true);
                helper.setVisible(R.id.minus_button, true);
            }
            else {
                helper.setVisible(R.id.goods_number, false);
                helper.setVisible(R.id.minus_button, false);
            }

            // 绑定数据
            ViewUtils.setExtraInfo(helper.getView(R.id.minus_button), model);
            // Model and position must be set again on every bind because holders are reused for
            // different goods.
            ViewUtils.setExtraInfo(helper.getView(R.id.plus_button), model);

            // 绑定位置
            StringUtil.setPosition(helper.getView(R.id.minus_button), position);
            StringUtil.setPosition(helper.getView(R.id.plus_button), position);

            // 绑定商品
            ViewUtils.setExtraInfo(helper.itemView, model);
        }
        else if (type == 4) {
            // The empty row needs no data; it is just made visible.
            helper.setVisible(R.id.relativeLayout_empty, true);
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        // Type-to-layout table; numbers must agree with getItemType and onItemViewHolderCreated.
        multiTypeDelegate.addItemType(3, R.layout.item_half_price_goods);
        multiTypeDelegate.addItemType(1, R.layout.item_half_price_top_info_default);
        multiTypeDelegate.addItemType(2, R.layout.item_half_price_top_info_custom);
        multiTypeDelegate.addItemType(4, R.layout.layout_default_empty);
        return multiTypeDelegate;
    }

    @Override
    public int getItemType(Object o) {
        // GoodsModel gives 3, ActivityModel gives 2 with a non-empty act_img and 1 otherwise,
        // EmptyItemModel gives 4, and any other class gives 0, which has no layout registered
        // here.
        if ( o instanceof GoodsModel ) {
            return 3;
        }
        else if ( o instanceof ActivityModel ) {
            ActivityModel data = (ActivityModel)o;
            return (!StringUtil.isEmpty(data.act_img)) ? 2 : 1;
        }
        else if ( o instanceof EmptyItemModel) {
            return 4;
        }
        return 0;
    }
}
