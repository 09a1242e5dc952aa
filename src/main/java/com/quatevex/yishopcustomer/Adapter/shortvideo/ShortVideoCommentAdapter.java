/*
 * Binds a comment thread that mixes top-level comments (type 1), replies (type 2) and "show more
 * replies" tip rows (type 3). getItemType picks 1 or 2 from CommentModel.commentLevel and 3 for
 * CommentTipModel. Each comment's text is built in one TextView from an optional reply prefix, the
 * content and the post time, the time drawn as an inline grey image at the end.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Adapter.MultiItemAdapter;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CommentModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CommentTipModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class ShortVideoCommentAdapter extends MultiItemAdapter
        implements LoadMoreModule {
    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        int type = helper.getItemViewType();
        if (type == 3) {
            CommentTipModel commentTipModel = (CommentTipModel) o;
            // The tip's content is the reply count placed in the "展开 N 条回复" text.
            helper.setText(R.id.tv_tip_showmore, "展开 " + commentTipModel.content + " 条回复");
            // While loading, the spinner group replaces the tip text; both branches set both views
            // because holders are reused.
            if ( commentTipModel.loading ) {
                helper.setVisible(R.id.group_loading,true);
                helper.setGone(R.id.tv_tip_showmore, true);
            }
            else {
                helper.setVisible(R.id.tv_tip_showmore,true);
                helper.setGone(R.id.group_loading, true);
            }
        } else if (type == 1 || type == 2) {
            CommentModel model = (CommentModel) o;

            if (model.is_like) {
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_short_video_detail_liked);
            } else {
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_short_video_detail_like);
            }
            helper.setText(R.id.tv_follow_num, String.valueOf(model.like_count));

            helper.setText(R.id.tv_user_name, model.nickname);

            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.headimg), helper.getView(R.id.riv_user_head));

            TextView textView = helper.getView(R.id.tv_comment);
            // Cleared first because everything below appends, and a reused holder still holds the
            // previous comment.
            textView.setText("");
            if (helper.getItemViewType() == 2) {
                // The reply prefix shows only on replies whose reply_id is not "0" and whose
                // reply_user is non-empty; htmlEncode keeps markup in a user name from being read
                // as HTML by fromHtml.
                if (!"0".equals(model.reply_id) && !StringUtil.isEmpty(model.reply_user)) {
                    textView.append(Html.fromHtml("回复 <font color='#999999'>" + TextUtils.htmlEncode(model.reply_user) + "：</font>"));
                }
            }
            // The trailing space separates the content from the time image.
            textView.append(model.content + " ");

            // The formatted time is drawn to a 12dp grey bitmap, and an ImageSpan over the whole
            // string shows that bitmap in place of its characters, aligned to the text baseline.
            SpannableString spannableString = new SpannableString(ViewUtils.formatTime(model.add_time));
            Bitmap textBitmap = ViewUtils.createTextDrawable(spannableString.toString(), Color.parseColor("#999999"), ViewUtils.dpToPx(getContext(), 12));
            spannableString.setSpan(new ImageSpan(getContext(), textBitmap, ImageSpan.ALIGN_BASELINE), 0, spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spannableString);
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(1, R.layout.item_short_video_comment_parent);
        multiTypeDelegate.addItemType(2, R.layout.item_short_video_comment_child);
        multiTypeDelegate.addItemType(3, R.layout.item_short_video_comment_tip);
        return multiTypeDelegate;
    }

    /**
     * 获取子项类型
     *
     * @param item 子项数据
     * @return 子项类型
     */
    @Override
    public int getItemType(Object item) {
        if (item instanceof CommentTipModel) {
            return 3;
        } else if (item instanceof CommentModel) {
            CommentModel model = (CommentModel) item;
            // commentLevel 0 is a top-level comment; any other value is shown as a reply.
            if (model.commentLevel == 0) {
                return 1;
            } else {
                return 2;
            }
        }
        // Other classes get -1, which has no layout here.
        return -1;
    }
}
