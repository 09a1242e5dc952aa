/*
 * Clips a view's drawing to rounded corners by giving it a rounded-rectangle outline and turning
 * on outline clipping.
 */
package com.quatevex.yishopcustomer.View.RoundView;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose content is clipped to rounded corners of the given radius (px).
 */
public class RCRelativeLayout extends RelativeLayout {

    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        clipToRoundRect(this, radius);
    }

    /**
     * Package-private so RCImageView can share it. The provider reads the view's current width and
     * height whenever the outline is computed, so the corners follow size changes;
     * setClipToOutline makes drawing respect that outline.
     */
    static void clipToRoundRect(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
