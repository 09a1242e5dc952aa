package com.quatevex.yishopcustomer.Util;

import android.hardware.Camera;
import android.util.Log;

/**
 * Logs errors the camera reports while the face preview runs.
 */
public class CameraErrorCallback implements Camera.ErrorCallback {
    private static final String TAG = "CameraErrorCallback";

    @Override
    public void onError(int error, Camera camera) {
        Log.e(TAG, "camera error " + error);
    }
}
