/*
 * Opens a share screen whose fragment is chosen from the integer "share_type" extra: 1 selects
 * GoodsShareFragment, 7 selects LiveShareFragment, 10 selects ShortVideoShareFragment, and any
 * other value selects ShareFragment. The choice is made before super.onCreate, and createFragment
 * only returns the stored instance. The live type also applies an immersive window flag when the
 * device has a navigation bar.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsShareFragment;
import com.quatevex.yishopcustomer.Fragment.LiveShareFragment;
import com.quatevex.yishopcustomer.Fragment.ShareFragment;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.ShortVideoShareFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class ShareActivity extends YSCBaseActivity {
    CommonFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra reads as 0 and so gets the generic ShareFragment.
        int shareType = getIntent().getIntExtra("share_type", 0);
        if (shareType == 1) {
            fragment = new GoodsShareFragment();
        } else if (shareType == 7) {
            fragment = new LiveShareFragment();
            setImmersiveMode();
        } else if (shareType == 10) {
            fragment = new ShortVideoShareFragment();
        } else {
            fragment = new ShareFragment();
        }
        // The fragment, layout and no-toolbar flag are all set before super.onCreate runs.
        layoutId = R.layout.activity_common_no_toolbar;
        noToolbar = true;
        super.onCreate(savedInstanceState);

    }

    @Override
    public CommonFragment createFragment() {
        // Returns the fragment picked in onCreate, so it is null if called before that.
        return fragment;
    }

    private void setImmersiveMode() {
        // Devices without a navigation bar keep their window attributes unchanged.
        if (ViewUtils.hasNavigationBar(this)) {
            // 隐藏导航栏
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Assignment replaces any systemUiVisibility flags already in the attributes rather
            // than adding to them.
            attributes.systemUiVisibility = 2050;
            window.setAttributes(attributes);
        }
    }
}
