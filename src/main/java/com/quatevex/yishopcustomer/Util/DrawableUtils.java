/*
 * Builds a color with a new alpha, and a white rounded card ringed by a shadow made of stacked
 * translucent rounded rectangles, each inset one pixel more than the last.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

/**
 * 带透明度的颜色和阴影背景
 */
public class DrawableUtils {

    /**
     * color 换成 alpha（0 到 1）的透明度
     */
    public static int adjustColorAlpha(float alpha, int color) {
        // The color's own alpha is dropped. For example, alpha 0.5 gives round(127.5) = 128.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 白色圆角卡片，四周是 shadowSize 层逐渐变淡的阴影
     *
     * @param alpha        每层阴影的透明度
     * @param shadowColor  阴影颜色
     * @param cornerRadius 圆角（px）
     * @param shadowSize   阴影宽度（px）
     */
    public static Drawable createLayeredShadowDrawable(float alpha, int shadowColor, int cornerRadius, int shadowSize) {
        // A negative shadowSize counts as 0, which leaves only the white card.
        int layers = Math.max(shadowSize, 0);
        Drawable[] drawables = new Drawable[layers + 1];
        for (int i = 0; i < layers; i++) {
            GradientDrawable shadow = new GradientDrawable();
            shadow.setColor(adjustColorAlpha(alpha, shadowColor));
            // Outer layers get larger radii so the corners stay concentric. With cornerRadius 8
            // and shadowSize 3, the layers have radii 11, 10 and 9, and the card has 8.
            shadow.setCornerRadius(cornerRadius + layers - i);
            drawables[i] = shadow;
        }
        GradientDrawable content = new GradientDrawable();
        content.setColor(Color.WHITE);
        content.setCornerRadius(cornerRadius);
        drawables[layers] = content;
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // Layer i is inset i pixels on every side, so each shadow layer shows as a 1px ring. The
        // same-alpha layers overlap more toward the card, so the shadow darkens inward. With
        // shadowSize 3, the insets are 0, 1 and 2, and 3 for the card.
        for (int i = 0; i <= layers; i++) {
            layerDrawable.setLayerInset(i, i, i, i, i);
        }
        return layerDrawable;
    }
}
