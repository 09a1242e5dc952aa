/*
 * Holds the shop logo ImageView of one shop item in a RecyclerView. It is bound through
 * ButterKnife in the constructor, so it is non-null once construction returns.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class IndexTabShopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageViewShopLogo)
    public ImageView imageViewShopLogo;


    public IndexTabShopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
