package com.quatevex.yishopcustomer.View.stepview;

import android.graphics.Color;

public class ColorUtil {

    /**
     * The colour with its alpha scaled by factor, e.g. 0.8f makes an opaque colour 80% opaque.
     */
    public static int adjustColor(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
