/*
 * Stand-in for the UnionPay payment plugin (com.unionpay.UPPayAssistEx), which is not served and
 * whose plugin and payment service can't be had: startPay answers -1, the plugin is not installed,
 * so nothing is paid.
 */
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
