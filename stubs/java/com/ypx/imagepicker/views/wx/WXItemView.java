// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.views.wx;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerItemView;

/**
 * The grid cell in the WX look.
 */
public class WXItemView extends PickerItemView {
    public WXItemView(Context context) {
        super(context);
    }
}
