/*
 * Lays RecyclerView items out left to right and starts a new row when the next item no longer fits
 * inside the padding. The result scrolls vertically within the measured height. onMeasure attaches
 * and measures every item at once and stores each item's frame and the total content height.
 * onLayoutChildren then places those stored views, shifted by scrollOffset, and scrollVerticallyBy
 * moves the attached children. All items stay attached, so no views are recycled while scrolling.
 */
package com.quatevex.yishopcustomer.View;

import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class YSOStoreRegionListFlowLayoutManager extends RecyclerView.LayoutManager {

    private final String TAG = YSOStoreRegionListFlowLayoutManager.class.getName();

    /**
     * Frames indexed by adapter position, in coordinates before scrolling.
     */
    private SparseArray<Rect> childRects = new SparseArray<Rect>();
    /**
     * Views attached during the latest onMeasure, by position; onLayoutChildren reads them from
     * here instead of from the recycler.
     */
    private SparseArray<View> childViews = new SparseArray<View>();
    private int availableWidth;
    private boolean vertical;
    /**
     * After onMeasure this is the bottom of the lowest row minus the top padding, which is the
     * total height of the rows.
     */
    private int contentHeight;
    /**
     * Pixels scrolled down from the top. scrollVerticallyBy keeps this within [0, contentHeight −
     * viewportHeight].
     */
    private int scrollOffset;
    private int viewportHeight;

    public YSOStoreRegionListFlowLayoutManager(boolean vertical) {
        super();
        this.vertical = vertical;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Detaches every view when the adapter changes; the next onMeasure attaches views for the
        // new adapter.
        this.removeAllViews();
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        // If widthSize is 0 here, availableWidth becomes negative and every item starts a new row.
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            Log.d(TAG, "WidthMode is unspecified.");
        }

        //Step 1. 回收并清空所有已添加的view.
        this.removeAndRecycleAllViews(recycler);
        //Step 2. 清空缓存池中的view.
        recycler.clear();
        //Step 3. 清空childViews, 重新测量并放入view
        childViews.clear();
        int widthUsed = getPaddingLeft() + getPaddingRight();
        availableWidth = widthSize - widthUsed;

        int lineTop = getPaddingTop();
        contentHeight = lineTop;
        int lineLeft = getPaddingLeft();

        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            this.addView(child);
            measureChildWithMargins(child, 0, 0);
            childViews.put(i, child);
        }

        //Step 4. 计算所有元素的边框
        for (int i = 0; i < getItemCount(); i++) {

            View child = childViews.get(i);
            int childWidth = this.getDecoratedMeasuredWidth(child);
            int childHeight = this.getDecoratedMeasuredHeight(child);

            // An item wraps when it is wider than the space left in the row, availableWidth −
            // lineLeft. The new row starts at the current bottom of all rows. Example:
            // availableWidth 300, paddingLeft 10 and items 120, 120 and 100 put the third at
            // lineLeft 250, and since 100 > 50 it moves down. An item wider than the row is placed
            // alone at the start of a row.
            if (childWidth > availableWidth - lineLeft) {
                lineLeft = getPaddingLeft();
                lineTop = contentHeight;
            }

            Rect frame = new Rect(lineLeft, lineTop, lineLeft + childWidth, lineTop + childHeight);
            childRects.put(i, frame);
            lineLeft += childWidth;
            // A row is as tall as its tallest item, so shorter items leave a gap below them.
            contentHeight = Math.max(contentHeight, lineTop + childHeight);
        }
        // contentHeight now excludes the getPaddingTop() value, as viewportHeight below excludes getPaddingTop() and
        // getPaddingBottom(), so the scroll range compares like with like.
        contentHeight = contentHeight - this.getPaddingTop();

        //The content height of all items
        int height = contentHeight + this.getPaddingTop() + this.getPaddingBottom();
        // EXACTLY uses the given size and AT_MOST caps the content height at it. UNSPECIFIED keeps
        // the full content height, so the viewport equals the content and no vertical scrolling is
        // possible.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
                height = Math.min(height, heightSize);
                break;
        }

        this.viewportHeight = height - this.getPaddingTop() - this.getPaddingBottom();
        this.setMeasuredDimension(widthSize, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        for (int i = 0; i < getItemCount(); i++) {
            View child = childViews.get(i);
            Rect rect = childRects.get(i);
            // Shifting frames up by scrollOffset keeps the current scroll position across a
            // relayout. Both arrays must hold index i, which the preceding onMeasure fills in.
            this.layoutDecoratedWithMargins(child, rect.left, rect.top - scrollOffset, rect.right, rect.bottom - scrollOffset);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Reports the whole dx as consumed without moving any child.
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = 0;
        // Example: contentHeight 900, viewportHeight 600, scrollOffset 250 and dy 100 give a
        // target of 350, clamped to 300. Children move up by 50 and 50 is consumed.
        int excessHeight = contentHeight - viewportHeight;
        if (excessHeight > 0) {
            // 将滚动位置限制在 [0, excessHeight] 之间
            int targetOffset = scrollOffset + dy;
            if (targetOffset < 0) {
                targetOffset = 0;
            } else if (targetOffset > excessHeight) {
                targetOffset = excessHeight;
            }
            int delta = targetOffset - scrollOffset;
            this.offsetChildrenVertical(-delta);
            scrollOffset += delta;
            consumed = delta;
        }
        // When vertical is false, the clamped amount is returned. When it is true, the full dy is
        // reported as consumed even when the offset was clamped.
        return !vertical ? consumed : dy;
    }
}
