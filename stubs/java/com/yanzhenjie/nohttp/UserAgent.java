// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: the default
// User-Agent.
package com.yanzhenjie.nohttp;

import android.os.Build;

import java.util.Locale;

/**
 * A browser-like User-Agent built from the device's Android release, locale and model.
 */
public final class UserAgent {
    private static String userAgent;

    private UserAgent() {
    }

    public static String instance() {
        if (userAgent == null) {
            Locale locale = Locale.getDefault();
            userAgent = "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; "
                    + locale.getLanguage().toLowerCase(Locale.ROOT) + "-" + locale.getCountry().toLowerCase(Locale.ROOT)
                    + "; " + Build.MODEL + " Build/" + Build.ID
                    + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";
        }
        return userAgent;
    }
}
