// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: hands callbacks to
// the main thread.
package com.yanzhenjie.nohttp;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs listener callbacks on the main thread, in the order they were posted.
 */
public final class HandlerDelivery {
    private static Handler handler;

    private HandlerDelivery() {
    }

    public static synchronized void post(Runnable runnable) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }
}
