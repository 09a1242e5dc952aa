/*
 * Shows a row of tab titles, marks the selected one and routes taps to a shared listener through
 * view tags. Title width is set when a holder is created: with exactly two or three items the
 * screen width is split evenly, and otherwise the titles wrap their text. Every title is 40 dp
 * high. The data therefore has to be in place before holders are created, or the widths will not
 * match the count.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ViewModel.ExpressFragmentModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.util.StringUtil;

public class ExpressTitleAdapter extends BaseQuickAdapter<ExpressFragmentModel, BaseViewHolder> {
    /**
     * Assign this before binding. Each row view gets it, together with a tab view type and its
     * position.
     */
    public View.OnClickListener itemClickListener;

    public ExpressTitleAdapter() {
        super(R.layout.item_express_title);
    }

    /**
     * Width is fixed here, when the holder is created, from getData().size() at that moment. Binding
     * does not recompute it.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        BaseViewHolder baseViewHolder = super.createBaseViewHolder(view);
        float mScreenWidth = ViewUtils.getScreenWidth(getContext());

        TextView itemTitle = baseViewHolder.getView(R.id.activity_region_selected_item_textView);
        itemTitle.setGravity(Gravity.CENTER);

        // 两个或三个标签时平分屏幕宽度
        LinearLayout.LayoutParams layoutParams;
        if (getData().size() == 2) {
            // For example, a 1080 px wide screen gives each of two titles 540 px, or 360 px each
            // for three. The int cast drops any fraction.
            itemTitle.setWidth((int) (mScreenWidth / 2f));
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewUtils.dpToPx(getContext(), 40f));
            itemTitle.setLayoutParams(layoutParams);
        } else if (getData().size() == 3) {
            itemTitle.setWidth((int) (mScreenWidth / 3f));
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewUtils.dpToPx(getContext(), 40f));
            itemTitle.setLayoutParams(layoutParams);
        } else {
            // With one title, or four or more, the width is left to the text.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewUtils.dpToPx(getContext(), 40f));
            itemTitle.setLayoutParams(layoutParams);
        }
        return baseViewHolder;
    }

    /**
     * The selected state is read from isSelect on every bind. The shared listener gets the tab
     * view type and the getItemPosition(data) position tag from the row view.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExpressFragmentModel data) {
        baseViewHolder.setText(R.id.activity_region_selected_item_textView, data.getName());
        baseViewHolder.getView(R.id.activity_region_selected_item_textView).setSelected(data.isSelect());

        ViewUtils.setViewType(baseViewHolder.itemView, ViewType.VIEW_TYPE_TAB);
        StringUtil.setPosition(baseViewHolder.itemView, getItemPosition(data));
        baseViewHolder.itemView.setOnClickListener(itemClickListener);
    }
}
