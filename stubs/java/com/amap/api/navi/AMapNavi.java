/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi.AMapNavi), which is not served and whose
 * navigation service can't be had. The app only hands it the key, which is ignored.
 */
package com.amap.api.navi;

import android.content.Context;

public class AMapNavi {

    public static void setApiKey(Context context, String key) {
    }
}
