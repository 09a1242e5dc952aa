/*
 * Binds group-buy or bargain goods into one of three row layouts chosen by layoutType. Sizes and
 * drawables are computed in onItemViewHolderCreated and reused by convert for every row. convert
 * sets name, prices, padding and background, then applies the layout-specific sizing and
 * visibility. It finally styles the action button and stores the goods id on the row, so the
 * shared itemClickListener can tell which goods was tapped.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.IndexActivityGoodsModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.RoundView.RCRelativeLayout;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Goods list for group or bargain activities. layoutType "2", "1" or any other value picks one of
 * three layouts in convert.
 */
public class GroupOnGoodsAdapter extends BaseQuickAdapter<IndexActivityGoodsModel, BaseViewHolder> {

    /**
     * Read once from AppState when the adapter is built; assign a new value before holders are
     * created so it reaches the button drawable as well as the price text.
     */
    public int priceColor = AppState.getInstance().getPrimaryColor();
    /**
     * In layout "1" this also decides whether the row root is given a 5dp corner radius.
     */
    public boolean roundedCorners = false;
    public String layoutType;
    public View.OnClickListener itemClickListener;
    private int screenWidth;
    private int imageWidth;
    private int itemPadding;
    private Drawable buttonBackground;
    private Drawable roundedBackground;

    public GroupOnGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);

        // screenWidth, imageWidth, itemPadding and both drawables are assigned only here, and convert
        // reads all of them. Until onItemViewHolderCreated has run they are 0 or null.
        screenWidth = ViewUtils.getScreenWidth(AppState.getInstance().context);
        imageWidth = ViewUtils.dpToPx(AppState.getInstance().context, 100f);
        itemPadding = ViewUtils.dpToPx(AppState.getInstance().context, 10f);
        // The drawable captures priceColor as it is when onItemViewHolderCreated runs. A later change to priceColor
        // reaches the button only after the next onItemViewHolderCreated.
        buttonBackground = DrawableManager.getInstance().createRoundDrawable(priceColor, 20f);
        roundedBackground = DrawableManager.getInstance().createRoundDrawable(Color.WHITE, 5f);


        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_GOODS4GID);
        // Bound once per holder, not per bind, so itemClickListener must be assigned before the
        // list creates its holders.
        holder.itemView.setOnClickListener(itemClickListener);


    }

    @Override
    protected void convert(BaseViewHolder holder, IndexActivityGoodsModel dataItem) {
        holder.setText(R.id.item_group_on_goods_name_textView, dataItem.goods_name);
        holder.setText(R.id.item_group_on_price, dataItem.act_price_format);
        holder.setTextColor(R.id.item_group_on_price, priceColor);
        // The original price is formatted by formatStrikePrice, while the activity price above
        // uses the plain act_price_format text.
        holder.setText(R.id.item_group_on_old_price, ViewUtils.formatStrikePrice(getContext(), dataItem.goods_price_format));

        //设置统一的边距
        holder.itemView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        // When roundedCorners is true, the item gets a white background with 5f rounding. Otherwise
        // it gets a plain white background.
        if (roundedCorners) {
            holder.itemView.setBackground(roundedBackground);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }

        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(dataItem.goods_image), (ImageView) holder.getView(R.id.item_group_on_imageView));

        if ("2".equals(layoutType)) {
            // Layout "2" uses a fixed 100dp image width and hides the shop name.
            holder.getView(R.id.item_group_on_imageView).getLayoutParams().width = imageWidth;
            holder.getView(R.id.item_group_on_go_group_on).setBackground(buttonBackground);
            holder.getView(R.id.item_group_on_goods_name_textView).setPadding(itemPadding, 0, itemPadding, 0);
            holder.setGone(R.id.item_group_on_shop_name_imageView, true);
            holder.setGone(R.id.item_group_on_shop_name_textView, true);
        } else if ("1".equals(layoutType)) {
            // Replaces the four-side padding set above with bottom padding only, so the full-width
            // image reaches the row edges.
            holder.itemView.setPadding(0, 0, 0, itemPadding);
            if (roundedCorners) {
                ((RCRelativeLayout) holder.itemView).setRadius(ViewUtils.dpToPx(getContext(), 5f));
            }
            holder.getView(R.id.item_group_on_imageView).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.getView(R.id.item_group_on_go_group_on).setBackground(buttonBackground);
            holder.getView(R.id.item_group_on_goods_name_textView).setPadding(itemPadding, 0, itemPadding, 0);
            holder.setGone(R.id.item_group_on_shop_name_imageView, true);
            holder.setGone(R.id.item_group_on_shop_name_textView, true);
        } else {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(dataItem.goods_image), (ImageView) holder.getView(R.id.item_group_on_imageView));
            ViewGroup.LayoutParams goodsThumbImageViewlayoutParams = holder.getView(R.id.item_group_on_imageView).getLayoutParams();
            // Square thumbnail of half the screen width, e.g. a 1080 px wide screen gives 540 x
            // 540 px; shop info, fight count, lines and button background are removed for this
            // grid layout.
            goodsThumbImageViewlayoutParams.width = screenWidth / 2;
            goodsThumbImageViewlayoutParams.height = screenWidth / 2;
            holder.getView(R.id.item_group_on_imageView).setLayoutParams(goodsThumbImageViewlayoutParams);
            holder.setGone(R.id.layoutShopInfo, true);
            holder.setGone(R.id.item_group_on_fight_num, true);
            holder.setGone(R.id.iv_group_on_center_line, true);
            holder.setGone(R.id.view_line, true);
            holder.setBackgroundColor(R.id.layoutButton, Color.TRANSPARENT);
            holder.getView(R.id.layoutButton).setPadding(0, 0, 0, 0);
            holder.getView(R.id.item_group_on_goods_name_textView).setPadding(itemPadding, itemPadding, itemPadding, 5);
        }

        // Runs for every layoutType after the branch, so the button padding, fixed label and
        // priceColor background set here win over anything the branches set.
        holder.getView(R.id.item_group_on_go_group_on).setPadding(itemPadding, 0, itemPadding, 0);
        holder.setText(R.id.item_group_on_go_group_on, "发起砍价");
        holder.getView(R.id.item_group_on_go_group_on).setBackground(buttonBackground);

        // goods_id is stored on the row view, next to the view type set at holder creation, for
        // the click handler to read.
        ViewUtils.setExtraInfo(holder.itemView, dataItem.goods_id);

    }

}
