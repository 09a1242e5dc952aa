/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.WbSdk), which is not served and whose Weibo app and
 * sign-in service can't be had. The app's settings are taken and ignored.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    public static void install(Context context, AuthInfo info) {
    }
}
