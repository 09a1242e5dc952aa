// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * A cell of the picker grid: the item's thumbnail and, when selected, its number in the selection.
 */
public class PickerItemView extends FrameLayout {
    private final ImageView imageView;
    private final TextView orderView;

    public PickerItemView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        orderView = new TextView(context);
        orderView.setTextColor(Color.WHITE);
        orderView.setBackgroundColor(0x80000000);
        orderView.setGravity(Gravity.CENTER);
        addView(orderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * @param order 1-based place in the selection, 0 when not selected
     */
    public void bind(ImageItem item, int order, int size, IPickerPresenter presenter) {
        presenter.displayImage(imageView, item, size, true);
        orderView.setText(order > 0 ? String.valueOf(order) : "");
    }
}
