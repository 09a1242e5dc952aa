/*
 * Starts a Tencent share as soon as the screen is created and reports the outcome through
 * ViewUtils.notifyShareResult. onCreate reads the share mode from the intent: mode 0 posts a link
 * to Qzone built from a four-entry string list, and mode 1 shares an image given as a single
 * string extra. The SDK returns its result through onActivityResult, which hands it to
 * Tencent.onActivityResultData with this activity as the IUiListener. The three listener callbacks
 * then pass 1 on completion, 2 on error and 3 on cancel.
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

public class TencentQzoneShareActivity extends YSCBaseActivity implements IUiListener {
    /**
     * Share mode from the KEY_TYPE extra, 0 when the extra is absent; only 0 and 1 start a share,
     * and any other value opens the screen without sharing anything.
     */
    int shareType;

    @Override
    public void finish() {
        super.finish();
        // Reverses the slide-in animation applied at the end of onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the SDK's result back with this activity as listener, which is how onComplete,
        // onCancel and onError come to be invoked.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onCancel() {
        // 分享取消回调
        ViewUtils.notifyShareResult(TencentQzoneShareActivity.this, 3);
    }

    @Override
    public void onComplete(Object arg0) {
        // 分享正常返回回调
        ViewUtils.notifyShareResult(TencentQzoneShareActivity.this, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        shareType = intent.getIntExtra(RequestKey.KEY_TYPE.getValue(), 0);
        if (shareType == 0) {
            ArrayList<String> shareData = intent.getStringArrayListExtra(RequestKey.KEY_SHARE_DATA.getValue());

            ArrayList<String> imageUrls = new ArrayList<>();
            // Entry 3 of the share list is turned into a full image URL, and entries 0 to 2 go to
            // shareLinkToQzone in order, so the list needs at least four entries or get throws.
            imageUrls.add(ViewUtils.getImageUrl(shareData.get(3)));

            QqShareUtils.shareLinkToQzone(TencentQzoneShareActivity.this, shareData.get(0), shareData.get(1), shareData.get(2), imageUrls, this);
        } else if (shareType == 1){
            String extra = intent.getStringExtra(RequestKey.KEY_DATA.getValue());
            QqShareUtils.shareImageToQq(TencentQzoneShareActivity.this, extra, this);
        }

        // Applies the base class's immersionBar setup.
        immersionBar.init();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width but only as tall as the content, so the window is not stretched over the
        // whole screen.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @Override
    public void onError(UiError arg0) {
        // 分享错误回调
        ViewUtils.notifyShareResult(TencentQzoneShareActivity.this, 2);
    }

    @Override
    public CommonFragment createFragment() {
        return null;
    }
}
