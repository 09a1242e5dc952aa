/*
 * Caps a RecyclerView's measured height at a value set through setMaxHeight, leaving the width and
 * any smaller height as measured; a new value takes effect on the next measure pass.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxLimitRecyclerView extends RecyclerView {

    public MaxLimitRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * Zero or less means no cap.
     */
    private int maxHeight = 0;

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (maxHeight > 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // For example, with maxHeight 600 a measured height of 900 becomes 600, while 500 is
            // kept.
            if (getMeasuredHeight() > maxHeight)
                height = maxHeight;
            setMeasuredDimension(width, height);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
