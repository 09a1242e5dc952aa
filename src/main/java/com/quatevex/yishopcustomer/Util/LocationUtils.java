/*
 * bindLifecycle must run before startLocation, because the client is built from the bound
 * fragment's context. One client is created lazily, reused across starts and destroyed with the
 * fragment. A successful fix is written to AppState as latitude and longitude strings before the
 * callback sees it.
 */
package com.quatevex.yishopcustomer.Util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * 单次定位：绑定到 Fragment 的生命周期，定位成功后回调 LocationCallback，失败时提示原因
 */
public class LocationUtils {

    private Fragment fragment;

    private AMapLocationClient client;

    private final LocationListener locationListener = new LocationListener();

    /**
     * Fragment 销毁时停止定位
     */
    public void bindLifecycle(Fragment fragment) {
        this.fragment = fragment;
        // Each call adds another observer to the fragment's lifecycle.
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY && client != null) {
                    client.onDestroy();
                    // Cleared so that a later startLocation builds a new client instead of using
                    // the destroyed one.
                    client = null;
                }
            }
        });
    }

    public void setListener(LocationListener.LocationCallback callback) {
        locationListener.callback = callback;
    }

    public void startLocation() {
        if (client == null) {
            // The application context is passed to the client in place of the fragment's context.
            // The fragment must be attached, or getContext returns null and this line throws.
            client = new AMapLocationClient(fragment.getContext().getApplicationContext());
            client.setLocationListener(locationListener);
        }
        // Repeated calls reuse the same client and listener.
        client.startLocation();
    }

    /**
     * 把定位结果交给回调
     */
    public static class LocationListener implements AMapLocationListener {

        /**
         * Set through setListener. When it is null, a fix only updates AppState.
         */
        LocationCallback callback;

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null) {
                return;
            }
            // On failure, the SDK's error text is shown and AppState's coordinates stay unchanged.
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                ToastUtils.showToastText(location.getErrorInfo());
                return;
            }
            // Coordinates are stored as decimal strings.
            AppState.getInstance().latitude = String.valueOf(location.getLatitude());
            AppState.getInstance().longitude = String.valueOf(location.getLongitude());
            if (callback != null) {
                callback.onLocationSuccess(location);
            }
        }

        /**
         * 定位成功
         */
        public abstract static class LocationCallback {
            public abstract void onLocationSuccess(AMapLocation location);
        }
    }
}
