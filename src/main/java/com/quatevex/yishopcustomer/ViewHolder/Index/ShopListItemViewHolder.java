/*
 * ButterKnife binds all eleven fields in the constructor. None is @Nullable, so every id must be
 * in the row layout. Each field is typed as the class the layout must use for that id, e.g.
 * FlowLayout for the activity tags and RelativeLayout for the whole row, and a view of another
 * class under that id makes the bind fail.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

/**
 * A shop row of the home page's shop list: image, name, distance, rank, sales, start price and activity tags.
 */
public class ShopListItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_shop_list_item_imageView)
    public ImageView imageView;
    @BindView(R.id.fragment_index_shop_list_item_nameTextView)
    public TextView nameTextView;
    @BindView(R.id.fragment_index_shop_list_item_distanceTextView)
    public TextView distanceTextView;
    @BindView(R.id.fragment_index_shop_list_item_location)
    public LinearLayout location;
    @BindView(R.id.fragment_index_shop_list_item_rankImageView)
    public ImageView rankImageView;
    @BindView(R.id.linearlayout_shop_street_sleep)
    public View sleep;
    @BindView(R.id.fragment_index_shop_list_item_saleTextView)
    public TextView saleTextView;
    @BindView(R.id.fragment_index_shop_list_item_relativeLayout)
    public RelativeLayout all;
    @BindView(R.id.flowLayout_shop_activity)
    public FlowLayout flowLayout_shop_activity;
    /**
     * The start price text is bound from the offer price id.
     */
    @BindView(R.id.fragment_index_shop_list_item_offer_priceTextView)
    public TextView start_price;
    @BindView(R.id.linearlayout_index_shop_list_item_rank)
    public View linearlayout_index_shop_list_item_rank;

    public ShopListItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
