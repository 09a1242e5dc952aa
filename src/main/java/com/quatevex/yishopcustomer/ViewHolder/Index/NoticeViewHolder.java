/*
 * Holds the notice row's marquee, read view and image, and wires the image to a click listener
 * passed in by the creator. The image is tagged with ViewType.VIEW_TYPE_NOTICE through
 * ViewUtils.setViewType before the listener is attached.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.MarqueeView;
import com.quatevex.yishopcustomer.View.ReadView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder {

    public NoticeViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ViewUtils.setViewType(imageView, ViewType.VIEW_TYPE_NOTICE);
        imageView.setOnClickListener(onClickListener);
    }

    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;

    @BindView(R.id.readView)
    public ReadView readView;

    @BindView(R.id.fragment_index_notice_imageView)
    public ImageView imageView;

    /**
     * Starts false, and this class never changes it, so callers must keep it updated.
     */
    public boolean isMarqueeRunning = false;
}
