/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model.MarkerOptions), which is not served: what a
 * marker is made from.
 */
package com.amap.api.maps.model;

public class MarkerOptions {
    String title;
    String snippet;
    LatLng position;
    boolean draggable;
    BitmapDescriptor icon;
    boolean flat;

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }
}
