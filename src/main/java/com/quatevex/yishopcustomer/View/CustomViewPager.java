/*
 * While autoHeight is on, measures each child with unbounded height and sizes the pager to the
 * tallest one as an exact height. onMeasure and adjustHeight share maxChildHeight. Only
 * adjustHeight resets it, so between those calls onMeasure can only raise it. adjustHeight reuses
 * the width spec saved by the last onMeasure, so it needs a measure pass first.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 不定高的ViewPager，根据子页面的高度调整VIewPager本身高度
 */
public class CustomViewPager extends ViewPager {

    private boolean autoHeight = true;
    private int maxChildHeight = 0;

    private int widthMeasureSpec;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void adjustHeight() {
        maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // Only the child at index 0 is measured here, so the new height is that child's height
            // alone.
            if (i < 1) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > maxChildHeight) {
                    maxChildHeight = h;
                }
            }
        }
        int height = maxChildHeight;
        getLayoutParams().height = height;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!autoHeight) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Saved so adjustHeight can measure children outside a layout pass.
            this.widthMeasureSpec = widthMeasureSpec;
            // 子View进行自适应
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > maxChildHeight) {
                    maxChildHeight = h;
                }
            }
            // For example, children of 300 and 450 px give an exact height spec of 450.
            super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY)
            );
        }
    }
}
