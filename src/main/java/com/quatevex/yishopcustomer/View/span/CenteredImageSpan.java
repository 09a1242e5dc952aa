/*
 * Places a resource drawable in text so it sits vertically centred in its line. getSize reports
 * the drawable's right bound as the span width and, when font metrics are passed in, resizes the
 * line from the drawable height; draw shifts the canvas to centre the drawable between the line's
 * top and bottom. Both methods print and swallow any exception.
 */
package com.quatevex.yishopcustomer.View.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 使图片垂直居中
 */
public class CenteredImageSpan extends ImageSpan
{

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint)
    {
        try {
            Drawable b = getDrawable();

            // save and restore keep this translation from shifting later drawing on the same
            // canvas.
            canvas.save();
            int transY = 0;
            // E.g. top 0, bottom 60 and a drawable bottom of 40 give transY = (60 - 40) / 2 + 0 =
            // 10.
            transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm)
    {
        try {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                // E.g. font height 40 and drawable height 48 give ascent -24 - 10 = -34 and
                // descent 24 - 10 = 14.
                fm.ascent = -drHeight / 2 - fontHeight / 4;
                fm.descent = drHeight / 2 - fontHeight / 4;

                fm.top = fm.ascent;
                fm.bottom = drHeight / 2 - fontHeight / 4;
            }

            return rect.right;
        } catch (Exception e) {
            e.printStackTrace();
            return 20;
        }
    }
}
