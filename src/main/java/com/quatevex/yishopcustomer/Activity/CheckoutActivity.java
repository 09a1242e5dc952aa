package com.quatevex.yishopcustomer.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.CheckoutFragment;

/**
 * 结算页：门店地址（KEY_STORE_URL）等从 intent 的 extras 交给 CheckoutFragment。
 */
public class CheckoutActivity extends YSCBaseActivity {

    @Override
    protected CommonFragment createFragment() {
        return new CheckoutFragment();
    }
}
