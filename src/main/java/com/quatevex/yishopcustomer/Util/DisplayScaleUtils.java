/*
 * Rewrites the density values of the application's and the activity's display metrics in place, so
 * that the screen's shorter side measures 360dp while the user's font scale is kept. Only values
 * converted after the call, such as layouts inflated later, use the new density.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 按设计稿宽度（360dp）换算屏幕密度，使各屏幕上的布局宽度一致
 */
public class DisplayScaleUtils {

    private static final float DESIGN_WIDTH_DP = 360f;

    public static void adaptDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // The font scale is taken before density is overwritten, so scaledDensity keeps the user's
        // text size ratio.
        float fontScale = appMetrics.scaledDensity / appMetrics.density;
        float density = Math.min(appMetrics.widthPixels, appMetrics.heightPixels) / DESIGN_WIDTH_DP;
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);

        appMetrics.density = density;
        appMetrics.scaledDensity = density * fontScale;
        appMetrics.densityDpi = densityDpi;

        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = density;
        activityMetrics.scaledDensity = density * fontScale;
        activityMetrics.densityDpi = densityDpi;
    }
}
