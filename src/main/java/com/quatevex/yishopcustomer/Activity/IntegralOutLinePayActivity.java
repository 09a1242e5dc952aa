/*
 * Activity with a toolbar that hosts IntegralOutLinePayFragment and is titled with the configured
 * points name.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.IntegralOutLinePayFragment;
import com.quatevex.yishopcustomer.Util.AppState;

public class IntegralOutLinePayActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.noToolbar = false;
        super.onCreate(savedInstanceState);
        // The title is the shared integralName followed by "兑换" (exchange), set once
        // super.onCreate has run.
        setTitle(AppState.getInstance().integralName + "兑换");
    }
    @Override
    public CommonFragment createFragment() {
        return new IntegralOutLinePayFragment();
    }
}
