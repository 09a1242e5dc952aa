/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model.BitmapDescriptor), which is not served: the
 * image of a marker.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
