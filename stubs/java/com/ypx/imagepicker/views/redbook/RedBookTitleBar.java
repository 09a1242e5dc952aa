// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.views.redbook;

import android.content.Context;
import android.graphics.Color;

import com.ypx.imagepicker.views.wx.WXTitleBar;

/**
 * The picker's title bar in the RedBook look, light words over the dark picker, whose button goes
 * on to the next step.
 */
public class RedBookTitleBar extends WXTitleBar {
    public RedBookTitleBar(Context context) {
        super(context);
        setCompleteText("下一步");
        titleView.setTextColor(Color.WHITE);
        onSelectionChanged(0, 0);
    }
}
