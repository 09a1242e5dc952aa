/*
 * Shows a colored heart image. setColor builds a new bitmap by drawing a base image and then a
 * mask centered on it and tinted with the color, and displays the result; setDrawable displays a
 * resource as is. The source bitmaps, paint and canvas are static, so all instances share them and
 * drawing must stay on one thread.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public class HeartView extends AppCompatImageView {
    /**
     * Decoded once on first use from the resource ids of whichever instance gets there first, then
     * reused by every instance.
     */
    private static Bitmap maskBitmap, baseBitmap;

    private static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private static final Canvas canvas = new Canvas();

    private int maskResId, baseResId;

    public HeartView(Context context) {
        super(context);
    }

    private static Bitmap allocateBitmap(int width, int height) {
        try {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }

        return null;
    }

    public Bitmap createTintedBitmap(int color) {
        if (maskBitmap == null) {
            maskBitmap = BitmapFactory.decodeResource(getResources(), maskResId);
        }
        if(baseBitmap == null){
            baseBitmap = BitmapFactory.decodeResource(getResources(),baseResId);
        }
        Bitmap mask = maskBitmap;
        Bitmap base = baseBitmap;
        Bitmap bitmap = allocateBitmap(base.getWidth(),base.getHeight());

        if (bitmap == null) {
            return null;
        }

        canvas.setBitmap(bitmap);

        canvas.drawBitmap(base,0,0,paint);
        // SRC_ATOP paints the color only where the mask has pixels, keeping the mask's shape and
        // alpha.
        paint.setColorFilter(new PorterDuffColorFilter(color,PorterDuff.Mode.SRC_ATOP));

        // Centers the mask on the base: a 100x100 base with a 60x60 mask places it at (20, 20).
        canvas.drawBitmap(mask,(base.getWidth() -mask.getWidth() ) / 2f,(base.getHeight() -mask.getHeight()) / 2f,paint);
        // Resetting the filter and detaching the bitmap means the next call draws its base
        // unfiltered, and the shared canvas no longer points at this bitmap.
        paint.setColorFilter(null);
        canvas.setBitmap(null);
        return bitmap;
    }

    public void setColor(int color){
        Bitmap bitmap = createTintedBitmap(color);
        Drawable drawable = new BitmapDrawable(getResources(),bitmap);
        setImageDrawable(drawable);
    }

    public void setDrawable(int resId){
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),resId);
        Drawable drawable = new BitmapDrawable(getResources(),bitmap);
        setImageDrawable(drawable);
    }
}
