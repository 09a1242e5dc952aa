package com.quatevex.yishopcustomer.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.ReachbuyFragment;

/**
 * 即买即收（链接 page/reachbuy/shop_id=n 或 /reachbuy/n.html）：门店 id 在 intent 里交给 ReachbuyFragment。
 */
public class ReachbuyActivity extends YSCBaseActivity {

    @Override
    protected CommonFragment createFragment() {
        return new ReachbuyFragment();
    }
}
