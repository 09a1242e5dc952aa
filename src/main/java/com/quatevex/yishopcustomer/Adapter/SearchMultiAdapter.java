/*
 * Builds the search page from a flat list of mixed objects: title models, divider models with
 * text, keyword lists, history strings and an Integer that stands for the delete row. getItemType
 * maps each object by its runtime class, registerItemTypes supplies the layouts, and convert casts
 * and binds accordingly. Clickable views are tagged with a view type and position and share
 * onClickListener. titleNotHot is set as a side effect of getItemType, so the hot-keyword layout
 * depends on which titles were typed before that row was bound.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutDividerModel;
import com.quatevex.yishopcustomer.ResponseModel.Search.KeyWordModel;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.ViewModel.SearchTitleModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;

public class SearchMultiAdapter extends MultiItemAdapter {

    // set once a title other than the hot search one is seen; hot keywords then show in a single row
    public boolean titleNotHot = false;

    /**
     * The numbers returned here must match the layouts registered in registerItemTypes and the
     * cases in convert. Any other item gets -1, which has no layout registered here.
     */
    @Override
    public int getItemType(Object item) {
        // Typing any non-hot title sets the flag, and nothing here ever sets it back to false.
        if (item instanceof SearchTitleModel) {
            if (!"hotSearch".equals(((SearchTitleModel) item).titleType)) {
                titleNotHot = true;
            }
            return 0;
        }

        // A CheckoutDividerModel is shown only as its text, in the empty-search layout.
        if (item instanceof CheckoutDividerModel) {
            return 1;
        }

        // Any List counts as type 2, and convert binds it as a list of KeyWordModel.
        if (item instanceof List) {
            return 2;
        }

        if (item instanceof String) {
            return 3;
        }

        // An Integer stands for the delete row, and its value is not used when binding.
        if (item instanceof Integer) {
            return 4;
        }

        return -1;
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(0, R.layout.item_search_title);
        multiTypeDelegate.addItemType(1, R.layout.item_search_empty);
        multiTypeDelegate.addItemType(2, R.layout.item_search_hot);
        multiTypeDelegate.addItemType(3, R.layout.search_activity_parameter_item);
        multiTypeDelegate.addItemType(4, R.layout.item_search_delete);
        return multiTypeDelegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindTitleItem(helper, (SearchTitleModel) item);
                break;
            case 1:
                // The divider type needs no tags or click handling, so only its text is set.
                helper.setText(R.id.tv1, ((CheckoutDividerModel) item).textString);
                break;
            case 2:
                bindHotKeywords(helper, (List<KeyWordModel>) item);
                break;
            case 3:
                bindHistoryItem(helper, (String) item);
                break;
            case 4:
                // The delete row is bound with getItemPosition(item), not with the Integer value itself.
                bindDeleteItem(helper, getItemPosition(item));
                break;
        }
    }

    private void bindTitleItem(BaseViewHolder helper, SearchTitleModel item) {
        helper.setText(R.id.activity_search_history_text_view, item.titleName);
        // Hot titles, and a title where getItemPosition(item) is 0, hide both divider lines and get 15dp top
        // padding. Other titles show the lines and get 10dp.
        if ("hotSearch".equals(item.titleType) || getItemPosition(item) == 0) {
            helper.setGone(R.id.view_line, true);
            helper.setGone(R.id.line, true);
            helper.getView(R.id.activity_search_history_text_view).setPadding(helper.getView(R.id.activity_search_history_text_view).getPaddingLeft(), ViewUtils.dpToPx(getContext(), 15), helper.getView(R.id.activity_search_history_text_view).getPaddingRight(), helper.getView(R.id.activity_search_history_text_view).getPaddingBottom());
        } else {
            helper.setVisible(R.id.view_line, true);
            helper.setVisible(R.id.line, true);
            helper.getView(R.id.activity_search_history_text_view).setPadding(helper.getView(R.id.activity_search_history_text_view).getPaddingLeft(), ViewUtils.dpToPx(getContext(), 10), helper.getView(R.id.activity_search_history_text_view).getPaddingRight(), helper.getView(R.id.activity_search_history_text_view).getPaddingBottom());
        }
    }

    private void bindHotKeywords(BaseViewHolder helper, List<KeyWordModel> keyWordList) {
        // These layout params are shared by every keyword except the last, giving each a 15dp
        // right margin. The last keeps its default params, so the row has no trailing gap. For
        // example, with 3 keywords the first two get the margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int margins = ViewUtils.dpToPx(getContext(), 15);
        lp.setMargins(0, 0, margins, 0);

        ((FlowLayout) helper.getView(R.id.flowLayout_hot)).removeAllViews();
        ((LinearLayout) helper.getView(R.id.LinearLayout_hot)).removeAllViews();

        // Both containers are emptied just above, so a reused holder does not keep old keyword
        // views. When titleNotHot is set, keywords go into a single LinearLayout row. Otherwise
        // they go into a wrapping FlowLayout.
        if (titleNotHot) {
            helper.setVisible(R.id.LinearLayout_hot, true);
            helper.setGone(R.id.flowLayout_hot, true);
        } else {
            helper.setGone(R.id.LinearLayout_hot, true);
            helper.setVisible(R.id.flowLayout_hot, true);
        }

        int length = keyWordList.size();
        for (int i = 0; i < length; i++) {
            // Each keyword gets a freshly built TextView, limited to one line with an ellipsis at
            // the end.
            TextView tv = new TextView(getContext());

            tv.setBackgroundResource(R.drawable.item_background_selector_search);
            tv.setTextColor(getContext().getResources().getColor(R.color.colorTwo));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            int padding = ViewUtils.dpToPx(getContext(), 10);
            tv.setPadding(padding, ViewUtils.dpToPx(getContext(), 4), padding, ViewUtils.dpToPx(getContext(), 4));

            tv.setMaxLines(1);

            tv.setGravity(Gravity.CENTER);

            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setText(keyWordList.get(i).keyword);

            if (titleNotHot) {

                if (i < (length - 1))
                    tv.setLayoutParams(lp);

                ((LinearLayout) helper.getView(R.id.LinearLayout_hot)).addView(tv);
            } else {
                ((FlowLayout) helper.getView(R.id.flowLayout_hot)).addView(tv);
            }

            ViewUtils.setViewType(tv, ViewType.VIEW_TYPE_SEARCH_BUTTON);
            // The position tag is the keyword list's own adapter position, and the extra info is
            // the keyword's index within that list. For example, the third keyword of a list at
            // position 1 is tagged 1 and 2, and the handler needs both to find the keyword.
            StringUtil.setPosition(tv, getItemPosition(keyWordList));
            StringUtil.setExtraInfo(tv, i);
            tv.setOnClickListener(onClickListener);

        }
    }

    /**
     * A history string is tagged with its adapter position, which the click handler can use to
     * look it up.
     */
    private void bindHistoryItem(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv1, item);

        ViewUtils.setViewType(helper.getView(R.id.tv1), ViewType.VIEW_TYPE_SEARCH_BUTTON_HISTORY);
        StringUtil.setPosition(helper.getView(R.id.tv1), getItemPosition(item));

        helper.getView(R.id.tv1).setOnClickListener(onClickListener);
    }

    /*
     * 绑定删除按钮
     * */
    private void bindDeleteItem(BaseViewHolder helper, int index) {
        // The delete row is tagged with the position computed in convert from getItemPosition.
        ViewUtils.setViewType(helper.getView(R.id.linearlayout_delete_search), ViewType.VIEW_TYPE_DELETE);
        StringUtil.setPosition(helper.getView(R.id.linearlayout_delete_search), index);
        helper.getView(R.id.linearlayout_delete_search).setOnClickListener(onClickListener);
    }
}
