/*
 * Sets spacing between RecyclerView items, with one rule for plain linear lists and another for
 * grids. Linear lists get a gap after every item but the last: on the right when horizontal and
 * below when vertical. Any other layout manager is treated as a grid of spanCount columns. Only
 * offsets are set; nothing is drawn.
 */
package com.quatevex.yishopcustomer.Other;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public SpaceItemDecoration(int spanCount, int space, int color) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets start at zero, so without a layout manager the item gets no gap.
        outRect.set(0, 0, 0, 0);

        if (parent.getLayoutManager() == null) {
            return;
        }

        // GridLayoutManager extends LinearLayoutManager, so it has to be excluded here to reach
        // the grid branch.
        if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {

            int itemCount = state.getItemCount() - 1;
            int current = parent.getChildAdapterPosition(view);
            int prevIndexes;

            // 最后一个item不加间距
            if (current < 0 || current > itemCount - 1) {
                // With state.getItemCount() of 10, positions 0 to 8 get the gap; position 9 and a view
                // without an adapter position (-1) get none.
                prevIndexes = 0;
            } else {
                prevIndexes = 1;
            }

            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();

            if (orientation == LinearLayoutManager.HORIZONTAL) {

                if (prevIndexes != 0) {
                    outRect.set(0, 0, space, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }

            } else {
                if (prevIndexes != 0) {
                    outRect.set(0, 0, 0, space);
                } else {
                    outRect.set(0, 0, 0, 0);
                }

            }
            return;
        }


        try {
            int totalCount = parent.getAdapter().getItemCount();
            int itemPosition = parent.getChildAdapterPosition(view);
            int count = (int) Math.ceil((double) (totalCount / spanCount));
            int row = (int) Math.ceil((double) ((itemPosition + 1) / spanCount));

            // 所在列
            int dd = itemPosition % spanCount;

            // Every grid item gets a bottom gap; with spanCount 3 and space 20, columns 0 and 1
            // get 10 on the right and column 2 gets 10 on the left.
            outRect.bottom = space;
            if (dd != spanCount - 1) {
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
            }
        } catch (Exception e) {
            // An exception here leaves whatever offsets were already set.
            e.printStackTrace();
        }
    }
}
