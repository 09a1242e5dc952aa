/*
 * Extends the short-video card list with rows for the followed feed: an empty-state row (type 2),
 * a recommendation title for String items (type 3) and a recommended-user row (type 4) that lays
 * out that user's notes side by side. getItemType and registerItemTypes handle these types first
 * and hand every other item to ShortVideoCardAdapter, which draws the cards (type 1). Each note
 * view inside a type 4 row is tagged with its list entry and clicks on it reach onClick, which
 * reads it back as a CardListModel and opens the video or image-note detail screen.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.ImageNoteDetailFragment;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.VideoDetailFragment;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.AttentionEmtpyModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.RecommentListModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class ShortVideoAttentionAdapter extends ShortVideoCardAdapter
        implements LoadMoreModule, View.OnClickListener {

    /**
     * Width in pixels given to each note view inside a recommended-user row; public so the owner
     * can set it.
     */
    public int itemWidth = 0;

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        int type = helper.getItemViewType();
        if (type == 2) {
            AttentionEmtpyModel model = (AttentionEmtpyModel) o;
            helper.setText(R.id.tv_title, model.title);
            // The subtitle is hidden only when empty.
            helper.setText(R.id.tv_sub_title, model.subTitle);
            // setText runs first so the view always holds the current subtitle even when it is
            // then removed.
            helper.setGone(R.id.tv_sub_title, StringUtil.isEmpty(model.subTitle));
        } else if (type == 4) {
            RecommentListModel model = (RecommentListModel) o;
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.user_info.headimg), helper.getView(R.id.iv_user_head));
            // Falls back to user_name when nickname is empty.
            helper.setText(R.id.tv_user_name, StringUtil.isEmpty(model.user_info.nickname) ? model.user_info.user_name : model.user_info.nickname);
            // Shows the user's note count after the "笔记·" prefix.
            helper.setText(R.id.tv_user_info, "笔记·" + model.video_count);
            helper.getView(R.id.tv_follow).setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(R.color.colorShortVideoRed, 0.8f, Color.TRANSPARENT, 50));

            LinearLayout articleLayout = helper.getView(R.id.layout_article);
            // Old note views are removed first because the holder may be reused; otherwise notes
            // from earlier binds would pile up.
            articleLayout.removeAllViews();
            for (int i = 0; i < model.video_list.size(); i++) {

                // Inflated without a parent; its layout params are supplied when it is added
                // below.
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_short_video_recommend, null, false);
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.video_list.get(i).video_img), contentView.findViewById(R.id.riv_video_cover));
                ((TextView) contentView.findViewById(R.id.tv_video_name)).setText(model.video_list.get(i).video_title);

                // video_type "0" marks a video and shows the play tip; any other value is treated
                // as an image note.
                if ("0".equals(model.video_list.get(i).video_type)) {
                    contentView.findViewById(R.id.iv_video_tip).setVisibility(View.VISIBLE);
                }else {
                    contentView.findViewById(R.id.iv_video_tip).setVisibility(View.GONE);
                }

                // The list entry is attached to the view so onClick can read it back.
                ViewUtils.setExtraInfo(contentView,model.video_list.get(i));
                contentView.setOnClickListener(this);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the first note has no left margin; three notes get 0, 10dp and 10dp.
                if (i == 0) {
                    layoutParams.leftMargin = 0;
                } else {
                    layoutParams.leftMargin = ViewUtils.dpToPx(getContext(), 10);
                }
                articleLayout.addView(contentView, layoutParams);
            }
        } else {
            // Card rows and any unknown types fall through to the parent binder.
            super.convert(helper, o);
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(2, R.layout.item_short_video_attention_empty);
        multiTypeDelegate.addItemType(3, R.layout.item_short_video_attention_recomment_title);
        multiTypeDelegate.addItemType(4, R.layout.item_short_video_attention_recomment_list);
        // The parent adds the card layout (type 1) after this class's own types.
        super.registerItemTypes(multiTypeDelegate);
        return multiTypeDelegate;
    }

    @Override
    public int getItemType(Object o) {
        if (o instanceof AttentionEmtpyModel) {
            return 2;
        } else if (o instanceof String) {
            // Any String item becomes the recommendation title row; the string itself is not
            // bound.
            return 3;
        } else if (o instanceof RecommentListModel) {
            return 4;
        }
        return super.getItemType(o);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps in quick succession are dropped.
        if (ViewUtils.isFastClick()) {
            return;
        }
        CardListModel model = ViewUtils.getExtraInfo(v, CardListModel.class);
        // A video opens the video detail screen; anything else opens the image-note detail screen.
        if ("0".equals(model.video_type)) {
            VideoDetailFragment.startVideoDetail(v.getContext(), model.video_id);
        } else {
            ImageNoteDetailFragment.start(v.getContext(), model.video_id);
        }

    }
}
