package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the goods summary and, below it, the goods details, one after the other.
 */
public class SlideDetailsLayout extends LinearLayout {

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
