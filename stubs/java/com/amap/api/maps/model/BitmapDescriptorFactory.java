/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model.BitmapDescriptorFactory), which is not
 * served: makes marker images.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
