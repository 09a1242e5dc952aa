/*
 * Binds five public view fields for one shop row: the constructor has ButterKnife look up each
 * annotated id in the passed item view, so the fields can be read and set directly once
 * construction returns.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * A shop row of the home page's shop list in the one-per-line style.
 */
public class ShopListPreLineItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_shop_list_item_imageView)
    public ImageView imageView;
    @BindView(R.id.fragment_index_shop_list_item_nameTextView)
    public TextView nameTextView;
    @BindView(R.id.fragment_index_shop_list_item_support_shop_tip)
    public TextView supportShopTip;
    @BindView(R.id.fragment_shop_recommend_num)
    public TextView fragment_shop_recommend_num;
    @BindView(R.id.fragment_index_shop_list_item_relativeLayout)
    public RelativeLayout all;

    public ShopListPreLineItemViewHolder(View itemView) {
        super(itemView);
        // Must run before any field is read, because each @BindView field stays null until this
        // call; a listed id missing from the layout makes the bind throw.
        ButterKnife.bind(this, itemView);
    }
}
