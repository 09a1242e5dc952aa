/*
 * ButterKnife binds the fields when the holder is built, looking up the binding by the runtime
 * class, so a subclass such as GoodsPromotionItemViewHolder gets its own fields bound by this
 * constructor. The name, price, image and tag views are required in every layout used with this
 * holder. The rest are @Nullable, so one holder can serve goods layouts that lack the plus button,
 * the points or full-cut tags, or the total price.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * One goods cell of a goods promotion page.
 */
public class GoodsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_goods_nameTextView)
    public TextView goodsNameTextView;
    @BindView(R.id.fragment_index_goods_priceTextView)
    public TextView goodsPriceTextView;
    @BindView(R.id.fragment_index_goods_thumbImageView)
    public ImageView goodsImageView;
    @BindView(R.id.fragment_index_goods_tag)
    public ImageView goodsImageTag;
    /**
     * From here on, each field is null in layouts without that id, so callers check before use.
     */
    @Nullable
    @BindView(R.id.plus_button)
    public ImageView mPlusButton;
    @Nullable
    @BindView(R.id.relativeLayoutParent)
    public RelativeLayout relativeLayoutParent;
    @Nullable
    @BindView(R.id.layout_integral_tag)
    public View layout_integral_tag;
    @Nullable
    @BindView(R.id.tv_deduction)
    public TextView tv_deduction;
    @Nullable
    @BindView(R.id.tv_give)
    public TextView tv_give;
    @Nullable
    @BindView(R.id.layout_fullcut_tag)
    public View layout_fullcut_tag;
    @Nullable
    @BindView(R.id.tv_fullcut_title)
    public TextView tv_fullcut_title;
    @Nullable
    @BindView(R.id.tv_fullcut_info)
    public TextView tv_fullcut_info;
    @Nullable
    @BindView(R.id.fragment_index_goods_allPriceTextView)
    public TextView goodsAllPriceTextView;

    public GoodsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
