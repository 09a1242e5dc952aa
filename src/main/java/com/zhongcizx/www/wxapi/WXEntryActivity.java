/*
 * Receives the WeChat SDK's callbacks: onCreate and onNewIntent hand the launching intent to the
 * IWXAPI, which calls back onReq or onResp on this same activity. Requests are not acted on, and
 * each response ends the screen after its code is shared through AppState and the default
 * EventBus.
 */
package com.zhongcizx.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;

/**
 * Where the WeChat app returns after a login or a share. It posts EVENT_WEIXIN_SHARE with the
 * result code, which LoginActivity and WeiXinShareActivity wait for; a login's authorization
 * code is left in AppState.wechatAuthCode first.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The IWXAPI is made per activity instance and kept in the field so that onNewIntent can
        // reuse it.
        api = WXAPIFactory.createWXAPI(this, AppConfig.weixinAppId, false);
        // handleIntent returns false when the intent carries nothing the SDK can dispatch; no
        // callback would then finish the screen, so it finishes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest WeChat intent rather than the one
        // that first created the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Share replies and failed logins leave wechatAuthCode as it was, yet the event below is
        // posted for them too.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppState.getInstance().wechatAuthCode = ((SendAuth.Resp) resp).code;
        }
        // The code is written before posting, so a subscriber that sees errCode 0 already finds it
        // in AppState.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_WEIXIN_SHARE.getValue(), String.valueOf(resp.errCode)));
        finish();
    }
}
