// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.views.wx;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerFolderItemView;

/**
 * The folder row in the WX look; the stand-in ignores the colours it is given.
 */
public class WXFolderItemView extends PickerFolderItemView {

    public WXFolderItemView(Context context) {
        super(context);
    }

    public void setIndicatorColor(int indicatorColor) {
    }

    public void setNameTextColor(int nameTextColor) {
    }

    public void setCountTextColor(int countTextColor) {
    }

    public void setDividerColor(int dividerColor) {
    }
}
