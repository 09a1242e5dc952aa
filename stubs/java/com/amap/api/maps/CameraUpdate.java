/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdate), which is not served: a camera move,
 * given as the position it ends at.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
