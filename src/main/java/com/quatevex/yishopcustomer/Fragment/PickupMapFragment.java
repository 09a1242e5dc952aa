/*
 * Shows an AMap map for choosing a pickup point and keeps custom zoom and my-location buttons in
 * step with the camera. onCreateView does all the setup. It forwards creation to the
 * TextureMapView and jumps to any position saved in AppState. It wires a LocationUtils callback
 * that animates to each fix. It installs one camera listener that enables or disables the zoom
 * buttons and passes the final camera position to an optional CameraChangeListener. The remaining
 * lifecycle callbacks forward to mapView, so they rely on onCreateView having run first.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.LocationUtils;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class PickupMapFragment extends Fragment {

    /**
     * Set in onCreateView from mapView and read by every button handler and by refreshZoom, so
     * none of them may run before the view exists.
     */
    private AMap map;

    /**
     * 地图视图
     */
    private TextureMapView mapView;
    /**
     * 地图缩放按钮
     */
    private ImageView zoomInButton, zoomOutButton;

    /**
     * 我的位置
     */
    private ImageView myLocationButton;

    /**
     * Turns true on the first successful location fix and is never reset here, so callers can tell
     * a real fix from the saved or default camera position.
     */
    public boolean locationReceived = false;

    /**
     * 地图缩放
     */
    private float zoomLevel;

    /**
     * 刷新地图缩放尺寸
     */
    private void refreshZoom() {
        // 以中心点缩放
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, zoomLevel));
    }

    public static PickupMapFragment newInstance() {
        return new PickupMapFragment();
    }

    /**
     * Lets the host react when the user stops moving the map; it receives the same CameraPosition
     * that drives the zoom-button state.
     */
    public interface CameraChangeListener {
        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private CameraChangeListener cameraChangeListener;

    /**
     * May be set at any time because the camera listener checks it on each finish event; passing
     * null stops the forwarding.
     */
    public void setCameraChangeListener(CameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Falls back to mapView.getMap() only while the field is null, so mapView must already have
     * been set by onCreateView.
     */
    public AMap getMap() {
        if (map == null) {
            map = mapView.getMap();
        }
        return map;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pickup_map, container, false);
        mapView = view.findViewById(R.id.map_view);
        zoomOutButton = view.findViewById(R.id.iv_zoom_out);
        zoomInButton = view.findViewById(R.id.iv_zoom_in);

        // 创建地图，将生命周期传递给mapView
        mapView.onCreate(savedInstanceState);

        // 获取AMap对象，需要通过它进行有关操作
        map = mapView.getMap();
        myLocationButton = view.findViewById(R.id.iv_my_location);
        //如果有保存的位置，默认移动到该位置。

        if (!StringUtil.isEmpty(AppState.getInstance().latitude) && !"0".equals(AppState.getInstance().latitude)) {
            // AppState's latitude and longitude must be
            // numeric strings or parseDouble throws. A latitude of "0" counts as no saved
            // position.
            double latitude = Double.parseDouble(AppState.getInstance().latitude);
            double longitude = Double.parseDouble(AppState.getInstance().longitude);
            LatLng latLng = new LatLng(latitude, longitude);
            // Jumps without animation at zoom 14 before any fix arrives; a later fix animates to
            // zoom 15 instead.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        }

        // 定位
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.bindLifecycle(this);
        LocationUtils.LocationListener.LocationCallback locationCallback = new LocationUtils.LocationListener.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                locationReceived = true;
                //缩放地图
                CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(new LatLng(
                                aMapLocation.getLatitude(), aMapLocation
                                .getLongitude()), 15, 0, 0));
                // Each success re-centers at zoom 15 with tilt and bearing 0, replacing whatever
                // zoom the user chose; for example, a fix at 31.2, 121.5 animates the camera to
                // that point at level 15.
                map.animateCamera(cameraUpdate);
            }
        };
        // The callback is attached before the my-location button can call startLocation, so the
        // first fix it triggers already reaches onLocationSuccess.
        locationUtils.setListener(locationCallback);

        // 我的位置
        myLocationButton.setOnClickListener(v -> {
            locationUtils.startLocation();
        });

        // 设置缩放按钮
        zoomInButton.setOnClickListener(v -> {
            // 增加缩放级别
            zoomLevel = map.getCameraPosition().zoom + 1;
            // 如果超过最大缩放，禁用增加按钮
            if (zoomLevel >= map.getMaxZoomLevel()) {
                // Example: at zoom 18.4, if getMaxZoomLevel() returns 19, zoomLevel is 19.4, which
                // is at or above the maximum, so zoom-in is disabled before refreshZoom animates
                // toward it.
                zoomInButton.setEnabled(false);
            }
            // Stepping in always leaves room to step back out, so zoom-out is re-enabled
            // unconditionally.
            zoomOutButton.setEnabled(true); // 启用减少按钮
            refreshZoom();
        });

        zoomOutButton.setOnClickListener(v -> {
            // Mirror of zoom-in: the current zoom minus one, so 14 becomes 13, and zoom-out is
            // disabled once the target is at or below getMinZoomLevel().
            zoomLevel = map.getCameraPosition().zoom - 1;
            // 如果小于最小缩放，禁用减少按钮
            if (zoomLevel <= map.getMinZoomLevel()) {
                zoomOutButton.setEnabled(false);
            }
            zoomInButton.setEnabled(true); // 启用增加按钮
            refreshZoom();
        });

        // 监听地图的缩放级别
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            // 中心点移动时的回调方法
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            // 地图中心点移动结束后的回调方法
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // 根据缩放级别控制不同缩放按钮是否启用
                if (cameraPosition.zoom >= map.getMaxZoomLevel()) {
                    // Runs after every camera move, including gestures and location animations, so
                    // the buttons end up matching the real zoom even when a button handler
                    // predicted it differently.
                    zoomInButton.setEnabled(false);
                    zoomOutButton.setEnabled(true);
                } else if (cameraPosition.zoom <= map.getMinZoomLevel()) {
                    zoomOutButton.setEnabled(false);
                    zoomInButton.setEnabled(true);
                } else {
                    zoomInButton.setEnabled(true);
                    zoomOutButton.setEnabled(true);
                }
                // Forwarded only after the button state is updated; with no listener set, the
                // event stops here.
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(cameraPosition);
                }
            }
        });
        return view;
    }

    /**
     * 销毁地图
     */
    @Override
    public void onDestroy() {
        // Each lifecycle callback below forwards to mapView before calling super, because
        // TextureMapView relies on receiving these calls to pause, resume, save and free its
        // rendering.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 释放缓存
     */
    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    /**
     * 暂停地图的绘制
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * 重新绘制加载地图
     */
    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    /**
     * 保存地图当前的状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The saved map state is what onCreateView later hands back to mapView.onCreate when the
        // fragment is recreated.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
