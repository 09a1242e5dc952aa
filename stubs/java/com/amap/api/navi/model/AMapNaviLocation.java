/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi.model.AMapNaviLocation), which is not served: a
 * navigation event's data, which the app's listener receives and does not read.
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
