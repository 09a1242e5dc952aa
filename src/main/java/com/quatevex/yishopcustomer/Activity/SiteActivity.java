/*
 * Hosts SiteFragment on a site page whose back handling depends on a close-button flag in the
 * launch intent. launchSite is the entry point; it packs the flag, site name and site id as
 * extras. With the flag set, a close icon appears and goBack just finishes. Without it, the back
 * key sends the user to the home screen, and goBack opens RootActivity before finishing.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.SiteFragment;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

public class SiteActivity extends YSCBaseActivity {
    private boolean enableCloseButton;
    
    /**
     * 启动站点页，enableCloseButton 为 true 时展示关闭按钮
     */
    public static void launchSite(Context fromContext, boolean enableCloseButton, String siteName, String siteId) {
        fromContext.startActivity(new Intent()
                .putExtra(RequestKey.KEY_ENABLE_CLOSE_BUTTON.getValue(), enableCloseButton)
                .putExtra(RequestKey.KEY_SITE_NAME.getValue(), siteName)
                .putExtra(RequestKey.KEY_SITE_ID.getValue(), siteId)
                .setClass(fromContext, SiteActivity.class));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // 使用关闭图标
        actionBar.setHomeAsUpIndicator(R.mipmap.btn_close_red);

        // 接收 EnableCloseButton 参数，默认不显示关闭按钮
        enableCloseButton = intent.getBooleanExtra(RequestKey.KEY_ENABLE_CLOSE_BUTTON.getValue(), false);
        // The flag defaults to false, which hides the close icon and leaves only the back key and
        // goBack paths.
        actionBar.setDisplayHomeAsUpEnabled(enableCloseButton);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only without a close button is the back key consumed here, sending the user to the home
        // screen in a new task; otherwise super handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !enableCloseButton) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void goBack() {
        // Without a close button, RootActivity is started before this page finishes, so closing it
        // does not leave the user with nothing open.
        if (enableCloseButton) {
            finish();
        } else {
            startActivityAfterCheck(RootActivity.class);
            finish();
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return new SiteFragment();
    }
}
