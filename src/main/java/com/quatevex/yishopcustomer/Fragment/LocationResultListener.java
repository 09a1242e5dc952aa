/*
 * Receives a successful location fix and finishes the deferred data request. Coordinates are read
 * from AppState, not from the location argument. If either coordinate is empty or "0", both
 * fragment values become "0". Any pending request is then replayed once with the saved tag.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.amap.api.location.AMapLocation;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.LocationUtils;

import app.resources.util.StringUtil;

class LocationResultListener extends LocationUtils.LocationListener.LocationCallback {

    final  LocationPermissionListener outer;
    LocationResultListener(LocationPermissionListener listener) {
        outer = listener;
    }

    @Override
    public void onLocationSuccess(AMapLocation location) {
        // For latitude "31.2" and longitude "0" the test is true, so both fragment values become
        // "0" rather than a half-valid pair.
        if (StringUtil.isEmpty(AppState.getInstance().latitude) || StringUtil.isEmpty(AppState.getInstance().longitude) || AppState.getInstance().latitude.equals("0") || AppState.getInstance().longitude.equals("0")) {
            outer.owner.latitude = "0";
            outer.owner.longitude = "0";
        } else {
            outer.owner.latitude = AppState.getInstance().latitude;
            outer.owner.longitude = AppState.getInstance().longitude;
        }

        if (outer.owner.pendingRequest) {
            // Clearing the flag first means a second callback finds nothing pending and does not
            // request the data again.
            outer.owner.pendingRequest = false;
            outer.owner.requestData(outer.tag);
        }
    }
}
