/*
 * Starts a QQ share as soon as the screen is created and reports the outcome through
 * ViewUtils.notifyShareResult, passing 1, 2 or 3 for complete, error or cancel. onCreate picks a
 * link share (mode 0, from a four-entry string list) or an image share (mode 1, from a single
 * string extra). The SDK result comes back through onActivityResult and is handed to
 * Tencent.onActivityResultData so that this activity's IUiListener callbacks fire. It uses a
 * layout without a toolbar and turns status-bar tinting off.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.zhongcizx.www.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Util.QqShareUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class TencentShareActivity extends YSCBaseActivity implements IUiListener {
    int shareType;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onCancel() {
        // 分享取消回调
        ViewUtils.notifyShareResult(TencentShareActivity.this, 3);
    }

    @Override
    public void onComplete(Object arg0) {
        // 分享正常返回回调
        ViewUtils.notifyShareResult(TencentShareActivity.this, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, the same order the other screens here use when
        // choosing a layout for the base class.
        layoutId = com.zhongcizx.www.R.layout.activity_common_no_toolbar;
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Missing KEY_TYPE reads as 0, a link share; values other than 0 and 1 share nothing.
        shareType = intent.getIntExtra(RequestKey.KEY_TYPE.getValue(), 0);
        if (shareType == 0) {
            ArrayList<String> shareData = intent.getStringArrayListExtra(RequestKey.KEY_SHARE_DATA.getValue());
            // Unlike the Qzone screen, the list is reordered: entries 1 and 2 are passed first,
            // then entry 0, and entry 3 is passed as-is instead of through ViewUtils.getImageUrl.
            // At least four entries are required.
            QqShareUtils.shareLinkToQq(TencentShareActivity.this, shareData.get(1), shareData.get(2), shareData.get(0), shareData.get(3), this);
        } else if (shareType == 1) {
            String extra = intent.getStringExtra(RequestKey.KEY_DATA.getValue());
            QqShareUtils.shareImageToQq(TencentShareActivity.this, extra, this);
        }

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @Override
    public void onError(UiError arg0) {
        // 分享错误回调
        ViewUtils.notifyShareResult(TencentShareActivity.this, 2);
    }

    @Override
    protected boolean canUseStatusBarTint() {
        // Disables the base class's status-bar tint for this screen; the Qzone screen keeps the
        // default and calls immersionBar.init instead.
        return false;
    }

    @Override
    public CommonFragment createFragment() {
        return null;
    }
}
