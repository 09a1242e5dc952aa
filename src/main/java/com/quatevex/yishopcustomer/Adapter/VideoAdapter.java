/*
 * Shows a list of thumbnails taken from a list of URL strings, each item inflated at a fixed
 * itemWidth. onCreateViewHolder sizes the view, marks its image as the video type and attaches the
 * shared clickListener. onBindViewHolder tags the image with parentPosition and its own position,
 * then starts an ImageLoadTask for the URL. The public fields are read during create and bind, so
 * they must be set before the RecyclerView creates or binds items.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.Other.ImageLoadTask;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewHolder.Index.VideoItemViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoItemViewHolder> {
    public int itemWidth;
    public View.OnClickListener clickListener;
    public List<String> videoUrls;
    public int parentPosition;
    public VideoAdapter(List datas, Context context) {
        this.videoUrls = datas;
    }

    @Override
    public void onBindViewHolder(VideoItemViewHolder holder, int position) {
        // The string at this position is the source handed to the image load task below.
        String imageUrl = videoUrls.get(position);

        // The parent position and the position are stored on the image view before the load starts.
        StringUtil.setExtraInfo(holder.imageView, parentPosition);
        StringUtil.setPosition(holder.imageView, position);

        ImageLoadTask imageLoadTask = new ImageLoadTask(holder.imageView);
        imageLoadTask.execute(imageUrl);
    }

    @Override
    public VideoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        ViewGroup view = (ViewGroup) mInflater.inflate(R.layout.fragment_index_video_item, parent, false);

        // Layout params exist because inflate was given the parent with attachToRoot false. If
        // itemWidth is left at its default of 0, every item is zero wide.
        view.getLayoutParams().width = itemWidth;

        VideoItemViewHolder imageItemViewHolder = new VideoItemViewHolder(view);
        // The view type and listener do not vary by position, so they are set once per holder;
        // per-position tags are set in onBindViewHolder.
        ViewUtils.setViewType(imageItemViewHolder.imageView, ViewType.VIEW_TYPE_VIDEO);
        imageItemViewHolder.imageView.setOnClickListener(clickListener);
        return imageItemViewHolder;
    }

    @Override
    public int getItemCount() {
        // The item count is the URL list's size, so videoUrls must be non-null before the adapter
        // is attached.
        return videoUrls.size();
    }
}
