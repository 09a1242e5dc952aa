/*
 * Lays RecyclerView items out in one horizontal row in normal order, while both scroll checks
 * return false so the row never scrolls.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

//横向布局，禁止滚动
public class IndexAdColumnLayoutManager extends LinearLayoutManager {

    public IndexAdColumnLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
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
