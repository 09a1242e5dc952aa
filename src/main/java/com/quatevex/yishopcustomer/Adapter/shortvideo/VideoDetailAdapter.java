/*
 * Binds full-screen short-video pages. Each row sets up a looping player on the video's first
 * path, then its poster, author, title, a description built from text and tag spans, an optional
 * address and topic, and the like and collect icons. Partial updates sent with a Bundle payload
 * refresh only the like or collect icon, so the player is not set up again. When a row leaves the
 * window while holding the source that the shared current player is playing, all videos are
 * released.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JZDataSource;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.JZMediaExo;
import com.quatevex.yishopcustomer.View.ShortVideo.JzvdStdTikTok;
import com.quatevex.yishopcustomer.View.span.SpanFactory;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoDesp;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.VideoDetailModel;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class VideoDetailAdapter extends BaseQuickAdapter<VideoDetailModel, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public VideoDetailAdapter() {
        super(R.layout.item_short_video_video_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoDetailModel data) {
        JzvdStdTikTok videoPlayer = holder.getView(R.id.video_player);
        // Only the first entry of video_path is used, both as the play source and as the base of
        // the poster URL; an empty list makes get(0) throw here.
        JZDataSource dataSourse = new JZDataSource(data.video_info.video_path.get(0));
        dataSourse.looping = true;
        videoPlayer.setUp(dataSourse, 0);
        videoPlayer.setMediaInterface(JZMediaExo.class);
        videoPlayer.startPreloading();
        // The poster URL is the video URL with a fixed suffix appended, loaded with a transparent
        // placeholder.
        ViewUtils.loadImage(getContext(), data.video_info.video_path.get(0) + "!poster.png",
                videoPlayer.posterImageView, R.color.transparent);
        ViewUtils.loadCircleImage(getContext(),
                ViewUtils.getImageUrl(data.video_info.headimg),
                holder.getView(R.id.riv_user_head));
        // The nickname wins, and user_name is shown only when the nickname is empty.
        holder.setText(R.id.tv_user_name,
                StringUtil.isEmpty(data.video_info.nickname) ? data.video_info.user_name : data.video_info.nickname);
        holder.setText(R.id.tv_video_name, data.video_info.video_title);

        TextView descView = holder.getView(R.id.tv_video_content);
        // Cleared first because the view may be recycled, and append would otherwise add to the
        // previous item's text.
        descView.setText("");
        // Tag segments become spans from SpanFactory and other segments stay plain text, appended
        // in list order.
        for (UploadVideoDesp desp : data.video_info.video_desc) {
            if (desp.is_tag) {
                descView.append(SpanFactory.createTagSpan(getContext(), desp));
            } else {
                descView.append(desp.name);
            }
        }
        // LinkMovementMethod lets clickable spans receive taps, and the transparent highlight
        // stops a tapped tag from staying tinted.
        descView.setHighlightColor(Color.TRANSPARENT);
        descView.setMovementMethod(LinkMovementMethod.getInstance());

        if (!StringUtil.isEmpty(data.video_info.publish_address)) {
            holder.setVisible(R.id.group_address, true);
            holder.setText(R.id.tv_address_name, data.video_info.publish_address);
        } else {
            holder.setGone(R.id.group_address, true);
        }

        // Visibility of the topic group depends on catId, while the text shown is catName.
        if (!StringUtil.isEmpty(data.video_info.catId)) {
            holder.setVisible(R.id.group_topic, true);
            holder.setText(R.id.tv_topic_name, data.video_info.catName);
        } else {
            holder.setGone(R.id.group_topic, true);
        }

        // These are the same helpers the payload path uses, so full and partial binds pick
        // identical icons.
        updateLikeIcon(holder, data);
        updateCollectIcon(holder, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoDetailModel data, @NonNull List<?> payloads) {
        // Only the first payload is read and cast to Bundle. Each known key refreshes one icon
        // from the already updated model, and unknown keys are ignored.
        Bundle payload = (Bundle) payloads.get(0);
        for (String key : payload.keySet()) {
            switch (key) {
                case "KEY_LIKE": {
                    updateLikeIcon(holder, data);
                    break;
                }
                case "KEY_COLLECTION": {
                    updateCollectIcon(holder, data);
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void updateLikeIcon(BaseViewHolder holder, VideoDetailModel data) {
        if (data.is_like) {
            holder.setImageResource(R.id.iv_like_tip, R.mipmap.icon_short_video_detail_liked);
        } else {
            holder.setImageResource(R.id.iv_like_tip, R.mipmap.icon_short_video_detail_like);
        }
    }

    private void updateCollectIcon(BaseViewHolder holder, VideoDetailModel data) {
        if (data.is_collection) {
            holder.setImageResource(R.id.iv_collect_tip, R.mipmap.icon_short_video_detail_collected);
        } else {
            holder.setImageResource(R.id.iv_collect_tip, R.mipmap.icon_short_video_detail_collect);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // getViewOrNull lets rows without a player view be skipped instead of failing.
        Jzvd jzvd = holder.getViewOrNull(R.id.video_player);
        if (jzvd == null) {
            return;
        }
        // Release the current player when its recycled view was playing the same source
        if (Jzvd.CURRENT_JZVD != null &&
                jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) &&
                Jzvd.CURRENT_JZVD.screen != 1) Jzvd.releaseAllVideos();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
