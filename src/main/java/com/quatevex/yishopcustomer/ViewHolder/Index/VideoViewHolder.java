/*
 * Holds a video section: its nested list, a container view and a title, plus a divider decoration
 * built for the list. The constructor binds the fields, disables change animations and prepares
 * the divider without attaching it.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.View.DividerItemDecoration;
import com.zhongcizx.www.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public VideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The divider is only stored here, so a caller must add it to recyclerView before it will
        // draw.
        divider = new DividerItemDecoration(itemView.getContext(), 0);
        divider.setDivider(itemView.getContext().getResources().getDrawable(R.drawable.divider_bg));
    }

    public DividerItemDecoration divider;

    @BindView(R.id.fragment_index_video_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.fragment_index_video_relative_layout)
    public View relativeLayout;

    @BindView(R.id.textViewTitle)
    public TextView textViewTitle;
}
