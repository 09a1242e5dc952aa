/*
 * Two constructors pick the activity that both the choice dialog and the picker run in. The picked
 * flag, reset on each show, decides when the dismiss listener runs: when the dialog closes without
 * a choice, or after the picker delivers images when the album item was tapped.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.View.PictureDisplay.PickerConfigProvider;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Asks where a picture comes from and opens the image picker with the app's picker looks
 * (PickerConfigProvider); the picked images go to the listener. Closing it without a choice
 * reaches the dismiss listener, when one is given.
 */
public class ImagePickerDialog {

    public interface OnImageSelectedListener {
        void onImageSelected(ArrayList<ImageItem> images);
    }

    private final Activity activity;
    private final OnImageSelectedListener listener;
    private DialogInterface.OnDismissListener dismissListener;
    private boolean picked;

    public ImagePickerDialog(Activity context, Activity host, PermissionRequester permissionRequester,
                             DialogInterface.OnDismissListener dismissListener, OnImageSelectedListener listener) {
        // A given host activity is used in place of context.
        this.activity = host != null ? host : context;
        this.dismissListener = dismissListener;
        this.listener = listener;
    }

    public ImagePickerDialog(Context context, Fragment fragment, OnImageSelectedListener listener) {
        // The fragment's activity is used while the fragment is attached; otherwise context must
        // be an Activity, or the cast throws ClassCastException.
        this.activity = fragment != null && fragment.getActivity() != null ? fragment.getActivity() : (Activity) context;
        // This constructor sets no dismiss listener, so only image results are reported.
        this.listener = listener;
    }

    /**
     * Offers the album; at most maxCount images can be picked.
     */
    public void show(int maxCount) {
        // Reset so that a later show on the same object reports a plain close again.
        picked = false;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"从相册选择"}, (d, which) -> {
                    // Set before the dialog closes after the tap, so the dismiss handler below
                    // skips its call. The dismiss listener then runs only after the picker returns
                    // images.
                    picked = true;
                    ImagePicker.withMulti(new PickerConfigProvider())
                            .setMaxCount(maxCount)
                            .setShowCamera(false)
                            .pick(activity, images -> {
                                if (listener != null) {
                                    listener.onImageSelected(images);
                                }
                                if (dismissListener != null) {
                                    // d is the choice dialog, which is already closed at this
                                    // point.
                                    dismissListener.onDismiss(d);
                                }
                            });
                })
                .setNegativeButton("取消", null)
                .create();
        // Cancel, back and outside touches all arrive here with picked still false.
        dialog.setOnDismissListener(d -> {
            if (!picked && dismissListener != null) {
                dismissListener.onDismiss(d);
            }
        });
        dialog.show();
    }

    /**
     * Same as show.
     */
    public void showDialog(int maxCount) {
        show(maxCount);
    }
}
