/*
 * Binds notification rows for activity on the user's notes: the actor's avatar and name, the time,
 * the note cover, and a line naming the action. LoadMoreModule enables the adapter library's
 * load-more support.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.NewLikeModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.util.StringUtil;

public class NewLikeAdapter extends BaseQuickAdapter<NewLikeModel, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public NewLikeAdapter() {
        super(R.layout.item_short_video_newlike);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewLikeModel item) {
        // The name falls back to user_name when nickname is empty.
        holder.setText(R.id.tv_user_name, StringUtil.isEmpty(item.nickname) ? item.user_name : item.nickname);
        holder.setText(R.id.tv_time, ViewUtils.formatTime(item.add_time));


        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.headimg), (ImageView) holder.getView(R.id.riv_user_head));
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.video_img), (ImageView) holder.getView(R.id.iv_cover));

        // Only the exact string "1" means a like; any other value, including null, shows the
        // collected text, and calling equals on the literal avoids a null dereference.
        if ("1".equals(item.relation_type)) {
            holder.setText(R.id.tv_type, "点赞了你的笔记");
        } else {
            holder.setText(R.id.tv_type, "收藏了你的笔记");
        }
    }
}
