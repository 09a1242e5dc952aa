/*
 * ButterKnife binds the three cell views when the holder is built; all are required. They are
 * typed as plain View, so reaching the views inside each cell takes a lookup of their own.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * One page of the goods promotion pager: three goods cells.
 */
public class GoodsPromotionWrapperViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_goods_promotion_firstGoods)
    public View firstGoodsView;
    @BindView(R.id.fragment_index_goods_promotion_secondGoods)
    public View secondGoodsView;
    @BindView(R.id.fragment_index_goods_promotion_thirdGoods)
    public View thirdGoodsView;

    public GoodsPromotionWrapperViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
