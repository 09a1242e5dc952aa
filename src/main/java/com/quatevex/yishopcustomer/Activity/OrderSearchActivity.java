/*
 * Order search screen that chooses its search fragment from the KEY_TYPE extra. onCreate reads the
 * type, and createFragment maps it to one of six search fragments, falling back to the base class
 * for any other value.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.ComplaintListFragment;
import com.quatevex.yishopcustomer.Fragment.IntegralBackListSearchFragment;
import com.quatevex.yishopcustomer.Fragment.IntegralOrderListSearchFragment;
import com.quatevex.yishopcustomer.Fragment.OrderFreeSearchFragment;
import com.quatevex.yishopcustomer.Fragment.OrderSearchFragment;
import com.quatevex.yishopcustomer.Fragment.VirtualOrderSearchFragment;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

/**
 * 订单搜索页
 */
public class OrderSearchActivity extends YSCBaseActivity {

    private int searchType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_common_no_toolbar;
        noToolbar = true;
        // A missing extra keeps the default 0, the ordinary order search.
        searchType = getIntent().getIntExtra(RequestKey.KEY_TYPE.getValue(), searchType);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CommonFragment createFragment() {
        if (searchType == 0) { //普通过订单
            return new OrderSearchFragment();
        } else if (searchType == 1) {
            return new OrderFreeSearchFragment();
        } else if (searchType == 2) { //积分商城
            return new IntegralOrderListSearchFragment();
        } else if (searchType == 3) { ///虚拟商品订单
            return new VirtualOrderSearchFragment();
        } else if (searchType == 4) { ///投诉列表
            return new ComplaintListFragment();
        } else if (searchType == 5) { ///积分退货/换货列表
            return new IntegralBackListSearchFragment();
        }
        // Values outside 0 to 5, negatives included, get the base class fragment.
        return super.createFragment();
    }
}
