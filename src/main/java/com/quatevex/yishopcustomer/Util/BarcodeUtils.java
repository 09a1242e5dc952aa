/*
 * Builds CODE_128 barcode bitmaps, optionally with the content printed as a caption. createBarcode
 * encodes the bars with encodeBitmap, renders the caption through an off-screen TextView in
 * createTextBitmap, and stacks the two with combineBitmaps.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class BarcodeUtils {

    /**
     * Arguments are forwarded by position. hight fills encodeBitmap's width parameter and width
     * fills its height parameter. The caption gets width hight + 40 and height width, and is drawn
     * at y = width. Without a caption, the plain barcode is returned.
     */
    public static Bitmap createBarcode(Context context, String content, int hight, int width, boolean isShowText) {
        Bitmap codeBitmap = encodeBitmap(content, BarcodeFormat.CODE_128, hight, width);
        if (isShowText) {
            //设置显示文字
            Bitmap txtBitmap = createTextBitmap(content, hight + 40, width, context);
            return combineBitmaps(codeBitmap, txtBitmap, new PointF(0, width));
        }
        return codeBitmap;
    }

    /**
     * Returns null when any input is null. The canvas width is the larger of the background width
     * plus a 20-pixel left margin and the foreground's right edge; its height is the two heights
     * added. For example, a 400×100 background and a 300×50 caption at x = 0 give 420×150.
     */
    protected static Bitmap combineBitmaps(Bitmap background, Bitmap foreground, PointF fgPos) {
        if (background == null || foreground == null || fgPos == null) {
            return null;
        }
        Bitmap bgBitmap = Bitmap.createBitmap(Math.max(background.getWidth() + 20, foreground.getWidth() + (int) fgPos.x), background.getHeight() + foreground.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(bgBitmap);
        // The background is drawn 20 pixels from the left, matching the margin added to the canvas
        // width.
        cv.drawBitmap(background, 20, 0, null);
        cv.drawBitmap(foreground, fgPos.x, fgPos.y, null);
        cv.save();
        cv.restore();
        return bgBitmap;
    }

    /**
     * The TextView is never attached to a window, so it is measured with UNSPECIFIED specs and
     * laid out by hand before its drawing cache can be built. The returned bitmap is that view's
     * drawing cache.
     */
    protected static Bitmap createTextBitmap(final String text, int width, int height, Context context) {
        TextView txtView = new TextView(context);
        txtView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        txtView.setText(text);
        txtView.setHeight(height);
        txtView.setGravity(Gravity.CENTER_HORIZONTAL);
        txtView.setWidth(width);
        txtView.setDrawingCacheEnabled(true);
        txtView.setTextColor(Color.BLACK);
        txtView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        txtView.layout(0, 0, txtView.getMeasuredWidth(), txtView.getMeasuredHeight());
        txtView.buildDrawingCache();
        return txtView.getDrawingCache();
    }

    /**
     * @param content 文字内容
     */
    protected static Bitmap encodeBitmap(String content, BarcodeFormat format, int width, int height) {
        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix martix = null;

        try {
            martix = writer.encode(content, format, width, height, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int w = martix.getWidth();
        int h = martix.getHeight();
        int[] pixels = new int[w * h];

        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                if (martix.get(j, i)) {
                    // 0xff000000 is opaque black and -1 is 0xffffffff, opaque white. Index i * w +
                    // j addresses row i, column j.
                    pixels[i * w + j] = 0xff000000;  // 黑色
                } else {
                    pixels[i * w + j] = -1;  // 白色
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
