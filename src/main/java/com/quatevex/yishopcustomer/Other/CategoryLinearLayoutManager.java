/*
 * A LinearLayoutManager that catches an IndexOutOfBoundsException thrown during the standard
 * layout pass and prints its stack trace, so the RecyclerView keeps running instead of crashing.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CategoryLinearLayoutManager extends LinearLayoutManager {
    public CategoryLinearLayoutManager(Context context) {
        super(context);
    }

    public CategoryLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A failed pass is abandoned, not retried; the next layout request runs the full pass
        // again.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
