/*
 * Full-screen activity without a toolbar that hosts LiveGoodsFragment and, on devices with a
 * navigation bar, hides that bar in immersive mode.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.LiveGoodsFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class LiveGoodsActivity extends YSCBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_common_no_toolbar;
        isFullScreenWindow = true;
        // Runs before super.onCreate and changes only the window's attributes.
        applyImmersiveMode();
        super.onCreate(savedInstanceState);
    }

    private void applyImmersiveMode() {
        if (ViewUtils.hasNavigationBar(this)) {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // With hide-navigation plus immersive, the bar stays hidden and comes back only on a
            // swipe from the screen edge; without a navigation bar the window is left untouched.
            layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return new LiveGoodsFragment();
    }
}
