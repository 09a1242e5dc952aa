/*
 * Holds an ad column row that contains its own RecyclerView, alongside a layout and an image.
 * After binding, the inner list turns off change animations and does not take part in nested
 * scrolling.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class AdColumnViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_ad_column_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.fragment_index_ad_column_relative_layout)
    public RelativeLayout relativeLayout;

    @BindView(R.id.relativeLayout_root)
    public ImageView mImageView;

    public boolean expanded;

    public RecyclerView.ItemDecoration itemDecoration;

    public AdColumnViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
