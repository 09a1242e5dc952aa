/*
 * Fills and clears VideoItemViewHolder's two fields, imageView and layout.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class VideoItemViewHolder_ViewBinding implements Unbinder {
    private VideoItemViewHolder target;

    public VideoItemViewHolder_ViewBinding(VideoItemViewHolder target, View source) {
        this.target = target;

        // imageView is read from the id fragment_index_videoView and must be an ImageView there. A
        // missing id or another class throws IllegalStateException.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_videoView, "field 'imageView'", ImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.fragment_index_video_relativeLayout, "field 'layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoItemViewHolder target = this.target;
        // A second call throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.layout = null;
    }
}
