package com.quatevex.yishopcustomer.callback;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    /**
     * Only left, top and right are passed; there is no bottom value.
     */
    void setDrawableBounds(Drawable drawable, int left, int top, int right);

    void setLevel(int level);
}
