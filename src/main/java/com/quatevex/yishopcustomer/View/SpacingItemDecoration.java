/*
 * Item decoration that spaces RecyclerView items evenly in grids, staggered grids and lists.
 * getItemOffsets first skips the configured header and footer positions. It then reads the span
 * index, the span count and, for grids, the row from the layout manager; lists get a single
 * trailing gap and return early. Left and right gaps are split so every column gets the same
 * total, and the top gap depends on the row. For staggered grids, the position of a full-span item
 * in the opening row is kept in firstRowPosition across calls and never reset.
 */
package com.quatevex.yishopcustomer.View;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean includeEdge;

    /**
     * grid 头部 header 个数，默认为0
     */
    private int headerCount = 0;

    /**
     * grid 底部 footer 个数，默认为1
     */
    private int footerCount = 1;

    /**
     * grid 列数, 在getItemOffsets()中赋值
     */
    private int spanCount;

    /**
     * Position of the first full-span item found among the first spanCount staggered positions, or
     * -1; it decides which opening-row items get a top gap.
     */
    private int firstRowPosition = -1;

    public SpacingItemDecoration(int spacing) {
        this(spacing, true);
    }

    /**
     * 添加两种类型的间距({@link SpacingItemDecoration}):
     * 1、在所有的item四周添加统一间距
     * 2、除了第一行头部的间距和最后一行底部的间距，item直接间距相等(既水平方向有间距，垂直方向也有间距)
     *
     * @param spacing     间距大小
     * @param includeEdge 间距类型
     */
    public SpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * header and footer 视图不设置间距。
     *
     * @param outRect Item的矩形边界
     * @param view    ItemView
     * @param parent  RecyclerView
     * @param state   RecyclerView的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();

        int adapterPosition = parent.getChildAdapterPosition(view);
        // Example with 10 items, 0 headers and the default 1 footer: positions 0 to 8 get offsets
        // and position 9 gets none. With the default headerCount of 0, a child with no adapter
        // position (-1) also returns here.
        if (adapterPosition < headerCount || adapterPosition > itemCount - 1 - footerCount) {
            return;
        }

        int spanIndex = 0;
        int rowIndex = -1;
        boolean isFullSpan = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it;
        // in the other order, grids would take the list branch.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            int size = ((GridLayoutManager) layoutManager).getSpanCount();
            int spanSize = lookup.getSpanSize(adapterPosition);
            // An item covering 2 of 4 spans is treated as one of 2 equal columns, and its span
            // index is scaled the same way, so span index 2 becomes column 1.
            spanCount = size / spanSize;
            spanIndex = lookup.getSpanIndex(adapterPosition, size) / spanSize;
            // Grid rows count from the first header, so subtracting headerCount makes 0 the first
            // content row; staggered grids leave rowIndex at -1, and that is how the top-gap code
            // tells them apart.
            rowIndex = lookup.getSpanGroupIndex(adapterPosition, size) - headerCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = params.getSpanIndex();
            isFullSpan = params.isFullSpan();
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) { //比如ListView
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // LinearLayout.HORIZONTAL has the same value as LinearLayoutManager.HORIZONTAL, so
            // horizontal lists get a right gap and all others a bottom gap; includeEdge plays no
            // part here.
            if (linearLayoutManager.getOrientation() == LinearLayout.HORIZONTAL) {
                outRect.set(0, 0, spacing, 0);
            } else {
                outRect.set(0, 0, 0, spacing);
            }
            return;
        }

        // From here positions count from the first content item, so the opening-row checks below
        // compare against spanCount.
        adapterPosition -= headerCount;
        if (includeEdge) { //在所有的item四周添加统一间距
            // 两边间距
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                // Example with spacing 30 and 3 columns: columns 0, 1 and 2 get left/right 30/10,
                // 20/20 and 10/30, so the outer edges and every inner gap are 30.
                outRect.left = spacing - spanIndex * spacing / spanCount;
                outRect.right = (spanIndex + 1) * spacing / spanCount;
            }
            // 顶部间距
            if (rowIndex > -1) { // 非瀑布流
                // Only the first content row gets a top gap; since every item also gets a bottom
                // gap, rows are separated by exactly spacing.
                if (rowIndex < 1 && adapterPosition < spanCount) {
                    outRect.top = spacing;
                }
            } else { // 瀑布流
                if (firstRowPosition == -1 && adapterPosition < spanCount && isFullSpan) {
                    firstRowPosition = adapterPosition;
                }
                // Items past the first spanCount, and opening-row items at or after a recorded
                // full-span item, get no top gap; the rest of the opening row gets one.
                if ((firstRowPosition != -1 && adapterPosition >= firstRowPosition) || adapterPosition >= spanCount) {
                } else {
                    outRect.top = spacing;
                }
            }
            // 底部间距一直添加
            outRect.bottom = spacing;
        } else { // 除了第一行的顶部间距,proper itemDecoration
            // 两边间距
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                // The same example without edges gives 0/20, 10/10 and 20/0: inner gaps are still
                // 30 and the outer edges get none.
                outRect.left = spanIndex * spacing / spanCount;
                outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;
            }
            // 顶部间距
            if (rowIndex > -1) { // 非瀑布流(grid)
                // Every row but the first gets a top gap and no item gets a bottom gap, so spacing
                // appears only between rows.
                if (rowIndex >= 1) {
                    outRect.top = spacing;
                }
            } else { // 瀑布流
                if (firstRowPosition == -1 && adapterPosition < spanCount && isFullSpan) {
                    firstRowPosition = adapterPosition;
                }
                // The top gap is skipped only for opening-row positions that are not full span, or
                // are position 0, and only while no full-span item is recorded, or at position 0;
                // every other item gets one.
                if (adapterPosition < spanCount && (!isFullSpan || adapterPosition == 0) && (firstRowPosition == -1 || adapterPosition == 0)) {
                } else {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Each setter returns this so calls can be chained; a new count is used the next time the
     * RecyclerView asks for offsets.
     */
    public SpacingItemDecoration setFooterCount(int footerCount) {
        this.footerCount = footerCount;
        return this;
    }

    public SpacingItemDecoration setHeaderAndFooterCount(int headerCount, int footerCount) {
        this.headerCount = headerCount;
        this.footerCount = footerCount;
        return this;
    }

    public SpacingItemDecoration setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        return this;
    }

}
