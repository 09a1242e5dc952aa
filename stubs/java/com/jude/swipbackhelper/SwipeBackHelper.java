// Stand-in for SwipeBackHelper (com.jude.swipbackhelper), which the registry doesn't serve:
// gives activities a swipe-back page.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one swipe-back page per activity, from onCreate to onDestroy; the page takes its content
 * in onPostCreate.
 */
public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> pages = new HashMap<>();

    public static void onCreate(Activity activity) {
        pages.put(activity, new SwipeBackPage(activity));
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        return pages.get(activity);
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = pages.get(activity);
        if (page != null) page.attach();
    }

    public static void onDestroy(Activity activity) {
        pages.remove(activity);
    }
}
