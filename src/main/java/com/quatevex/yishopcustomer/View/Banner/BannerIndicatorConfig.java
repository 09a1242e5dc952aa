package com.quatevex.yishopcustomer.View.Banner;

import android.view.View;

/**
 * How a Banner shows its indicator and whom it tells of a page tap.
 * style 0 shows no indicator, 3 shows "current/total" at the bottom right, every other value a row
 * of dots at the bottom centre. With a clickListener, a tapped page is tagged VIEW_TYPE_AD with its
 * link as extra info and its index as position, and handed to the listener.
 */
public class BannerIndicatorConfig {

    public int style;
    public View.OnClickListener clickListener;

    public BannerIndicatorConfig(int style, View.OnClickListener clickListener) {
        this.style = style;
        this.clickListener = clickListener;
    }
}
