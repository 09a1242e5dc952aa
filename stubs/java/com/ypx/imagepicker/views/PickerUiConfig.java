// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.views;

import android.graphics.Color;

/**
 * The picker's colours and views, as the app's presenter sets them.
 */
public class PickerUiConfig {
    private int pickerBackgroundColor = Color.BLACK;
    private PickerUiProvider pickerUiProvider = new PickerUiProvider();

    public void setThemeColor(int themeColor) {
    }

    public void setShowStatusBar(boolean showStatusBar) {
    }

    public void setStatusBarColor(int statusBarColor) {
    }

    public int getPickerBackgroundColor() {
        return pickerBackgroundColor;
    }

    public void setPickerBackgroundColor(int pickerBackgroundColor) {
        this.pickerBackgroundColor = pickerBackgroundColor;
    }

    public void setPreviewBackgroundColor(int previewBackgroundColor) {
    }

    public void setSingleCropBackgroundColor(int singleCropBackgroundColor) {
    }

    public void setCropViewBackgroundColor(int cropViewBackgroundColor) {
    }

    public void setFolderListOpenDirection(int folderListOpenDirection) {
    }

    public void setFolderListOpenMaxMargin(int folderListOpenMaxMargin) {
    }

    public PickerUiProvider getPickerUiProvider() {
        return pickerUiProvider;
    }

    public void setPickerUiProvider(PickerUiProvider pickerUiProvider) {
        this.pickerUiProvider = pickerUiProvider;
    }
}
