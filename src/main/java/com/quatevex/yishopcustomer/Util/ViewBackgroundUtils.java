/*
 * Chooses a card background. A shadow takes precedence over a border, and when neither is
 * requested the view is left untouched so the caller can set its own colour.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 模版商品卡片的背景：阴影或边框
 */
public class ViewBackgroundUtils {

    /**
     * @param shadow    阴影
     * @param border    边框
     * @param square    直角
     * @param radiusDp  圆角（dp）
     * @return 设置了背景时为 true，否则由调用方设置纯色背景
     */
    public static boolean applyBackground(View view, boolean shadow, boolean border, boolean square, int radiusDp) {
        // Square cards get radius 0. Otherwise dp is converted to px: 4 dp at density 2.0 gives
        // 4*2+0.5 = 8.5, truncated to 8 px.
        int radius = square ? 0 : ViewUtils.dpToPx(view.getContext(), radiusDp);
        if (shadow) {
            view.setBackground(DrawableUtils.createLayeredShadowDrawable(0.05f, Color.parseColor("#5d717f"), radius, ViewUtils.dpToPx(view.getContext(), 3)));
            return true;
        }
        if (border) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
            // The stroke width of 1 is in raw pixels, not dp, so it stays one pixel thick on every
            // density.
            drawable.setStroke(1, Color.parseColor("#e5e5e5"));
            drawable.setCornerRadius(radius);
            view.setBackground(drawable);
            return true;
        }
        return false;
    }
}
