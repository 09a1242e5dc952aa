// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.views.wx;

import android.content.Context;

import com.ypx.imagepicker.views.base.PreviewControllerView;

/**
 * The preview bar in the WX look: a dark title bar, unless {@link #initTitleBarColor()} is
 * overridden.
 */
public class WXPreviewControllerView extends PreviewControllerView {
    public WXPreviewControllerView(Context context) {
        super(context);
        initTitleBarColor();
    }

    protected void initTitleBarColor() {
        setTitleBarColor(0xFF303030);
    }

    public void setTitleBarColor(int color) {
        setBackgroundColor(color);
    }
}
