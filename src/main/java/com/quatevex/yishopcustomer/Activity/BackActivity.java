package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.BackListFragment;
import com.quatevex.yishopcustomer.Fragment.ComplaintListFragment;
import com.quatevex.yishopcustomer.Fragment.ExchangeListFragment;
import com.quatevex.yishopcustomer.constants.RequestKey;

/**
 * 退款/售后：KEY_TYPE "1" 换货/维修列表，"2" 投诉列表，其余为退款/退货列表
 */
public class BackActivity extends YSCBaseActivity {

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which calls createFragment.
        type = getIntent().getStringExtra(RequestKey.KEY_TYPE.getValue());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CommonFragment createFragment() {
        if ("1".equals(type)) {
            return new ExchangeListFragment();
        } else if ("2".equals(type)) {
            return new ComplaintListFragment();
        }
        return new BackListFragment();
    }
}
