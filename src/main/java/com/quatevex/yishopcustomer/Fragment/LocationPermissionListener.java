/*
 * Runs once the location permission prompt has finished, and picks one of two paths. If location
 * permission is granted, it starts a location fix whose result goes to LocationResultListener.
 * Otherwise it stores "0" coordinates and replays the fragment's pending data request for the
 * saved tag.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.LocationUtils;
import com.quatevex.yishopcustomer.callback.SimpleCallback;

import pub.devrel.easypermissions.EasyPermissions;

class LocationPermissionListener implements SimpleCallback {

    final GoodsIndexFragment owner;
    /**
     * The tag passed back to requestData when a deferred request is replayed, here or in
     * LocationResultListener.
     */
    final String tag;

    LocationPermissionListener(GoodsIndexFragment fragment, String s) {
        owner = fragment;
        tag = s;
    }

    @Override
    public void onDone() {
        if (EasyPermissions.hasPermissions(owner.getActivity(), owner.permissionCallbacks.getLocationPermissions())) {
            LocationUtils locationUtils = new LocationUtils();
            // Binding to the owner's lifecycle ties the location request to the fragment.
            locationUtils.bindLifecycle(owner);
            locationUtils.setListener(new LocationResultListener(this));
            locationUtils.startLocation();
        } else {
            // Both the fragment and AppState get "0", so later readers of AppState see the same
            // fallback.
            owner.longitude = AppState.getInstance().longitude = "0";
            owner.latitude = AppState.getInstance().latitude = "0";
            if (owner.pendingRequest) {
                // The flag is cleared before the request is made, so each deferral triggers at
                // most one replay.
                owner.pendingRequest = false;
                owner.requestData(tag);
            }
        }
    }
}
