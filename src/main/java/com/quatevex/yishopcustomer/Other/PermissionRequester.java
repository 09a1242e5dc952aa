/*
 * Asks for runtime permissions through EasyPermissions and reports the end of each attempt to a
 * SimpleCallback. requestPermissions and requestPermissionsFromFragment store the target, the
 * PermissionRationale and the callback. They then either call back at once or show an explanation
 * dialog whose confirm button starts the system request. The host must forward its permission
 * results to onPermissionsGranted and onPermissionsDenied, which read that stored state, so a new
 * request replaces the state of an earlier one. The callback runs on a grant, on an ordinary
 * refusal and on cancelling the explanation dialog, so it marks completion rather than success.
 */
package com.quatevex.yishopcustomer.Other;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quatevex.yishopcustomer.Util.SharedPreferencesUtil;
import com.quatevex.yishopcustomer.callback.SimpleCallback;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PermissionRequester {

    /**
     * State of the latest request: each request call overwrites it, and the result handlers read
     * it.
     */
    private PermissionRationale rationale;
    private SimpleCallback callback;
    private Activity activity;
    private Fragment fragment;
    private String[] cameraPermissions = {Manifest.permission.CAMERA};
    private String[] contactsPermissions = {Manifest.permission.READ_CONTACTS};
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    private String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * When false, any denial calls back at once instead of offering the app settings screen.
     */
    public boolean settingsEnabled = true;


    static {
        new PermissionRationale(1, "请求照相机权限", null);
        new PermissionRationale(2, "请求定位权限", null);
        new PermissionRationale(3, "请求文件读写权限", null);
    }

    /**
     * The confirm button passes the rationale's request code to EasyPermissions, and that code
     * comes back to the result handlers; the cancel button ends the attempt through the callback.
     */
    private void showRationaleDialog(PermissionRationale rationale, String... perms) {
        AlertDialog.Builder builder;
        // fragment is cleared by an activity request, so it is set only for fragment requests.
        if (this.fragment != null) {
            builder = new AlertDialog.Builder(fragment.getActivity());
        } else {
            builder = new AlertDialog.Builder(activity);
        }
        builder.setTitle("提示");
        builder.setMessage(rationale.getDeniedMessage());
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                getCallback().onDone();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (fragment != null) {
                    EasyPermissions.requestPermissions(fragment, rationale.getRationaleMessage(), rationale.getRequestCode(),
                            perms);
                } else {
                    EasyPermissions.requestPermissions(activity, rationale.getRationaleMessage(), rationale.getRequestCode(),
                            perms);
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Never returns null: with no callback stored, a no-op is created, so the handlers can run
     * even when none was given.
     */
    public SimpleCallback getCallback() {
        if (callback == null) {
            callback = () -> {
            };
        }
        return this.callback;
    }


    public String[] getAudioPermissions() {
        return audioPermissions;
    }

    public String[] getCameraPermissions() {
        return cameraPermissions;
    }

    public String[] getLocationPermissions() {
        return locationPermissions;
    }


    public String[] getContactsPermissions() {
        return contactsPermissions;
    }

    public String[] getStoragePermissions() {
        return storagePermissions;
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Below Android M this does nothing, since the request methods have already called back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("LML", "onPermissionsDenied: " + settingsEnabled);
            if (!settingsEnabled) {
                getCallback().onDone();
                return;
            }
            if (fragment != null) {
                // Only a permanent denial shows the settings dialog; an ordinary denial runs the
                // callback.
                if (EasyPermissions.somePermissionPermanentlyDenied(fragment, perms)) {
                    // The settings dialog is titled with the rationale message and explains with
                    // the denied message plus the settings hint; it carries the rationale's
                    // request code, so the host sees the return from settings under that code.
                    AppSettingsDialog.Builder b = new AppSettingsDialog.Builder(fragment.getActivity());
                    b.setTitle(rationale.getRationaleMessage());
                    b.setRationale(rationale.getDeniedMessage() + rationale.getSettingsMessage());
                    b.setPositiveButton("设置");
                    b.setNegativeButton("取消");
                    b.setRequestCode(rationale.getRequestCode());
                    b.build().show();
                } else {
                    getCallback().onDone();
                }
            } else {
                if (EasyPermissions.somePermissionPermanentlyDenied(activity, perms)) {
                    AppSettingsDialog.Builder b = new AppSettingsDialog.Builder(activity);
                    b.setTitle(rationale.getRationaleMessage());
                    b.setRationale(rationale.getDeniedMessage() + rationale.getSettingsMessage());
                    b.setPositiveButton("设置");
                    b.setNegativeButton("取消");
                    b.setRequestCode(rationale.getRequestCode());
                    b.build().show();
                } else {
                    getCallback().onDone();
                }
            }
        }

    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant calls back only on Android M and later.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getCallback().onDone();
        }
    }

    public void requestPermissions(Activity activity, PermissionRationale perm, SimpleCallback callback, String... perms) {
        this.activity = activity;
        this.fragment = null;
        this.rationale = perm;
        this.callback = callback;

        // Before Android M, permissions are granted at install, so the callback runs at once.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getCallback().onDone();
        } else {
            // No dialog appears when every requested permission is already held.
            if (EasyPermissions.hasPermissions(activity, perms)) {
                getCallback().onDone();
            } else {
                this.showRationaleDialog(perm, perms);
            }
        }
    }


    public void requestPermissionsFromFragment(Fragment fragment, PermissionRationale perm, SimpleCallback callback, String... perms) {
        // Unlike requestPermissions, this leaves activity as it was and sets only fragment, which
        // is the field the dialogs and handlers check.
        this.fragment = fragment;
        this.rationale = perm;
        this.callback = callback;
        // 定位权限：5分钟内不重复请求
        if (perm.getRequestCode() == 2) {
            // Request code 2 marks a location request. The time of each location request is
            // stored, and another request within 300000 ms (5 minutes) calls back without asking.
            // With a stored 1000 and the clock at 200000, 199000 ms have passed, so it returns
            // early; from 301000 on, it asks again and stores the new time.
            String value = SharedPreferencesUtil.getSharedValue(this.fragment.getContext(), "RC_CODE_LOCATION", "0");
            long lastTimePermissionDenied = Long.parseLong(value);
            long now = System.currentTimeMillis();
            long mis = now - lastTimePermissionDenied;
            if (mis < 300000) {
                getCallback().onDone();
                return;
            }
            SharedPreferencesUtil.putSharedValue(this.fragment.getContext(), "RC_CODE_LOCATION", now + "");
        }
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getCallback().onDone();
        } else {
            if (EasyPermissions.hasPermissions(fragment.getContext(), perms)) {
                getCallback().onDone();
            } else {
                this.showRationaleDialog(perm, perms);
            }
        }
    }

    /**
     * Bundles a request code with the texts for the explanation and settings dialogs; a null or
     * empty rationale or denied message keeps the built-in default.
     */
    public static class PermissionRationale {
        private int requestCode;
        private String deniedMessage = "没有请求的权限，此功能无法正常使用";
        private String rationaleMessage = "需要的权限";
        /**
         * Appended to deniedMessage in the settings dialog, which is why it starts with a comma.
         */
        private String settingsMessage = "，打开设置来修改应用权限。";

        public PermissionRationale(int requestCod, String rationaleMessage, String deniedMessage) {
            this.requestCode = requestCod;
            if (!TextUtils.isEmpty(deniedMessage)) {
                this.deniedMessage = deniedMessage;
            }
            if (!TextUtils.isEmpty(rationaleMessage)) {
                this.rationaleMessage = rationaleMessage;
            }
        }

        public int getRequestCode() {
            return requestCode;
        }

        public String getDeniedMessage() {
            return deniedMessage;
        }

        public String getSettingsMessage() {
            return settingsMessage;
        }

        public String getRationaleMessage() {
            return rationaleMessage;
        }
    }
}
