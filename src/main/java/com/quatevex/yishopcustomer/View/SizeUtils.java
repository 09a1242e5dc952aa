package com.quatevex.yishopcustomer.View;

import android.content.Context;

public class SizeUtils {

    /**
     * Pixels to dp, e.g. 42 px at density 3 give 14.
     */
    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
