/*
 * Paints a view by tiling a drawable resource across its visible area, and switches to a second
 * resource while the view is disabled. setEnabled picks the resource and calls invalidate, and
 * onDraw loads, converts and tiles that resource on every draw.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

/**
 * 红包背景
 */
public class BonusBackgroundView extends View {
    /**
     * Resource that onDraw paints. Because it is public, assigning it directly takes effect on the
     * next redraw.
     */
    public int backgroundRes = R.drawable.fragment_bonus_background;

    public BonusBackgroundView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The drawable is fetched and turned into a bitmap on each draw, because BitmapDrawable
        // needs a bitmap to tile. A null result skips drawing.
        Drawable drawable = ContextCompat.getDrawable(getContext(), backgroundRes);
        if (drawable != null) {
            Bitmap bitmap = ViewUtils.drawableToBitmap(drawable);

            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The bounds come from the canvas clip, so the tiles fill only the region being
            // redrawn and repeat in both directions at the bitmap's size.
            bitmapDrawable.setBounds(canvas.getClipBounds());
            bitmapDrawable.draw(canvas);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            backgroundRes = R.drawable.fragment_bonus_background;
        } else {
            backgroundRes = R.drawable.fragment_bonus_background_disabled;
        }
        super.setEnabled(enabled);
        // invalidate makes onDraw run again with the newly chosen resource.
        invalidate();
    }
}
