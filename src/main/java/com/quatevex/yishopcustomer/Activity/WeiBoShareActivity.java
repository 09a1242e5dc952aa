/*
 * Shares content to Weibo from a list of strings passed in the intent. The fourth entry is an
 * image URL that is loaded first, and the first three go into the Weibo message along with a
 * thumbnail of that image. The share handler is created, registered and sent only once the image
 * callback fires, so the share waits on the download. Weibo's success, cancel and failure
 * callbacks are passed to ViewUtils.notifyShareResult as 1, 3 and 2.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.request.target.CustomTarget;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.WeiboShareUtil;
import com.quatevex.yishopcustomer.constants.RequestKey;
import app.resources.util.StringUtil;

import java.util.ArrayList;

public class WeiBoShareActivity extends YSCBaseActivity implements WbShareCallback {
    private WbShareHandler shareHandler;
    private WeiboMultiMessage message;
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.zhongcizx.www.R.anim.slide_in_left, com.zhongcizx.www.R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the returned intent to the share handler, which reports the outcome through the
        // three callbacks below; the handler is the one set up in onResourceReady.
        shareHandler.doResultIntent(data,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> shareData = getIntent().getStringArrayListExtra(RequestKey.KEY_SHARE_DATA.getValue());
        showLoading();
        ViewUtils.loadBitmap(this, ViewUtils.getImageUrl(shareData.get(3)), new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                Bitmap shareImg = resource;
                // A null bitmap is swapped for the bundled placeholder image, so the thumbnail
                // step has a bitmap to scale.
                if (ViewUtils.isNull(shareImg)) {
                    shareImg = BitmapFactory.decodeResource(getResources(), com.zhongcizx.www.R.mipmap.pl_image);
                }
                // The thumbnail bytes come from toThumbData with 200 by 200, where the WeChat
                // share uses 100 by 100.
                message = WeiboShareUtil.buildMultiMessage(WeiBoShareActivity.this, shareData.get(0), shareData.get(1), shareData.get(2),StringUtil.toThumbData(shareImg, 200, 200));
                shareHandler = new WbShareHandler(WeiBoShareActivity.this);
                shareHandler.registerApp();
                shareHandler.shareMessage(message,true);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed download falls back to the bundled placeholder, so the share still goes out.
                onResourceReady(BitmapFactory.decodeResource(getResources(), com.zhongcizx.www.R.mipmap.pl_image), null);
            }

            @Override
            public void onLoadCleared(Drawable drawable) {
            }
        });

        immersionBar.init();
        overridePendingTransition(com.zhongcizx.www.R.anim.slide_in_right, com.zhongcizx.www.R.anim.slide_out_left);
        // The window spans the full screen width but is only as tall as its content.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public CommonFragment createFragment() {
        // No fragment is hosted; the activity only drives the share.
        return null;
    }

    @Override
    public void onWbShareSuccess() {
       // These result codes match the WeChat share: 1 for success, 3 for cancel, 2 for failure.
       ViewUtils.notifyShareResult(this,1);
    }

    @Override
    public void onWbShareCancel() {
        ViewUtils.notifyShareResult(this,3);
    }

    @Override
    public void onWbShareFail() {
        ViewUtils.notifyShareResult(this,2);
    }
}
