// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry doesn't serve:
// dimension helper.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/**
 * Converts dp to pixels.
 */
public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
