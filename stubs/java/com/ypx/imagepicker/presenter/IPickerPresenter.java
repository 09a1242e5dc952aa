// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.PickerError;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.data.SelectMode;
import com.ypx.imagepicker.views.PickerUiConfig;

import java.util.ArrayList;

/**
 * What the app supplies to the picker: its looks, image loading, messages, and hooks that may take
 * over a click (returning true).
 */
public interface IPickerPresenter {
    PickerUiConfig getUiConfig(Context context);

    void displayImage(View view, ImageItem item, int size, boolean isThumbnail);

    boolean interceptPickerError(Activity activity, PickerError error);

    DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum scene);

    void tip(Context context, String msg);

    void overMaxCountTip(Context context, int maxCount);

    boolean interceptItemClick(Activity activity, ImageItem item, ArrayList<ImageItem> selectedList, ArrayList<ImageItem> allList,
                               BaseSelectConfig selectConfig, PickerItemAdapter adapter, boolean isClickCheckBox, SelectMode mode);

    boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList);

    boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig);
}
