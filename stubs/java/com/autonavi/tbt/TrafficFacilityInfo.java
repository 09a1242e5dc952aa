/*
 * Stand-in for the AMap navigation SDK (com.autonavi.tbt.TrafficFacilityInfo), which is not served: a
 * navigation event's data, which the app's listener receives and does not read.
 */
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
