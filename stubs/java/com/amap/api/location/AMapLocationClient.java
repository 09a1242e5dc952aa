/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), which is not served
 * and whose positioning device can't be had. startLocation reports one fix to the listener on the
 * main thread: the position the system property "amap.location" gives as "latitude,longitude"
 * (e.g. -Damap.location=30.2741,120.1551), or, without it, a failed fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /**
     * The system property that holds the position to report.
     */
    public static final String LOCATION_PROPERTY = "amap.location";

    /**
     * The error code of a fix that failed for want of the setting.
     */
    private static final int ERROR_NO_LOCATION = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public static void setApiKey(String key) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation location = locate();
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    /**
     * A fix not yet reported is dropped.
     */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("stand-in");
        String setting = System.getProperty(LOCATION_PROPERTY, "");
        String[] parts = setting.split(",");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(ERROR_NO_LOCATION);
            location.setErrorInfo("定位失败：未设置 " + LOCATION_PROPERTY);
        }
        return location;
    }
}
