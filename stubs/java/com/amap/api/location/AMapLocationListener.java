/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener), which is not
 * served: receives the location client's fixes.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
