/*
 * Holds the wrapper layout and the image view of a title row. The constructor binds both through
 * ButterKnife so callers can use them as soon as it returns.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class NearShopTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_near_shop_title_wrapperBorderRelativeLayout)
    public RelativeLayout mLayout;
    @BindView(R.id.fragment_index_near_shop_title_moreImageView)
    public ImageView      mImageView;

    public NearShopTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
