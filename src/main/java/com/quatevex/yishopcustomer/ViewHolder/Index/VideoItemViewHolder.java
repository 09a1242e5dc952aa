/*
 * Holds the image view and container of one list item, which ButterKnife fills from the item view
 * in the constructor.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * One video cover of the home page's video list.
 */
public class VideoItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_videoView)
    public ImageView imageView;
    @BindView(R.id.fragment_index_video_relativeLayout)
    public RelativeLayout layout;

    public VideoItemViewHolder(View itemView) {
        super(itemView);
        // Until this bind runs, both fields are null, and a missing id in the layout makes it
        // throw.
        ButterKnife.bind(this, itemView);
    }
}
