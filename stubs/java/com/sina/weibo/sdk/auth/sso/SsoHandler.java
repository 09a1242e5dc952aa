/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler), which is not served and whose
 * Weibo app and sign-in service can't be had: a sign-in is answered on the main thread as cancelled
 * by the user; nobody is ever signed in.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        handler.post(listener::cancel);
    }

    /**
     * No Weibo screen was started, so no result is the SDK's: nothing to do.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
