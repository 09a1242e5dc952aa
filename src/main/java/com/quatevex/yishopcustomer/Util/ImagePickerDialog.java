package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.View.ShortVideo.ShortVideoPickerConfig;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 选图片：先问从相册选择还是取消，选中后在相册（可拍照）里选最多 maxCount 张
 */
public class ImagePickerDialog {

    public interface OnImageSelectedListener {
        void onImageSelected(ArrayList<ImageItem> list);
    }

    private final Context context;
    private final Activity activity;
    private final Fragment fragment;
    private final DialogInterface.OnCancelListener cancelListener;
    private final OnImageSelectedListener selectedListener;

    public ImagePickerDialog(Context context, Activity activity, PermissionRequester permissionRequester,
                             DialogInterface.OnCancelListener cancelListener, OnImageSelectedListener selectedListener) {
        this.context = context;
        this.activity = activity;
        this.fragment = null;
        this.cancelListener = cancelListener;
        this.selectedListener = selectedListener;
    }

    public ImagePickerDialog(Context context, Fragment fragment, OnImageSelectedListener selectedListener) {
        this.context = context;
        this.activity = null;
        this.fragment = fragment;
        this.cancelListener = null;
        this.selectedListener = selectedListener;
    }

    public void show(int maxCount) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"从相册选择"}, (dialog, which) -> pick(maxCount))
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(cancelListener)
                .show();
    }

    public void showDialog(int maxCount) {
        show(maxCount);
    }

    private void pick(int maxCount) {
        Activity host = activity != null ? activity : fragment != null ? fragment.getActivity() : (Activity) context;
        ImagePicker.withMulti(new ShortVideoPickerConfig())
                .setMaxCount(maxCount)
                .setShowCamera(true)
                .pick(host, items -> selectedListener.onImageSelected(items));
    }
}
