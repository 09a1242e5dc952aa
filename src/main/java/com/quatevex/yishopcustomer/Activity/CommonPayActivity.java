/*
 * Narrows the base activity's fragment factory so each payment screen subclass must return a
 * CommonPayFragment.
 */
package com.quatevex.yishopcustomer.Activity;

import com.quatevex.yishopcustomer.Fragment.CommonPayFragment;

public abstract class CommonPayActivity extends YSCBaseActivity {
    @Override
    public abstract CommonPayFragment createFragment();
}
