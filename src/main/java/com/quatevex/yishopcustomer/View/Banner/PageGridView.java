package com.quatevex.yishopcustomer.View.Banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid of items that the goods page fills through its adapter and layout manager.
 */
public class PageGridView extends RecyclerView {

    public PageGridView(Context context) {
        super(context);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
