/*
 * Wraps a RecyclerView and its LayoutManager to derive layout bounds: paddings, the right bound,
 * the content width between them, and the corner an item starts from on its side. The static
 * checks decide whether an item lands outside given top and bottom limits.
 */
package com.quatevex.common.View;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutHelper {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    public LayoutHelper(RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    public static boolean hasOffset(PositionParams params) {
        return params.offset > 0;
    }

    /**
     * 右侧区域的item检查是否超出顶部，其他区域的item检查是否超出底部
     */
    public static boolean isOutOfBounds(int offset, int size, int top, int bottom, LayoutItem item) {
        // An item whose position equals its params' positive offset counts as out of bounds
        // whatever the sizes.
        if (hasOffset(item.params)) {
            if (item.position == item.params.offset) {
                return true;
            }
        }

        // RIGHT items overflow when offset minus size passes above top; every other side overflows
        // below bottom, e.g. offset 900, size 200, bottom 1000 is out.
        switch (item.params.side) {
            case RIGHT:
                return offset - size < top;
            default:
                return offset + size > bottom;
        }
    }

    public int getLeftPadding() {
        return recyclerView.getPaddingLeft();
    }

    public int getContentWidth() {
        return getRightBound() - getLeftPadding();
    }

    public int getTopPadding() {
        return layoutManager.getPaddingTop();
    }

    public int getRightBound() {
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    public Point getStartPoint(LayoutItem item) {
        switch (item.params.side) {
            case RIGHT:
                return new Point(getRightBound(), getTopPadding());
            case LEFT:
            default:
                return new Point(getLeftPadding(), getTopPadding());
        }
    }
}
