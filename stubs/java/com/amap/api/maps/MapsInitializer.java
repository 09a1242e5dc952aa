/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.MapsInitializer), which is not served. The
 * stand-in map draws no tiles, so the key is only kept.
 */
package com.amap.api.maps;

public class MapsInitializer {
    private static String apiKey;

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
