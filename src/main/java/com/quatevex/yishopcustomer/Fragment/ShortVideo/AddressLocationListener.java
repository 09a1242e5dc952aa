package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.LocationUtils;

import app.resources.util.StringUtil;

/**
 * Location callback that starts a POI search for AddressFragment.
 */
class AddressLocationListener extends LocationUtils.LocationListener.LocationCallback {

    final AddressFragment addressFragment;

    AddressLocationListener(AddressFragment addressFragment) {
        this.addressFragment = addressFragment;
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        // If latitude is empty, both values become "0" so parseDouble gets a number and the
        // search runs at 0,0 instead of throwing.
        if (StringUtil.isEmpty(AppState.getInstance().latitude)) {
            AppState.getInstance().latitude = "0";
            AppState.getInstance().longitude = "0";
        }
        addressFragment.searchPoi(new LatLng(Double.parseDouble(AppState.getInstance().latitude),Double.parseDouble(AppState.getInstance().longitude)), "");
    }
}
