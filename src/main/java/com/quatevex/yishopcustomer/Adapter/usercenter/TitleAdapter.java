/*
 * Binds TitleModel rows in a grid. Each row gets its title and subtitle, tags for extraInfo, the
 * view type derived from it and the whole model, plus the shared click listener. One of three
 * looks is then chosen: a remote icon when a link is set, a local icon with an optional arrow when
 * the row is editable, and otherwise the log-off layout with the text and icon hidden. The list is
 * typed Object, but every item is cast to TitleModel, so any other type in it throws
 * ClassCastException.
 */
package com.quatevex.yishopcustomer.Adapter.usercenter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.User.TitleModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.List;

public class TitleAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Public and assigned to every bound row's itemView.
     */
    public View.OnClickListener clickListener;

    public TitleAdapter(List<Object> data, View.OnClickListener clickListener) {
        super(R.layout.fragment_user_title_item, data);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be TitleModel instances even though the base adapter is declared over Object.
        TitleModel titleModel = (TitleModel) item;
        helper.setText(R.id.fragment_user_title_titleTextView, titleModel.title);
        helper.setText(R.id.fragment_user_title_subTitleTextView, titleModel.subTitle);
        StringUtil.setExtraInfo(helper.itemView, titleModel.extraInfo);
        // extraInfo is the row's view type, which the click listener reads with getViewType
        ViewUtils.setViewType(helper.itemView, ViewType.fromOrdinal(titleModel.extraInfo));
        // The full model is stored on the view, so the listener can read fields beyond the view
        // type.
        ViewUtils.setExtraInfo(helper.itemView, titleModel);
        helper.itemView.setOnClickListener(clickListener);
        // A non-empty link decides this branch, but the icon image comes from linkImage.
        if (!StringUtil.isEmpty(titleModel.link)) {
            ViewUtils.loadAvatar(helper.itemView.getContext(), titleModel.linkImage,
                (ImageView) helper.getView(R.id.fragment_user_title_iconImageView));
            helper.setVisible(R.id.fragment_user_title_iconImageView, true);
            helper.setVisible(R.id.fragment_user_title_logoff, false);
            helper.setVisible(R.id.fragment_user_title_titleTextView, true);
            helper.setVisible(R.id.fragment_user_title_subTitleTextView, true);
        } else if (titleModel.editable) {
            helper.setVisible(R.id.fragment_user_title_logoff, false);
            helper.setVisible(R.id.fragment_user_title_iconImageView, true);
            helper.setVisible(R.id.fragment_user_title_titleTextView, true);
            helper.setVisible(R.id.fragment_user_title_subTitleTextView, true);

            // A resource id of 0 means no local image, so the icon is removed from layout instead
            // of showing a stale drawable.
            if (titleModel.imageSource != 0) {
                helper.setVisible(R.id.fragment_user_title_iconImageView, true);
                helper.setImageResource(R.id.fragment_user_title_iconImageView, titleModel.imageSource);
            } else {
                helper.setGone(R.id.fragment_user_title_iconImageView, true);
            }
            // extraInfo doubles as the view-type ordinal, so a row whose ordinal is 0 has no
            // destination and shows no arrow.
            if (titleModel.extraInfo == 0) {
                helper.setVisible(R.id.fragment_user_title_arrowImageView, false);
            } else {
                helper.setVisible(R.id.fragment_user_title_arrowImageView, true);
            }
        } else {
            // With no link and not editable, the row shows only the log-off view, and the text,
            // icon and arrow are hidden.
            helper.setVisible(R.id.fragment_user_title_logoff, true);
            helper.setVisible(R.id.fragment_user_title_arrowImageView, false);
            helper.setVisible(R.id.fragment_user_title_iconImageView, false);
            helper.setVisible(R.id.fragment_user_title_titleTextView, false);
            helper.setVisible(R.id.fragment_user_title_subTitleTextView, false);
        }

    }

}
