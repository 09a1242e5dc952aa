/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.AMap), which is not served and whose renderer
 * can't be had: the map of a MapView. It keeps the markers and the camera position, reports each
 * camera move to its listener on the main thread, and shows the info window of one marker at a time
 * in the map view. Nothing is drawn and no gesture moves it: only calls do.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;

public class AMap {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Marker> markers = new ArrayList<>();
    private final ArrayList<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindow;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update);
    }

    /**
     * The move ends at once; the listener hears of it on the main thread, as after an animation.
     */
    public void animateCamera(CameraUpdate update) {
        CameraPosition to = update.position;
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom));
        final CameraPosition position = new CameraPosition(to.target, zoom, to.tilt, to.bearing);
        cameraPosition = position;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.add(listener);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * With moveToCenter the camera moves to the middle of the new markers, at the same zoom.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        double latitude = 0, longitude = 0;
        for (MarkerOptions option : options) {
            Marker marker = new Marker(this, option);
            added.add(marker);
            latitude += marker.getPosition().latitude;
            longitude += marker.getPosition().longitude;
        }
        markers.addAll(added);
        if (moveToCenter && !added.isEmpty()) {
            LatLng center = new LatLng(latitude / added.size(), longitude / added.size());
            animateCamera(CameraUpdateFactory.newLatLngZoom(center, cameraPosition.zoom));
        }
        return added;
    }

    /**
     * Removes all markers and the info window.
     */
    public void clear() {
        if (infoWindowMarker != null) {
            infoWindowMarker.hideInfoWindow();
        }
        markers.clear();
    }

    /**
     * Marker.showInfoWindow: the adapter's view (or, failing that, its contents) goes on top of the
     * map view in place of the window shown before. Returns whether a window is shown.
     */
    public boolean showInfoWindow(Marker marker) {
        if (infoWindowMarker != null && infoWindowMarker != marker) {
            infoWindowMarker.hideInfoWindow();
        }
        if (infoWindowAdapter == null || !markers.contains(marker)) {
            return false;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null) {
            return false;
        }
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindow = view;
        infoWindowMarker = marker;
        return true;
    }

    /**
     * Marker.hideInfoWindow.
     */
    public void hideInfoWindow(Marker marker) {
        if (marker != infoWindowMarker) {
            return;
        }
        mapView.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }
}
