package com.quatevex.yishopcustomer.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.CartEditNumberFragment;

/**
 * 输入购物车商品数量；CartEditNumberFragment 从 intent 读取参数，把新数量作为结果返回。
 */
public class CartEditNumberActivity extends YSCBaseActivity {

    @Override
    protected CommonFragment createFragment() {
        return new CartEditNumberFragment();
    }
}
