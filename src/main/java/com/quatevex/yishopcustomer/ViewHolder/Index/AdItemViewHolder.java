/*
 * Holds one ad tile: a layout view and a rounded image, both bound from the item view in the
 * constructor so they are set before the holder is used.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

public class AdItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_ad_item_relativeLayout)
    public View layout;

    @BindView(R.id.fragment_index_ad_item_imageView)
    public RoundedImageView imageView;

    public AdItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
