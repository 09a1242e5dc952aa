package com.quatevex.yishopcustomer.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.AccountSecurityFragment;

/**
 * The account security page (AccountSecurityFragment), opened from the user center.
 */
public class AccountSecurityActivity extends YSCBaseActivity {
    @Override
    public CommonFragment createFragment() {
        return new AccountSecurityFragment();
    }
}
