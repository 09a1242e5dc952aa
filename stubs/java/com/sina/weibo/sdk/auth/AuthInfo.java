/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.AuthInfo), which is not served: the app's key,
 * redirect URL and scope, which the stand-in has no use for.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
