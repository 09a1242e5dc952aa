/*
 * Adds gaps between grid cells in a RecyclerView and paints them in one solid color.
 * getItemOffsets reserves the space: it reads the span count from a GridLayoutManager or
 * StaggeredGridLayoutManager, splits the horizontal spacing across the columns and gives every row
 * but the last a bottom gap. onDraw then fills a bar of the same thickness below and to the right
 * of each attached child, so the reserved space shows as colored lines. The row and column helpers
 * branch on the layout manager type and, for staggered grids, on orientation.
 */
package com.quatevex.yishopcustomer.Other;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int spacing;

    /**
     * spacing is in pixels and serves both as the gap size and as the bar thickness; the paint is
     * a filled, anti-aliased brush in the divider color.
     */
    public GridSpacingItemDecoration(int spacing, int color) {
        this.spacing = spacing;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Horizontal shares per column: with spacing 30 and 3 spans, averageSpacing is 30*2/3 =
        // 20, so positions 0, 1 and 2 get start/end offsets of 0/20, 10/10 and 20/0, making each
        // gap between neighbors 30 and both outer edges 0.
        super.getItemOffsets(outRect, view, parent, state);
        // 获取view在adapter中的位置
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // 获取列数
        int totalSpanCount = getSpanCount(parent);

        // 获取列表中item的总数
        int itemCount = parent.getAdapter().getItemCount();

        //是否是最后一行
        boolean isLastRow = isLastRow(parent, itemPosition, totalSpanCount, itemCount);

        //是否是最后一列
        boolean isLastColumn = isLastColumn(parent, itemPosition, totalSpanCount, itemCount);

        // 每个item分摊的间距
        int averageSpacing = spacing * (totalSpanCount - 1) / totalSpanCount;

        // 左偏移
        int gridSpacingStart = itemPosition % totalSpanCount * (spacing - averageSpacing);
        // 右偏移
        int gridSpacingEnd = averageSpacing - gridSpacingStart;

        // Despite its name this is the bottom offset: spacing for every row except the one
        // isLastRow reports, so the grid ends with no trailing gap.
        int top = 0;
        if (!isLastRow) {
            // 最后一行不设置底部间距
            top = spacing;
        }
        outRect.set(gridSpacingStart, 0, gridSpacingEnd, top);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    /**
     * 绘制底部和右边分隔线
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int startX = child.getLeft();
            int endX = child.getRight();
            // The bottom bar spans the child's width and starts below its bottom margin.
            int startY = child.getBottom() + params.bottomMargin;
            int endY = startY + spacing;
            if (paint != null) {
                c.drawRect(startX, startY, endX, endY, paint);
            }

            // 绘制右边分隔线
            int startXR = child.getTop();
            // The right bar starts after the child's right margin, is spacing wide and runs from
            // the child's top to spacing below its bottom, so it also fills the corner where two
            // bars meet.
            int  endYR = child.getBottom() + spacing;
            int startYR = child.getRight() + params.rightMargin;
            int endXR = startYR + spacing;

            if (paint != null) {
                c.drawRect(startYR,startXR,endXR,endYR, paint);
            }
        }
    }
    /**
     * 获取列数
     */
    private int getSpanCount(RecyclerView parent) {
        // Stays -1 when the layout manager is neither grid type.
        int spanCount = -1;
        // 列数
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * For a grid or vertical staggered grid, a position is in the last column when pos + 1 is a
     * multiple of spanCount (positions 2, 5, 8 with 3 spans); for a horizontal staggered grid, it
     * is any position past the last full group of spanCount.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            //如果是最后一列，则不需要绘制右边
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                //如果是最后一列，则不需要绘制右边
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                //如果是最后一列，则不需要绘制右边
                if (pos >= childCount) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是最后一行
     *
     * @param spanCount 列数
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Row count rounds up: 7 items in 3 spans give 3 rows, and position 6 sits in row 6/3+1 =
        // 3, so it is the last row.
        if (layoutManager instanceof GridLayoutManager) {
            // 总行数
            int rowCount = childCount % spanCount != 0 ? childCount / spanCount + 1 : childCount / spanCount;
            //如果是最后一行，则不需要绘制底部
            if (rowCount == pos / spanCount + 1) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // The count is cut down to whole groups of spanCount, so with 7 items and 3 spans
                // only position 6 counts as last, and with 6 items none does.
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount) {
                    return true;
                }
            } else {
                // StaggeredGridLayoutManager 且横向滚动
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

}
