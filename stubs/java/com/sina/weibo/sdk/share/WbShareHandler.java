/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.share.WbShareHandler), which is not served and whose
 * Weibo app can't be had: a share is answered on the main thread as cancelled by the user, to the
 * activity that shares when it is the WbShareCallback (the result the Weibo app would hand it),
 * and to the callback doResultIntent is given.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (activity instanceof WbShareCallback) {
            handler.post(((WbShareCallback) activity)::onWbShareCancel);
        }
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        callback.onWbShareCancel();
    }
}
