/*
 * Looks up the video section's RecyclerView, layout view and title TextView in a row view and
 * stores them in a VideoViewHolder. It also clears those fields again through ButterKnife's
 * Unbinder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class VideoViewHolder_ViewBinding implements Unbinder {
    private VideoViewHolder target;

    public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from source, so a layout missing any of
        // the three views fails here instead of later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_video_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.relativeLayout = Utils.findRequiredView(source, R.id.fragment_index_video_relative_layout, "field 'relativeLayout'");
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoViewHolder target = this.target;
        // A second unbind call fails fast here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping references to the views.
        target.recyclerView = null;
        target.relativeLayout = null;
        target.textViewTitle = null;
    }
}
