/*
 * Shows a paged list of NewCommentModel rows: the commenter's avatar and name, the formatted time,
 * the comment text and like count, and the cover image of the related video, using one layout for
 * every row.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.NewCommentModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class ShortVideoNewCommentAdapter extends BaseQuickAdapter<NewCommentModel, BaseViewHolder>
        implements LoadMoreModule {
    public ShortVideoNewCommentAdapter() {
        super(R.layout.item_short_video_newcomment);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCommentModel item) {
        // Falls back to user_name when nickname is empty.
        helper.setText(R.id.tv_user_name, StringUtil.isEmpty(item.nickname) ? item.user_name : item.nickname);
        helper.setText(R.id.tv_time, ViewUtils.formatTime(item.add_time));
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.headimg),helper.getView(R.id.riv_user_head));

        // The related video's cover sits beside the comment so the row shows which post it belongs
        // to.
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.video_img), helper.getView(R.id.iv_cover));

        helper.setText(R.id.tv_comment, item.content);
        helper.setText(R.id.tv_like_num, item.like_count);
    }

}
