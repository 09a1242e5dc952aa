/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth.Tencent), which is not served and whose
 * QQ app and sign-in service can't be had. Sign-in and shares are answered on the main thread as
 * cancelled by the user, through the listener the call passes; nobody is ever signed in.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        cancel(listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    /**
     * No QQ screen was started, so no result is the SDK's: returns false.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void cancel(IUiListener listener) {
        handler.post(listener::onCancel);
    }
}
