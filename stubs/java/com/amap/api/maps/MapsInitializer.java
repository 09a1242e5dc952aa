/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.MapsInitializer), which is not served. The
 * stand-in map draws no tiles, so the key is ignored.
 */
package com.amap.api.maps;

public class MapsInitializer {

    public static void setApiKey(String key) {
    }
}
