// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A bar of the picker screen; it hears how many items are selected and offers the complete click.
 */
public abstract class PickerControllerView extends FrameLayout {
    protected OnClickListener onCompleteClickListener;

    public PickerControllerView(Context context) {
        super(context);
    }

    public void setOnCompleteClickListener(OnClickListener listener) {
        onCompleteClickListener = listener;
    }

    public abstract void onSelectionChanged(int selectedCount, int maxCount);
}
