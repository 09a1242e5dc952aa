/*
 * Passes a successful location fix on to MultiStoreChoiceFragment by calling its
 * requestByLocation; the location object itself goes unused.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.amap.api.location.AMapLocation;
import com.quatevex.yishopcustomer.Util.LocationUtils;

class MultiStoreLocationCallback extends LocationUtils.LocationListener.LocationCallback {
    final MultiStoreChoiceFragment fragment;

    MultiStoreLocationCallback(MultiStoreChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationSuccess(AMapLocation location) {
        fragment.requestByLocation();
    }
}
