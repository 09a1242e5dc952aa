/*
 * Binds member card rights rows with an icon, a title and a subtitle, and makes only editable rows
 * tappable through the shared clickListener, marked as VIEW_TYPE_BONUS_ITEM.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.User.TitleModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MemberCardRightsAdapter extends BaseQuickAdapter<TitleModel, BaseViewHolder> {
    public View.OnClickListener clickListener;

    public MemberCardRightsAdapter() {
        super(R.layout.fragment_member_card_info_rights);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleModel item) {
        helper.setImageResource(R.id.iv_logo, item.imageSource);
        helper.setText(R.id.tv_title, item.title);
        // A non-zero extraInfo is bolded at its first occurrence in the subtitle, e.g. "Get 20
        // points" with 20 bolds indices 4 to 6; the subtitle must contain those digits, since
        // indexOf returns -1 otherwise.
        if (item.extraInfo != 0) {
            SpannableString spanString = new SpannableString(item.subTitle);
            int start = item.subTitle.indexOf(String.valueOf(item.extraInfo));
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            spanString.setSpan(span, start, start + String.valueOf(item.extraInfo).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_sub_title, spanString);
        } else {
            helper.setText(R.id.tv_sub_title, item.subTitle);
        }

        if (item.editable) {
            ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_BONUS_ITEM);
            helper.itemView.setOnClickListener(clickListener);
        } else {
            // Cleared so a recycled holder does not keep the listener of an earlier editable row.
            helper.itemView.setOnClickListener(null);
        }
    }

}
