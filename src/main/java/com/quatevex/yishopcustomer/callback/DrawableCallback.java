package com.quatevex.yishopcustomer.callback;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    /**
     * The picture flies from startX, startY (window coordinates); score is the goods count shown
     * at the cart.
     */
    void setDrawableBounds(Drawable drawable, int startX, int startY, int score);

    void setLevel(int level);
}
