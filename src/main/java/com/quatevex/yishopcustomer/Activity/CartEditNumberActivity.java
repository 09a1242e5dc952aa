package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.CartEditNumberFragment;
import com.zhongcizx.www.R;

/**
 * 编辑购物车数量的弹窗（CartEditNumberFragment），结果（KEY_GOODS_NUMBER、KEY_CART_NUMBER）返回给打开它的页面
 */
public class CartEditNumberActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFullScreenWindow = true;
        layoutId = R.layout.activity_common_no_toolbar;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CommonFragment createFragment() {
        return new CartEditNumberFragment();
    }
}
