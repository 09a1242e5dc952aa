// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.views.redbook;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerItemView;

/**
 * The grid cell in the RedBook look.
 */
public class RedBookItemView extends PickerItemView {
    public RedBookItemView(Context context) {
        super(context);
    }
}
