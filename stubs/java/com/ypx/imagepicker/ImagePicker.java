// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * Entry point of the picker.
 */
public final class ImagePicker {
    private ImagePicker() {
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }
}
