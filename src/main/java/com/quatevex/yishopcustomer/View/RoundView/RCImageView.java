/*
 * Clips this image view to 5dp rounded corners through the outline helper in RCRelativeLayout.
 */
package com.quatevex.yishopcustomer.View.RoundView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to rounded corners (5dp).
 */
public class RCImageView extends AppCompatImageView {

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns 5dp into pixels: 15 px at density 3.
        RCRelativeLayout.clipToRoundRect(this, 5 * getResources().getDisplayMetrics().density);
    }
}
