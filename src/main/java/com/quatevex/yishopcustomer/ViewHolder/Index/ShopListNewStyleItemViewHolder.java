/*
 * Holds the views of one shop row in the newer layout: name, score, send price, distance, a label
 * flow layout and a horizontally scrolling strip of goods. The protected constructor binds all
 * eight fields at once.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

/**
 * These fields are set by ShopListNewStyleItemViewHolder_ViewBinding, through ButterKnife.bind in
 * the constructor.
 */
public class ShopListNewStyleItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.itemRootLayout)
    public ConstraintLayout rootLayout;

    @BindView(R.id.fragment_index_shop_list_item_nameTextView)
    public TextView nameTextView;

    @BindView(R.id.fragment_index_shop_list_item_scoreTextView)
    public TextView scoreTextView;

    @BindView(R.id.fragment_index_shop_list_item_sendPriceTextView)
    public TextView sendPriceTextView;

    @BindView(R.id.fragment_index_shop_list_item_distanceTextView)
    public TextView distanceTextView;

    /**
     * FlowLayout is the app's own View class, so the row layout must use that class at this id.
     */
    @BindView(R.id.fragment_index_shop_list_item_labLayout)
    public FlowLayout labLayout;

    @BindView(R.id.linearlayout_goods)
    public LinearLayout linearlayoutGoods;

    @BindView(R.id.scrollView_goods)
    public HorizontalScrollView scrollViewGoods;

    /**
     * Protected, so it can be called only from subclasses or this package.
     */
    protected ShopListNewStyleItemViewHolder(View view) {
        super(view);
        // This call must follow super. Every field here is bound as required, so a layout lacking
        // any of the eight ids makes construction throw.
        ButterKnife.bind(this, view);
    }
}
