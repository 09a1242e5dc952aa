/*
 * Shares to WeChat in one of two modes picked by the intent's type extra. Type 0 downloads the
 * image at the fourth entry of the share data and shares a web page built from the first three
 * entries with a thumbnail. Type 1 loads a local image file and shares the image itself. Both load
 * paths end in shareToWeixin, which runs only after the bitmap is ready or has failed to load. The
 * outcome arrives later as an EventBus event and is reported through ViewUtils.notifyShareResult,
 * and the activity closes itself when the user comes back to it.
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
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.WeChatShareUtil;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import app.resources.base.EventMessage;
import app.resources.util.StringUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class WeiXinShareActivity extends YSCBaseActivity {
    ArrayList<String> shareData;
    /**
     * scene is passed unchanged to the share call; it defaults to 0 when the intent has no such
     * extra.
     */
    int scene;
    int type;
    Bitmap image;
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.zhongcizx.www.R.anim.slide_in_left, com.zhongcizx.www.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = com.zhongcizx.www.R.layout.activity_common_no_toolbar;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        shareData = intent.getStringArrayListExtra(RequestKey.KEY_SHARE_DATA.getValue());
        scene = intent.getIntExtra(RequestKey.KEY_SCENE.getValue(),0);
        type = intent.getIntExtra(RequestKey.KEY_TYPE.getValue(), 0);
        // With type 0 the download goes through the NoHttp request queue; success and failure both
        // lead to a share, and failure uses the placeholder image.
        if (type == 0) {
            Request request = NoHttp.createImageRequest(ViewUtils.getImageUrl(shareData.get(3)));
            requestQueue.add(0, request, new SimpleResponseListener<Bitmap>() {
                @Override
                public void onFailed(int what, Response<Bitmap> response) {
                    super.onFailed(what, response);
                    image = BitmapFactory.decodeResource(getResources(), com.zhongcizx.www.R.mipmap.pl_image);
                    shareToWeixin();
                }

                @Override
                public void onSucceed(int what, Response<Bitmap> response) {
                    super.onSucceed(what, response);
                    image = response.get();
                    shareToWeixin();
                }
            });
        } else if (type == 1) {
            String path = intent.getStringExtra(RequestKey.KEY_DATA.getValue());
            showLoading();
            ViewUtils.loadBitmap(this, new File(path), new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    image = resource;
                    shareToWeixin();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // image stays null here, and shareToWeixin replaces it with the placeholder.
                    shareToWeixin();
                }

                @Override
                public void onLoadCleared(Drawable drawable) {

                }
            });
        }
        overridePendingTransition(com.zhongcizx.www.R.anim.slide_in_right, com.zhongcizx.www.R.anim.slide_out_left);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Called once per load outcome. A null image becomes the placeholder, type 0 sends only a
     * thumbnail made with a 100 by 100 bound, and type 1 sends the whole bitmap.
     */
    private void shareToWeixin() {
        if (image == null) {
            image = BitmapFactory.decodeResource(getResources(), com.zhongcizx.www.R.mipmap.pl_image);
        }
        if (type == 0) {
            WeChatShareUtil.shareWebpage(this,shareData.get(0),shareData.get(1),shareData.get(2), StringUtil.toThumbData(image,100,100), scene);
        } else if (type == 1) {
            WeChatShareUtil.shareImage(this, image, scene);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (image != null) {
            image = null;
        }
    }

    @Subscribe
    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_WEIXIN_SHARE:
                // The message carries the WeChat error code as text; a non-numeric message makes
                // parseInt throw.
                int result = Integer.parseInt(eventMessage.getMessage());
                // 0: 分享成功, -2: 用户取消
                switch (result) {
                    case BaseResp.ErrCode.ERR_OK:
                        ViewUtils.notifyShareResult(this,1);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ViewUtils.notifyShareResult(this,3);
                        break;
                    // Every other error code, not just outright failures, is reported as 2.
                    default:
                        ViewUtils.notifyShareResult(this,2);
                        break;
                }
                break;
            default:
                // Other event types go to the base handler.
                super.onEvent(eventMessage);
        }
    }

    @Override
    public CommonFragment createFragment() {
        return null;
    }

    /**
     * Set on the first pause, which happens when WeChat comes to the front. The onResume that
     * follows onCreate still sees false, so the activity does not close before sharing.
     */
    boolean paused = false;
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 从分享页面返回时关闭
        if (paused) {
            finish();
        }
    }

    @Override
    protected boolean canUseStatusBarTint() {
        return false;
    }
}
