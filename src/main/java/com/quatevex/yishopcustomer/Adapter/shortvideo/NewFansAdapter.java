/*
 * Binds rows of a fans list: avatar, display name, a subtitle, and a status button styled as
 * followed or follow-back. The public showMode field picks the subtitle content and whether the
 * action tip is shown, so it must be set before rows bind. LoadMoreModule enables the adapter
 * library's load-more support.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.NewFansModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.util.StringUtil;

public class NewFansAdapter extends BaseQuickAdapter<NewFansModel, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    /**
     * 显示模式
     */
    public int showMode;

    public NewFansAdapter() {
        super(R.layout.item_short_video_new_fans);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewFansModel item) {

        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.headimg), holder.getView(R.id.riv_user_head));
        // The name falls back to user_name when nickname is empty.
        holder.setText(R.id.tv_user_name, StringUtil.isEmpty(item.nickname) ? item.user_name : item.nickname);
        if (showMode == 1) {

            holder.setGone(R.id.tv_action_tip, true);
            // With video_count 3 and fans_count 10 this yields "笔记·3 | 粉丝·10"; with video_count 0
            // only "粉丝·10" is shown.
            holder.setText(R.id.tv_time, ((item.video_count > 0 ? "笔记·" + item.video_count + " | " : "") + "粉丝·" + item.fans_count));

        } else if (showMode == 2) {

            holder.setGone(R.id.tv_action_tip, true);
            holder.setText(R.id.tv_time, "粉丝·" + item.fans_count);

        } else {

            holder.setGone(R.id.tv_action_tip, false);
            holder.setText(R.id.tv_time, ViewUtils.formatTime(item.add_time));
        }

        // Mode 1 forces the followed style whatever is_follow holds; otherwise the red follow-back
        // style shows when is_follow is false.
        if (item.is_follow || showMode == 1) {
            holder.setText(R.id.tv_status, "已关注");
            holder.setTextColorRes(R.id.tv_status, R.color.colorThree);
            holder.getView(R.id.tv_status).setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(R.color.colorSix, 0.6f, Color.TRANSPARENT, 50f));
        } else {

            holder.setText(R.id.tv_status, "回粉");
            holder.getView(R.id.tv_status).setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(R.color.colorShortVideoRed, 0.6f, Color.TRANSPARENT, 50f));
            holder.setTextColorRes(R.id.tv_status, R.color.colorShortVideoRed);
        }
    }
}
