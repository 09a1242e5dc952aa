/*
 * When the location service reports a fix, asks the pickup checkout fragment to request its region
 * name. The fix itself is not passed on.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.amap.api.location.AMapLocation;
import com.quatevex.yishopcustomer.Util.LocationUtils;

class PickupLocationListener extends LocationUtils.LocationListener.LocationCallback {
    final CheckoutPickupFragment pickupFragment;

    PickupLocationListener(CheckoutPickupFragment pickupFragment) {
        this.pickupFragment = pickupFragment;
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        pickupFragment.requestRegionName();
    }
}
