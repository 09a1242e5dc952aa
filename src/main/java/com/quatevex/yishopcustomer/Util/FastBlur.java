/*
 * Blurs a bitmap with a separable box blur. A horizontal pass writes into a scratch array, then a
 * vertical pass writes back. Each pass averages alpha, red, green and blue over radius pixels on
 * either side. Near the edges only the pixels that exist are averaged, so borders are not
 * darkened.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Bitmap;

/**
 * 模糊图片（盒式模糊，横竖各一遍），用作分享图的背景
 */
public class FastBlur {

    /**
     * @param source           原图
     * @param radius           模糊半径（像素），小于 1 时原样返回
     * @param canReuseInBitmap 为 true 时直接改原图，否则改一份副本
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // A source that may not be reused, or is immutable, is copied to a mutable ARGB_8888
        // bitmap so that setPixels can write to it. A radius below 1 still returns that copy.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // Rows first: there are h lines, each starting w apart, with points 1 apart. The second
        // call swaps these to columns, which start 1 apart with points w apart.
        boxBlur(pixels, temp, w, h, radius, 1, w);
        boxBlur(temp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 沿一个方向求平均（滑动窗口）：lines 条线，每条 length 个点；step 是线内相邻点的间隔，lineStep 是相邻线的间隔
     */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int radius, int lineStep, int step) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            // This preloads indices 0 to radius-1, so the loop's first add, at index radius,
            // completes the window [0, radius] for i = 0.
            for (int k = 0; k < Math.min(length, radius); k++) {
                int c = in[base + k * step];
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                int add = i + radius;
                if (add < length) {
                    int c = in[base + add * step];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
                // The window for i is [i-radius, i+radius]. With radius 2, i = 0 averages 3
                // points, and a point in the middle of a line averages 5.
                int drop = i - radius - 1;
                if (drop >= 0) {
                    int c = in[base + drop * step];
                    a -= c >>> 24; r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                    count--;
                }
                // Integer division truncates. count never reaches zero, because point i itself is
                // always inside the window.
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
