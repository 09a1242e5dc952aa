package com.quatevex.yishopcustomer.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.ResultFragment;

/**
 * 支付结果：订单号、支付方式等从 intent 的 extras 交给 ResultFragment。
 */
public class ResultActivity extends YSCBaseActivity {

    @Override
    protected CommonFragment createFragment() {
        return new ResultFragment();
    }
}
