// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: its debug log.
package com.yanzhenjie.nohttp;

import android.util.Log;

/**
 * NoHttp's log; writes to logcat under the tag "NoHttp" only when debug is on.
 */
public final class Logger {
    private static final String TAG = "NoHttp";
    private static boolean debug;

    private Logger() {
    }

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void i(Object msg) {
        if (debug) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        if (debug) Log.e(TAG, "", e);
    }
}
