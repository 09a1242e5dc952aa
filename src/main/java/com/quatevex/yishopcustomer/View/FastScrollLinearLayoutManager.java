/*
 * Linear layout manager whose smoothScrollToPosition runs a LinearSmoothScroller at a fixed fast
 * pace. The speed factor is computed once from the screen density and read by every scroller it
 * creates.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 配合RecyclerView使用的LinearLayoutManager，自定义smoothScrollToPosition时的滑动速度，实现快速滚动
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
        // Density times 0.01; calculateSpeedPerPixel later divides it by the density again.
        scrollSpeedFactor = context.getResources().getDisplayMetrics().density * 0.01f;
    }

    private final float scrollSpeedFactor;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                return super.calculateTimeForScrolling(dx);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: with density 3, 0.03 / 3 = 0.01, so a 1000 px scroll
                // takes about 10 ms.
                return scrollSpeedFactor / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Lets the scroller ask this manager which direction the target lies in, which it
                // needs before the target view is laid out.
                return FastScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
