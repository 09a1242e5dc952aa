/*
 * Places RecyclerView items in a vertical grid with the given number of columns and reports no
 * scrolling on either axis, so the grid stays fixed.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

//网格布局，禁止滚动
public class IndexAdFlowLayoutManager extends GridLayoutManager {

    public IndexAdFlowLayoutManager(Context context,int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
