/*
 * Activity without a toolbar whose screen content is the IntegralMallFragment supplied through
 * createFragment.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.IntegralMallFragment;
import com.zhongcizx.www.R;

public class IntegralMallActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // noToolbar and layoutId are set ahead of super.onCreate.
        this.noToolbar = true;
        this.layoutId = R.layout.activity_common_no_toolbar;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CommonFragment createFragment() {
        return new IntegralMallFragment();
    }
}
