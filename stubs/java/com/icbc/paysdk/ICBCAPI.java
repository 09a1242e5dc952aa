/*
 * Stand-in for the ICBC pay SDK (com.icbc.paysdk.ICBCAPI), which is not served and whose payment
 * service can't be had. No payment is ever made: every intent handed back is answered as unpaid.
 */
package com.icbc.paysdk;

import android.content.Intent;

import com.icbc.paysdk.model.PayResp;

public class ICBCAPI {
    /**
     * The transaction code of a payment that was not made (only "1" means paid).
     */
    private static final String TRAN_CODE_UNPAID = "0";

    ICBCAPI() {
    }

    public void handleIntent(Intent intent, IPayEventHandler handler) {
        handler.onResp(new PayResp(null, TRAN_CODE_UNPAID, "未支付"));
    }
}
