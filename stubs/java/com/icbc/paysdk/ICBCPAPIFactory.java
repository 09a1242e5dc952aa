/*
 * Stand-in for the ICBC pay SDK (com.icbc.paysdk.ICBCPAPIFactory), which is not served: makes the
 * API the pay result screen asks.
 */
package com.icbc.paysdk;

import android.app.Activity;

public class ICBCPAPIFactory {
    public ICBCAPI createICBCAPI(Activity activity) {
        return new ICBCAPI();
    }
}
