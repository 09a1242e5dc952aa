/*
 * Hosts the customer login screen and carries third-party sign-in through QQ, Weibo or WeChat to
 * the store's LOGIN_OTHER endpoint. createFragment picks either a WeChat-only fragment or the
 * account form, and both report the chosen provider back through onResult. Each provider's SDK
 * result lands in a callback that turns it into an id and access token for postThirdPartyLogin;
 * WeChat first needs a code-for-token exchange, started by an EVENT_WEIXIN_SHARE event. The server
 * reply either completes login through finishLogin, which sets the activity result, marks AppState
 * logged in and posts EVENT_LOGIN, or opens LoginBindingActivity to bind an account.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.LoginByWeixinFragment;
import com.quatevex.yishopcustomer.Fragment.LoginFragment;
import com.quatevex.yishopcustomer.ResponseModel.LoginOther.Model;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.callback.StringCallback;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends YSCBaseActivity implements WbAuthListener, StringCallback {
    /**
     * Last Weibo token passed to onSuccess; it is only checked there for session validity before
     * its token and uid are sent on.
     */
    private Oauth2AccessToken mAccessToken;
    /**
     * Created only by loginByWeibo; while null, onActivityResult hands results to the QQ SDK
     * instead.
     */
    private SsoHandler mSsoHandler;
    /**
     * Only one of loginFragment and loginByWeixinFragment is set by createFragment, which is why
     * every callback null-checks both before dismissing dialogs.
     */
    private LoginFragment loginFragment = null;
    private LoginByWeixinFragment loginByWeixinFragment = null;
    private IWXAPI api;
    /**
     * Kept in a field so onActivityResult can give the same listener to
     * Tencent.onActivityResultData after the QQ screen returns.
     */
    private IUiListener qqLoginListener;
    /**
     * Base URL of the store, used by postThirdPartyLogin to rewrite the host of the login endpoint
     * and passed on to the fragment.
     */
    private String storeUrl;
    /**
     * True from loginByWeixin until a WeChat result event arrives; onResume uses it to spot a
     * return from WeChat with no result.
     */
    private boolean isWxLogin = false;
    /**
     * Class name from the activityName extra; after an EVENT_LOGIN, that activity is started again
     * with this activity's intent and extras.
     */
    private String source = "";
    /**
     * Set by finishLogin so the EVENT_LOGIN it posts itself, or any later one, is ignored by
     * onEvent.
     */
    private boolean loginFinished = false;

    @Override
    public void cancel() {
        if (loginFragment != null && loginFragment.loadingDialog != null) {
            loginFragment.loadingDialog.dismiss();
        }
        showToast(R.string.loginCancel);
    }

    @Override
    public void onResult(String loginType) {
        if (loginType.equals("qq")) {
            loginByQq();
        } else if (loginType.equals("weixin")) {
            loginByWeixin();
        } else if (loginType.equals("weibo")) {
            loginByWeibo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once loginByWeibo has created mSsoHandler, every result goes to the Weibo SDK; otherwise
        // it goes to the QQ SDK with qqLoginListener.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras value, when there are extras, overwrites the one from getStringExtra.
        storeUrl = getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        if (!ViewUtils.isNull(getIntent().getExtras())) {
            storeUrl = getIntent().getExtras().getString(RequestKey.KEY_STORE_URL.getValue());
        }
        // storeUrl is read before super.onCreate so that createFragment, which hands it to the
        // fragment, already sees it if it runs during that call.
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra("activityName");
        // Same test as in createFragment: the WeChat-only screen is used, and the toolbar hidden,
        // when WeChat login is switched on with "1", wanted, not overridden by a chosen account
        // login, and a WeChat app id is set.
        if ("1".equals(AppState.getInstance().openWeixinLogin) && AppState.getInstance().useWeixinLogin && !AppState.getInstance().accountLoginChosen && !StringUtil.isEmpty(AppConfig.weixinAppId)) {
            hideToolbar();
        } else {
            showToolbar();
        }
        // Reset after it has been read, so the next LoginActivity opens the WeChat screen again
        // unless the flag is set anew.
        AppState.getInstance().accountLoginChosen = false;
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, AppConfig.weixinAppId, true);
        //将应用的appId注册到微信
        api.registerApp(AppConfig.weixinAppId);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // EVENT_LOGIN completes login from outside, EVENT_BIND_SUCCESS closes the screen after
        // binding, and EVENT_WEIXIN_SHARE carries the WeChat SDK error code; all other events go
        // to the base class.
        EventType eventType = EventType.fromValue(eventMessage.getType());
        switch (eventType) {
            case EVENT_LOGIN: {
                if (loginFinished) {
                    return;
                }
                // One second later the event message is used as the multistore tag for
                // finishLogin; postLoginEvent is false so the event is not posted again.
                new Handler().postDelayed(() -> {
                    finishLogin(eventMessage.getMessage(), false);
                    finish();
                    if (!TextUtils.isEmpty(source)) {
                        // Reuses this activity's intent, extras included, and only retargets it at
                        // the class named in source.
                        Intent intent = getIntent().setClassName(this, source);
                        startActivity(intent);
                    }
                }, 1000);
                break;
            }
            case EVENT_BIND_SUCCESS: {
                finish();
                break;
            }
            case EVENT_WEIXIN_SHARE: {
                // Any WeChat result ends the pending attempt, so onResume will not also report a
                // cancel.
                isWxLogin = false;
                // The message must hold the numeric SDK code; Integer.parseInt throws
                // NumberFormatException for anything else.
                int errCode = Integer.parseInt(eventMessage.getMessage());
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        if (loginByWeixinFragment != null && !ViewUtils.isNull(loginByWeixinFragment.progressDialog)) {
                            loginByWeixinFragment.progressDialog.dismiss();
                        }
                        if (loginFragment != null && !ViewUtils.isNull(loginFragment.loadingDialog)) {
                            loginFragment.loadingDialog.dismiss();
                        }
                        showToast(R.string.loginCancel);
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        if (loginByWeixinFragment != null && !ViewUtils.isNull(loginByWeixinFragment.progressDialog)) {
                            loginByWeixinFragment.progressDialog.dismiss();
                        }
                        if (loginFragment != null && !ViewUtils.isNull(loginFragment.loadingDialog)) {
                            loginFragment.loadingDialog.dismiss();
                        }
                        // The user approved in WeChat, so the auth code kept in AppState is
                        // exchanged for an access token; the reply comes back through
                        // onRequestSucceed.
                        requestWeixinAccessToken();
                        break;
                    default:
                        if (loginByWeixinFragment != null && !ViewUtils.isNull(loginByWeixinFragment.progressDialog)) {
                            loginByWeixinFragment.progressDialog.dismiss();
                        }
                        if (loginFragment != null && !ViewUtils.isNull(loginFragment.loadingDialog)) {
                            loginFragment.loadingDialog.dismiss();
                        }
                        showToast(R.string.errorOccurred);
                        break;
                }
                break;
            }
            default: {
                super.onEvent(eventMessage);
            }
        }
    }

    @Override
    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
        // Weibo SDK failure: closes the loading dialog and shows the SDK's own error text.
        if (loginFragment != null && loginFragment.loadingDialog != null) {
            loginFragment.loadingDialog.dismiss();
        }
        showToast(wbConnectErrorMessage.getErrorMessage());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //返回
        if (id == android.R.id.home) {
            // Posts EVENT_LOGIN_CANCEL before closing so other screens learn the login was
            // abandoned.
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGIN_CANCEL.getValue()));
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onRequestSucceed(int taskId, String result) {
        // HTTP_LOGIN_OTHER replies come from postThirdPartyLogin and HTTP_WEIXIN_GET_ACTION_TOKEN
        // replies from requestWeixinAccessToken; other task ids go to the base class.
        HttpRequestType type = HttpRequestType.fromCode(taskId);
        switch (type) {
            case HTTP_LOGIN_OTHER: {
                handleLoginOtherResponse(result);
                break;
            }
            case HTTP_WEIXIN_GET_ACTION_TOKEN: {
                onWeixinTokenReceived(result);
                break;
            }
            default: {
                super.onRequestSucceed(taskId, result);
                break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If no WeChat result event has cleared isWxLogin within 500 ms of coming back to this
        // screen, the attempt is treated as cancelled.
        new Handler().postDelayed(() -> {
            if (isWxLogin) {
                if (loginByWeixinFragment != null && !ViewUtils.isNull(loginByWeixinFragment.progressDialog)) {
                    loginByWeixinFragment.progressDialog.dismiss();
                }
                if (loginFragment != null && !ViewUtils.isNull(loginFragment.loadingDialog)) {
                    loginFragment.loadingDialog.dismiss();
                }
                showToast(R.string.loginCancel);
                isWxLogin = false;
            }
        }, 500);
    }

    @Override
    public void onSuccess(Oauth2AccessToken token) {
        // Work is moved to the UI thread because it dismisses a dialog and starts a request.
        runOnUiThread(() -> {
            if (loginFragment != null && loginFragment.loadingDialog != null) {
                loginFragment.loadingDialog.dismiss();
            }
            mAccessToken = token;
            // With an invalid session nothing is sent and no message is shown; the dialog is still
            // closed.
            if (mAccessToken.isSessionValid()) {
                String access_token = token.getToken();
                String app_key = "";
                String type = "app_weibo";
                String uid = token.getUid();
                // Weibo sends the id under the key "uid" with an empty app key, unlike QQ and
                // WeChat, which use "openid".
                String name = "uid";
                postThirdPartyLogin(uid, access_token, app_key, type, name);
            }
        });
    }

    /**
     * 处理第三方登录回调
     */
    private void postThirdPartyLogin(String openid, String access_token, String app_key, String type, String openid_name) {
        // openid_name is the parameter key for the id, for example "openid" with QQ or "uid" with
        // Weibo; the reply is handled by handleLoginOtherResponse.
        HttpRequest httpRequest = new HttpRequest(NavListUtils.replaceHost(ApiUrls.LOGIN_OTHER, storeUrl), HttpRequestType.HTTP_LOGIN_OTHER.getCode());
        httpRequest.add("access_token", access_token);
        httpRequest.add(openid_name, openid);
        httpRequest.add("app_key", app_key);
        httpRequest.add("type", type);
        sendRequest(httpRequest);
    }

    /**
     * qq登录
     */
    public void loginByQq() {
        // A new Tencent instance and listener are made on every call, and the listener replaces
        // the one onActivityResult will use.
        Tencent qqApi = Tencent.createInstance(AppConfig.tencentKey, this);
        qqLoginListener = new IUiListener() {
            @Override
            public void onCancel() {
                if (loginFragment != null && loginFragment.loadingDialog != null) {
                    loginFragment.loadingDialog.dismiss();
                }
                showToast(R.string.loginCancel);
            }

            @Override
            public void onComplete(Object response) {
                if (loginFragment != null && loginFragment.loadingDialog != null) {
                    loginFragment.loadingDialog.dismiss();
                }
                try {
                    // The response is cast to JSONObject; if openid or access_token is missing,
                    // the JSONException is only printed and no request or message follows.
                    String openid = ((JSONObject) response).getString("openid");
                    String access_token = ((JSONObject) response).getString("access_token");
                    String app_key = AppConfig.tencentKey;
                    String type = "app_qq";
                    String openid_name = "openid";
                    postThirdPartyLogin(openid, access_token, app_key, type, openid_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                if (loginFragment != null && loginFragment.loadingDialog != null) {
                    loginFragment.loadingDialog.dismiss();
                }
                showToast(R.string.errorOccurred);
            }
        };
        qqApi.login(this, "all", qqLoginListener);
    }

    /**
     * 微博登录
     */
    public void loginByWeibo() {
        // WebView.resumeTimers acts on all WebViews in the process, so a throwaway WebView is made
        // just to call it and is destroyed at once.
        WebView webView = new WebView(getApplicationContext());
        webView.resumeTimers();
        webView.removeAllViews();
        webView.destroy();
        // A fresh SsoHandler replaces any earlier one, and this activity receives the result as
        // WbAuthListener.
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorize(this);
    }

    /**
     * 微信登录
     */
    public void loginByWeixin() {
        // Set before the request so onResume can tell a return from WeChat that brought no result.
        isWxLogin = true;
        // onCreate already creates api, so this only runs if it is missing.
        if (api == null) {
            //通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(this, AppConfig.weixinAppId, true);
            //将应用的appId注册到微信
            api.registerApp(AppConfig.weixinAppId);
        }
        SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for a code with user-info scope; the outcome reaches onEvent as
        // EVENT_WEIXIN_SHARE.
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    @Override
    public CommonFragment createFragment() {
        // The status bar view is shown for the WeChat screen and hidden again for the account
        // form.
        statusBarView.setVisibility(View.VISIBLE);
        if ("1".equals(AppState.getInstance().openWeixinLogin) && AppState.getInstance().useWeixinLogin && !AppState.getInstance().accountLoginChosen && !StringUtil.isEmpty(AppConfig.weixinAppId)) {
            loginByWeixinFragment = new LoginByWeixinFragment();
            loginByWeixinFragment.setThirdPartyListener(this);
            loginByWeixinFragment.setStoreUrl(storeUrl);
            return loginByWeixinFragment;
        } else {
            hideStatusBarView();
            loginFragment = new LoginFragment();
            //第三方登录回调
            loginFragment.setThirdPartyListener(this);
            loginFragment.setStoreUrl(storeUrl);
            return loginFragment;
        }
    }

    /**
     * 处理微信token
     */
    private void onWeixinTokenReceived(String response) {
        try {
            JSONObject accessToken = new JSONObject(response);
            String access_token = accessToken.getString("access_token");
            String openid = accessToken.getString("openid");
            String app_key = "";
            String type = "app_weixin";
            String openid_name = "openid";
            postThirdPartyLogin(openid, access_token, app_key, type, openid_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取access token信息
     */
    private void requestWeixinAccessToken() {
        // The code is read from AppState.wechatAuthCode at request time.
        String code = AppState.getInstance().wechatAuthCode;
        // Exchanges the WeChat authorization code for an access token and openid with grant_type
        // authorization_code at WeChat's OAuth endpoint.
        HttpRequest httpRequest = new HttpRequest("https://api.weixin.qq.com/sns/oauth2/access_token", HttpRequestType.HTTP_WEIXIN_GET_ACTION_TOKEN.getCode());
        httpRequest.add("appid", AppConfig.weixinAppId);
        httpRequest.add("secret", AppConfig.tencentSecret);
        httpRequest.add("code", code);
        httpRequest.add("grant_type", "authorization_code");
        sendRequest(httpRequest);
    }

    /**
     * Marks the login done and sets RESULT_OK; for a tag "abc" the result intent gets
     * KEY_STORE_URL as the base URL plus "/abc", and an empty or null tag adds no extra. When
     * postLoginEvent is true it also posts EVENT_LOGIN with that URL or null.
     */
    public void finishLogin(String multistoreTag, boolean postLoginEvent) {
        // Set before posting EVENT_LOGIN so this activity's own onEvent skips the event.
        loginFinished = true;
        Intent intent = new Intent();
        String storeUrl = null;
        if (!StringUtil.isEmpty(multistoreTag)) {
            storeUrl = ViewUtils.getBaseUrl() + "/" + multistoreTag;
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        AppState.getInstance().setLoggedIn(true);
        if (postLoginEvent) {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGIN.getValue(), storeUrl));
        }
        setResult(RESULT_OK, intent);
    }

    private void handleLoginOtherResponse(String string) {
        ResponseParser.parse(string, Model.class, new ResponseParser.ResponseCallback<Model>() {
            // Filled in by onParsed; onFailure reads the account type from it.
            Model model;

            @Override
            public void onFailure(String page) {//绑定新账号
                Intent intent = new Intent();
                intent.putExtra(RequestKey.KEY_TYPE.getValue(), model.user_info.type);
                intent.setClass(LoginActivity.this, LoginBindingActivity.class);
                LoginActivity.this.startActivity(intent);
            }

            @Override
            public void onParsed(Model model) {
                this.model = model;
            }

            @Override
            public void onSuccess(Model d) {
                ToastUtils.showToastText("登录成功");
                //处理多商版登录后跳转首页
                finishLogin(!ViewUtils.isNull(d.data) && !StringUtil.isEmpty(d.data.multistore_tag) ? d.data.multistore_tag : null, true);
                finish();
            }
        }, true);
    }
}
