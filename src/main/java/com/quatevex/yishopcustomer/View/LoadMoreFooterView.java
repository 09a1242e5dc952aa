/*
 * Supplies the load-more footer for a BaseLoadMoreView adapter. getRootView builds one FrameLayout
 * holding five TextViews, all GONE, and each getter returns the child for one state by index. The
 * end text is fixed when the root view is built, so a later change to supportName shows only in
 * footers created after it.
 */
package com.quatevex.yishopcustomer.View;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;

import app.resources.util.StringUtil;

/**
 * 列表底部的加载更多：加载中、点击加载、没有更多、加载失败。With showEnd false the end of the list
 * shows nothing; with showTechSupport the end line also names the technical support.
 */
public class LoadMoreFooterView extends BaseLoadMoreView {

    /**
     * Child indexes, in the same order as the texts array in getRootView; changing one means
     * changing the other.
     */
    private static final int LOADING = 0;
    private static final int COMPLETE = 1;
    private static final int END = 2;
    private static final int FAIL = 3;
    /**
     * A blank, padding-free child used as the end view when showEnd is false.
     */
    private static final int END_GONE = 4;

    /**
     * Read at each getLoadEndView call, so setShowEnd affects footers that already exist.
     */
    private boolean showEnd;
    private final boolean showTechSupport;

    public LoadMoreFooterView(boolean showEnd, boolean showTechSupport) {
        this.showEnd = showEnd;
        this.showTechSupport = showTechSupport;
    }

    public void setShowEnd(boolean showEnd) {
        this.showEnd = showEnd;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        String end = "没有更多了";
        // Appended as a second line only when enabled and the name is non-empty.
        if (showTechSupport && !StringUtil.isEmpty(AppState.getInstance().supportName)) {
            end += "\n" + AppState.getInstance().supportName;
        }
        String[] texts = {"正在加载...", "加载更多", end, "加载失败，点击重试", ""};
        int padding = ViewUtils.dpToPx(parent.getContext(), 12);
        for (String text : texts) {
            TextView textView = new TextView(parent.getContext());
            textView.setText(text);
            textView.setTextColor(Color.GRAY);
            textView.setGravity(Gravity.CENTER);
            // The blank END_GONE entry gets no padding, so it takes no height.
            textView.setPadding(0, text.isEmpty() ? 0 : padding, 0, text.isEmpty() ? 0 : padding);
            textView.setVisibility(View.GONE);
            layout.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    private View child(BaseViewHolder holder, int index) {
        return ((ViewGroup) holder.itemView).getChildAt(index);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return child(holder, LOADING);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return child(holder, COMPLETE);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        // Hides whichever end child is not returned, so flipping showEnd never leaves both
        // visible. Example: showEnd false hides END and returns END_GONE.
        child(holder, showEnd ? END_GONE : END).setVisibility(View.GONE);
        return child(holder, showEnd ? END : END_GONE);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return child(holder, FAIL);
    }
}
