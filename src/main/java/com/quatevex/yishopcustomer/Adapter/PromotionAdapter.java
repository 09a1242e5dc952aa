/*
 * Shows bundle promotions as expandable rows, with at most one row expanded at a time through
 * `selectedPosition`. A collapsed row fills the existing children of a thumbnail strip. The
 * expanded row inflates one goods view per item, with stock text, a spec chooser and tagged
 * clicks. The quantity buttons, control header, add-to-cart and buy-now buttons share listeners
 * that read the position tagged in `convert`. Cart and buy actions first call `isSkuSelected`,
 * which counts goods lacking a SKU or short of stock and updates `skuRequired`; the resulting full
 * rebind then shows per-goods warnings. Valid actions are passed on to `itemClickListener`.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PromotionListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PromotionAdapter extends BaseQuickAdapter<PromotionListModel.PromotionList, BaseViewHolder> {
    /**
     * Index of the expanded row. It starts at 0, so the first row opens expanded, and -1 collapses
     * every row.
     */
    public int selectedPosition = 0;
    public View.OnClickListener itemClickListener;
    /**
     * Goods counted by the last `isSkuSelected` call as having no SKU or fewer in stock than the
     * buy number.
     */
    private int outOfStockCount;

    public PromotionAdapter() {
        super(R.layout.fragment_promotion_item);
    }

    /**
     * Read by `convert` for the expanded row to decide whether per-goods warnings replace the
     * stock text.
     */
    private boolean skuRequired = false;

    // Stores the inverse of the selection state and refreshes when goods still need attention
    private boolean updateSkuRequired(boolean skuRequired) {
        // For example, `updateSkuRequired(false)` stores true, triggers a full rebind, and returns
        // false to the caller.
        if (this.skuRequired = !skuRequired) {
            notifyDataSetChanged();
        }
        return skuRequired;
    }

    /**
     * The header's position comes from the plain view tag set in `convert`. Tapping the expanded
     * row collapses all rows; tapping another row moves the expansion to it.
     */
    private View.OnClickListener onControlClick = (view) -> {
        int position = (int) view.getTag();
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        } else {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    };

    /**
     * Shared by the cart and buy-now buttons. It first expands the tapped row so that
     * `isSkuSelected` checks that row's goods.
     */
    private View.OnClickListener onAddCartClick = (view) -> {
        int position = StringUtil.getPosition(view);
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
        if (isSkuSelected()) {
            // Reached only when every goods has a SKU, so any count here comes from stock below
            // `buy_number`, and it blocks the action.
            if (outOfStockCount > 0) {
                ToastUtils.showToastText(outOfStockCount + "件商品库存不足");
            } else {
                itemClickListener.onClick(view);
            }
        } else {
            ToastUtils.showToastText("请选择商品规格！");
        }
    };

    /**
     * The goods-count TextView was stored on the button in `convert`, so the new number is written
     * directly without a rebind.
     */
    private View.OnClickListener onCountChange = (view) -> {
        int position = StringUtil.getPosition(view);

        TextView textView = ViewUtils.getExtraInfo(view, TextView.class);
        PromotionListModel.PromotionList promotionList = this.getItem(position);

        switch (view.getId()) {
            case R.id.minus_button:
                // The minus button stops at 1 (1 stays 1, 3 becomes 2); the plus button has no
                // upper limit here.
                if (promotionList.buy_number > 1) {
                    promotionList.buy_number--;
                }
                break;
            case R.id.plus_button:
                promotionList.buy_number++;
                break;

        }

        // The listener runs after the model changes, so it sees the updated `buy_number`.
        itemClickListener.onClick(view);
        textView.setText("" + promotionList.buy_number);
    };

    /**
     * Checks the expanded row, so `selectedPosition` must be a valid index and each `goods_number`
     * must parse as an integer. The first pass counts goods with an empty or "0" `sku_id`, or
     * stock below `buy_number`. With `buy_number` 2, stocks 5 and 1 and both SKUs set, the count
     * is 1 and the method returns true. The second pass returns false at the first missing SKU.
     */
    public boolean isSkuSelected() {
        outOfStockCount = 0;

        PromotionListModel.PromotionList promotion = this.getItem(selectedPosition);
        int buyNumber = promotion.buy_number;

        for (int i = 0, j = promotion.act_info.goods_info.size(); i < j; i++) {
            PromotionListModel.ActInfo.GoodsInfoBean goodsInfo = promotion.act_info.goods_info.get(i);
            if (TextUtils.isEmpty(goodsInfo.sku_id) || "0".equals(goodsInfo.sku_id) || Integer.parseInt(goodsInfo.goods_number) < buyNumber) {
                outOfStockCount++;
            }
        }

        for (int i = 0, j = promotion.act_info.goods_info.size(); i < j; i++) {
            PromotionListModel.ActInfo.GoodsInfoBean goodsInfo = promotion.act_info.goods_info.get(i);
            if (TextUtils.isEmpty(goodsInfo.sku_id) || "0".equals(goodsInfo.sku_id)) {
                return updateSkuRequired(false);
            }
        }
        // Every goods has a SKU, so `skuRequired` becomes false and no refresh is triggered.
        return updateSkuRequired(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionListModel.PromotionList item) {
        helper.setTextColor(R.id.textViewActPrice, AppState.getInstance().getSecondaryColor());
        helper.setTextColor(R.id.textViewActPriceTwo, AppState.getInstance().getSecondaryColor());
        helper.setTextColor(R.id.textViewProvince, AppState.getInstance().getSecondaryColor());
        helper.getView(R.id.textViewProvince).setBackground(DrawableManager.getInstance().createStrokedDrawable(AppState.getInstance().getSecondaryColor(), 0.6f, Color.WHITE, 10.0f));
        helper.setTextColor(R.id.textViewSave, AppState.getInstance().getSecondaryColor());
        helper.getView(R.id.textViewSave).setBackground(DrawableManager.getInstance().createStrokedDrawable(AppState.getInstance().getSecondaryColor(), 0.6f, Color.WHITE, 10.0f));

        helper.setImageDrawable(R.id.minus_button, ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.btn_minus_normal));
        helper.setImageDrawable(R.id.plus_button, ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.btn_plus_normal));

        // This position is tagged on every control so the shared listeners can resolve the item.
        int position = getItemPosition(item);

        List<PromotionListModel.ActInfo.GoodsInfoBean> goodsInfoList = item.act_info.goods_info;

        helper.getView(R.id.linearlayout_control).setTag(position);
        helper.getView(R.id.linearlayout_control).setOnClickListener(onControlClick);

        helper.setText(R.id.textViewTitle, item.act_info.act_name);
        // `price_mode` "0" shows a single price; anything else shows a min-max range. Both price
        // views get the same text.
        if ("0".equals(item.act_info.price_mode)) {
            helper.setText(R.id.textViewActPrice, item.act_info.act_price_format);
            helper.setText(R.id.textViewActPriceTwo, item.act_info.act_price_format);
        } else {
            helper.setText(R.id.textViewActPrice, item.act_info.act_price_min_format + " - " + item.act_info.act_price_max_format);
            helper.setText(R.id.textViewActPriceTwo, item.act_info.act_price_min_format + " - " + item.act_info.act_price_max_format);
        }

        // Equal min and max totals show one value, otherwise a range. The total is then drawn with
        // strike-through.
        if (item.act_info.min_all_goods == item.act_info.max_all_goods) {
            helper.setText(R.id.textViewAllPrice, item.act_info.min_all_goods_format);
        } else {
            helper.setText(R.id.textViewAllPrice, item.act_info.min_all_goods_format + " - " + item.act_info.max_all_goods_format);
        }

        ((TextView) helper.getView(R.id.textViewAllPrice)).getPaint().setFlags(((TextView) helper.getView(R.id.textViewAllPrice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.goods_number, "" + item.buy_number);
        helper.getView(R.id.minus_button).setOnClickListener(onCountChange);
        StringUtil.setPosition(helper.getView(R.id.minus_button), position);
        ViewUtils.setViewType(helper.getView(R.id.minus_button), ViewType.VIEW_TYPE_EDIT);
        // Storing the count view on each button lets `onCountChange` update the number in place.
        ViewUtils.setExtraInfo(helper.getView(R.id.minus_button), helper.getView(R.id.goods_number));
        helper.getView(R.id.plus_button).setOnClickListener(onCountChange);
        StringUtil.setPosition(helper.getView(R.id.plus_button), position);
        ViewUtils.setViewType(helper.getView(R.id.plus_button), ViewType.VIEW_TYPE_EDIT);
        ViewUtils.setExtraInfo(helper.getView(R.id.plus_button), helper.getView(R.id.goods_number));


        ViewUtils.setViewType(helper.getView(R.id.button_add_cart), ViewType.VIEW_TYPE_ADD_TO_CART);
        StringUtil.setPosition(helper.getView(R.id.button_add_cart), position);
        helper.getView(R.id.button_add_cart).setOnClickListener(onAddCartClick);

        ViewUtils.setViewType(helper.getView(R.id.button_buy_now), ViewType.VIEW_TYPE_BUY_NOW);
        StringUtil.setPosition(helper.getView(R.id.button_buy_now), position);
        // Buy-now shares the cart listener; its view type tells `itemClickListener` which action
        // was requested.
        helper.getView(R.id.button_buy_now).setOnClickListener(onAddCartClick);

        if ("1".equals(item.act_info.discount_show)) {
            helper.setVisible(R.id.textViewSave, true);
            helper.setVisible(R.id.textViewProvince, true);
            // Equal savings formats show one "省" amount, otherwise a range, in both views.
            if (item.act_info.min_goods_diff_format.equals(item.act_info.max_goods_diff_format)) {
                helper.setText(R.id.textViewSave, "省" + item.act_info.min_goods_diff_format);
                helper.setText(R.id.textViewProvince, "省" + item.act_info.min_goods_diff_format);
            } else {
                helper.setText(R.id.textViewSave, "省" + item.act_info.min_goods_diff_format + " - " + item.act_info.max_goods_diff_format);
                helper.setText(R.id.textViewProvince, "省" + item.act_info.min_goods_diff_format + " - " + item.act_info.max_goods_diff_format);
            }
        } else {
            helper.setGone(R.id.textViewSave, true);
            helper.setGone(R.id.textViewProvince, true);
        }

        // Views are recycled, so the expanded goods container is cleared and rebuilt on every bind
        // to avoid duplicate goods views.
        if (position == selectedPosition) {
            helper.setVisible(R.id.linearlayoutHide, false);
            helper.setVisible(R.id.linearlayout_visible, true);
            helper.setGone(R.id.linearlayout_invisible, true);
            helper.setImageResource(R.id.imageViewArrow, R.mipmap.bg_arrow_down_gray);
            ((LinearLayout) helper.getView(R.id.linearlayout_goods)).removeAllViews();
            if (goodsInfoList != null && goodsInfoList.size() > 0) {

                for (int i = 0, j = goodsInfoList.size(); i < j; i++) {
                    PromotionListModel.ActInfo.GoodsInfoBean goodsInfoBean = goodsInfoList.get(i);
                    // Inflated without a parent, so `addView` below supplies default layout
                    // params.
                    View view = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_promotion_item_goods, null);

                    ImageView imageView_GoodImage = view.findViewById(R.id.imageViewGoodNmae);
                    View linearLayout_SpecHintContainer = view.findViewById(R.id.linearlayout_attr);
                    TextView textView_SpecHint = view.findViewById(R.id.textViewAttr);
                    TextView textView_Stock = view.findViewById(R.id.textViewTip);
                    TextView tv_name = view.findViewById(R.id.textViewGoodName);

                    ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(goodsInfoBean.goods_image), imageView_GoodImage);
                    tv_name.setText(goodsInfoBean.goods_name);

                    // An empty or "0" `sku_id` means no spec is chosen yet, so stock is shown only
                    // after a choice is made.
                    if (TextUtils.isEmpty(goodsInfoBean.sku_id) || "0".equals(goodsInfoBean.sku_id)) {
                        textView_Stock.setText("");
                    } else {
                        textView_Stock.setText("库存：" + goodsInfoBean.goods_number + "件");
                    }

                    // After a failed check, a missing SKU shows a prompt and short stock shows the
                    // out-of-stock string, e.g. a stock of 1 with `buy_number` 2.
                    if (skuRequired) {
                        int stock = Integer.parseInt(goodsInfoBean.goods_number);
                        if (TextUtils.isEmpty(goodsInfoBean.sku_id) || "0".equals(goodsInfoBean.sku_id)) {
                            textView_Stock.setText("请选择商品信息！");
                        } else if (stock < item.buy_number) {
                            textView_Stock.setText(textView_Stock.getResources().getString(R.string.outOfStock));
                        }
                    }

                    ViewUtils.setViewType(imageView_GoodImage, ViewType.VIEW_TYPE_GOODS);
                    ViewUtils.setExtraInfo(imageView_GoodImage, goodsInfoBean.goods_id);
                    imageView_GoodImage.setOnClickListener(itemClickListener);
                    ViewUtils.setViewType(tv_name, ViewType.VIEW_TYPE_GOODS);
                    ViewUtils.setExtraInfo(tv_name, goodsInfoBean.goods_id);
                    tv_name.setOnClickListener(itemClickListener);

                    // The spec chooser appears when either `spec_list` or `prop_list` is
                    // non-empty. It is tagged with the goods index and the row position so
                    // `itemClickListener` knows which goods to configure.
                    if (StringUtil.isEmpty(goodsInfoBean.spec_list) && StringUtil.isEmpty(goodsInfoBean.prop_list)) {
                        linearLayout_SpecHintContainer.setVisibility(View.GONE);
                    } else {
                        linearLayout_SpecHintContainer.setVisibility(View.VISIBLE);
                        ViewUtils.setViewType(linearLayout_SpecHintContainer, ViewType.VIEW_TYPE_SELECT);
                        StringUtil.setExtraInfo(linearLayout_SpecHintContainer, i);

                        StringUtil.setPosition(linearLayout_SpecHintContainer, position);
                        linearLayout_SpecHintContainer.setOnClickListener(itemClickListener);

                        // The chosen spec text is shown only when both `sku_id` and `specValue`
                        // are present.
                        if (!TextUtils.isEmpty(goodsInfoBean.sku_id) && !TextUtils.isEmpty(goodsInfoBean.specValue)) {
                            textView_SpecHint.setText(goodsInfoBean.specValue);
                        }
                    }
                    ((LinearLayout) helper.getView(R.id.linearlayout_goods)).addView(view);
                }
            }
        } else {
            // Collapsed rows show the thumbnail strip instead of the goods list.
            helper.setVisible(R.id.linearlayoutHide, true);
            helper.setGone(R.id.linearlayout_visible, true);
            helper.setVisible(R.id.linearlayout_invisible, true);
            helper.setImageResource(R.id.imageViewArrow, R.mipmap.btn_right_arrow);
            if (goodsInfoList != null && goodsInfoList.size() > 0) {

                for (int i = 0, j = goodsInfoList.size(); i < j; i++) {
                    PromotionListModel.ActInfo.GoodsInfoBean goodsInfoBean = goodsInfoList.get(i);

                    // Only as many thumbnails as existing children are filled, and every child
                    // must be an ImageView. Goods beyond that count are not shown, and children
                    // past the goods count are hidden.
                    if (i < ((LinearLayout) helper.getView(R.id.linearlayout_invisible)).getChildCount()) {
                        ImageView imageView_GoodImage = (ImageView) ((LinearLayout) helper.getView(R.id.linearlayout_invisible)).getChildAt(i);
                        imageView_GoodImage.setVisibility(View.VISIBLE);
                        ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(goodsInfoBean.goods_image), imageView_GoodImage);
                        ViewUtils.setViewType(imageView_GoodImage, ViewType.VIEW_TYPE_GOODS);
                        ViewUtils.setExtraInfo(imageView_GoodImage, goodsInfoBean.goods_id);
                        imageView_GoodImage.setOnClickListener(itemClickListener);
                    }
                }
            }
            LinearLayout thumbnails = helper.getView(R.id.linearlayout_invisible);
            // With a null list the loop starts at 0 and hides every thumbnail. With 2 goods and 4
            // children, children 2 and 3 are hidden.
            for (int i = goodsInfoList == null ? 0 : goodsInfoList.size(); i < thumbnails.getChildCount(); i++) {
                thumbnails.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }
}
