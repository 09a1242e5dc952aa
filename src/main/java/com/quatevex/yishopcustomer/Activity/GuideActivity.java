package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.GuideFragment;
import com.zhongcizx.www.R;

/**
 * 首次启动的引导页，由 SplashActivity 打开（KEY_GUIDE_IMAGES、KEY_GUIDE_BUTTON），结束后回到启动页继续进入
 */
public class GuideActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFullScreenWindow = true;
        layoutId = R.layout.activity_common_no_toolbar;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CommonFragment createFragment() {
        return new GuideFragment();
    }
}
