/*
 * Shows video frame thumbnails loaded from each item's bitmap, with a selection marker on selected
 * frames.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.VideoFrameModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoFrameAdapter extends BaseQuickAdapter<VideoFrameModel, BaseViewHolder> {

    public VideoFrameAdapter() {
        super(R.layout.item_short_video_frame);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoFrameModel data) {
        ViewUtils.loadImage(getContext(), data.bitmap, (ImageView) holder.getView(R.id.iv_frame),
                R.color.colorThree);
        // Both branches set visibility, so a recycled row never keeps the previous frame's marker.
        if (data.selected) {
            holder.setVisible(R.id.iv_select_tip, true);
        } else {
            holder.setVisible(R.id.iv_select_tip, false);
        }
    }

}
