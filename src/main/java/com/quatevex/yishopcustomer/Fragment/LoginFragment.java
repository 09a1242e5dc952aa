/*
 * Runs a login screen with two modes: account name and password, or mobile number and SMS code. It
 * also has buttons that hand third-party sign-in to a callback and a face-login entry. Clicks and
 * text edits arrive through onClick and the text watcher, and doLogin and requestVerifyCode build
 * POST requests. The base class's response hooks route each reply by request type to
 * handleLoginResponse, the SMS-code branch or handleFaceInfo. The loginType field, the two captcha
 * flags and the shared popupWindow decide whether a captcha popup must appear before a request,
 * and onPopupWindowConfirmed resumes the waiting action. A successful login fills AppState, tells
 * the hosting LoginActivity to finish and opens any push target passed in the arguments.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Activity.FaceDetectActivity;
import com.quatevex.yishopcustomer.Activity.FindPasswordActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.RegisterActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.Login.ResponseLoginModel;
import com.quatevex.yishopcustomer.ResponseModel.ShowCaptchaModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.SendCodeTimer;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.callback.StringCallback;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import pub.devrel.easypermissions.EasyPermissions;
import app.theme.ThemeColors;

public class LoginFragment extends CustomCaptchaDialogFragment implements TextWatcher
{
    /**
     * 0 selects password login and 1 selects phone and SMS-code login. The two tab buttons set it,
     * doLogin and handleLoginResponse branch on it, and phone login sends it as login_type.
     */
    public int loginType = 0;
    /**
     * Shown before a third-party login is handed to thirdPartyListener. It is created in
     * onCreateView, so it exists only once the view has been built.
     */
    public CustomProgressDialog loadingDialog;
    /**
     * Countdown on the send-code button. A new one is created each time a code request is sent, it
     * is started only when the server answers with code 0, and it is cancelled on login success
     * and in onDestroy.
     */
    private SendCodeTimer countDownTimer;
    /**
     * Read from the fragment arguments in onCreate together with pushValue. After a successful
     * login both must be non-empty for dispatchPushType to run.
     */
    private String pushType;
    private String pushValue;
    /**
     * Host put into the login URL by NavListUtils.replaceHost, given through setStoreUrl.
     */
    private String storeUrl;
    /**
     * Receives the platform name "qq", "weibo" or "weixin" when the matching button is pressed.
     */
    public StringCallback thirdPartyListener;
    @BindView(R.id.fragment_login_background_relativeLayout)
    RelativeLayout mLoginBackgroundLayout;
    @BindView(R.id.fragment_login_background)
    ImageView mLoginBackground;
    @BindView(R.id.fragment_login_logo)
    ImageView mLoginLogo;
    @BindView(R.id.fragment_login_username)
    CommonEditText mUsernameEditText;
    @BindView(R.id.fragment_login_password)
    CommonEditText mPasswordEditText;
    @BindView(R.id.fragment_login_home_buttion)
    ImageView mLoginHomeButton;
    @BindView(R.id.fragment_show_password)
    ImageView mShowPassword;
    @BindView(R.id.fragment_login_action_button)
    Button mLoginButton;
    @BindView(R.id.fragment_login_register_button)
    TextView mLoginRegisterButton;
    @BindView(R.id.fragment_login_register_button2)
    LinearLayout mLoginRegisterButton2;
    @BindView(R.id.fragment_login_button_face)
    ImageView mFace;
    @BindView(R.id.fragment_login_button_qq)
    ImageView mQQ;
    @BindView(R.id.fragment_login_button_weixin)
    ImageView mWeiXin;
    @BindView(R.id.fragment_login_button_sina)
    ImageView mSina;
    @BindView(R.id.fragment_login_find_password_button)
    LinearLayout mFindPasswordButton;
    @BindView(R.id.login_linearlayout)
    LinearLayout mLoginView;
    @BindView(R.id.linearLayout_tip)
    View linearLayout_tip;
    @BindView(R.id.fragment_login_relativelayout_password)
    LinearLayout mPasswordLogin;
    @BindView(R.id.fragment_login_relativelayout_phone)
    LinearLayout mPhoneLogin;
    @BindView(R.id.fragment_login_username_phone)
    CommonEditText mUsernameEditTextPhone;
    @BindView(R.id.fragment_login_password_phone)
    CommonEditText mPasswordEditTextPhone;
    @BindView(R.id.fragment_login_button_one)
    TextView mPasswordLoginButton;
    @BindView(R.id.fragment_login_button_two)
    TextView mPhoneLoginButton;
    @BindView(R.id.send_code)
    TextView mSendButton;
    @BindView(R.id.iv_quick_register_iv_tip)
    ImageView ivRegisterTip;
    /**
     * Set from failed password-login replies. Once it is true, login goes through the captcha
     * popup and the request carries verifyCode.
     */
    private boolean showCaptcha;
    /**
     * Set from SMS-code replies with code -1. When it is true, the send-code button opens the
     * captcha popup first and the code request carries the captcha text.
     */
    private boolean phoneShowCaptcha;
    /**
     * Parses the login reply. Success fills AppState and finishes the host before the push target,
     * the timer and the popup are handled. Failure re-enables the button by input state and picks
     * how to report the error.
     */
    private void handleLoginResponse(String responseString)
    {
        ResponseLoginModel responseModel = JsonUtils.fromJson(responseString, ResponseLoginModel.class);
        // The reply is parsed before this check, but nothing touches the activity once the
        // fragment is detached, because the success path casts it to LoginActivity.
        if (getActivity() == null) {
            return;
        }
        if (responseModel.code == 0) {
            AppState.getInstance().aliimCustomerLogo = responseModel.data.aliim_customer_logo;
            AppState.getInstance().customerServiceUrl = responseModel.data.yikf_url;
            AppState.getInstance().userId = responseModel.data.user_id;
            showToast(responseModel.message);
            ((LoginActivity) getActivity()).finishLogin(responseModel.data.multistore_tag, true);
            if (!StringUtil.isEmpty(pushType) && !StringUtil.isEmpty(pushValue)) {
                dispatchPushType();
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // The popup is dismissed and its reference cleared, so later ViewUtils.isNull checks
            // treat the captcha as gone.
            if (!ViewUtils.isNull(popupWindow)) {
                popupWindow.dismiss();
                popupWindow = null;
            }

            dispatchCallbackFinish();
        }
        else {
            mLoginButton.setEnabled(isInputValid());
            // Captcha handling applies only to password login. Phone-login failures only show the
            // server message.
            if (loginType == 0) {
                showCaptcha = responseModel.data.show_captcha;
                // The first failure that asks for a captcha while no popup exists opens one. The
                // login is then resent from the popup through onPopupWindowConfirmed.
                if (showCaptcha && ViewUtils.isNull(popupWindow)) {
                    showCaptchaPopup(ViewType.VIEW_TYPE_LOGIN.getOrdinal());
                }
                else if (showCaptcha && !ViewUtils.isNull(popupWindow) && popupWindow.isShowing()) {
                    showToast(responseModel.message);
                    if (!StringUtil.isEmpty(responseModel.errors.username)) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                    else {
                        reloadCaptcha();
                    }
                }
                else {
                    showToast(responseModel.message);
                }
            } else {
                showToast(responseModel.message);
            }
        }
    }
    // Opens the page named by the push arguments once login has succeeded
    private void dispatchPushType()
    {
        // Maps the pushType string to a screen. For example, "1" with pushValue "25" opens
        // ShopActivity for shop "25". Any value outside "0" to "6" falls through to the message
        // center.
        switch (pushType) {
            case "0":
                openGoodsDetail(pushValue);
                break;
            case "1":
                openShop(pushValue);
                break;
            case "2":
                openHybridPage(pushValue);
                break;
            case "3":
                openCategoryList(pushValue);
                break;
            case "4":
                openGroupBuyList(pushValue);
                break;
            case "5":
                openGoodsBrandList(pushValue);
                break;
            case "6":
                 ViewUtils. openLink(getActivity(), pushValue);
                break;
            default:
                openMessageCenter();
                break;
        }
    }
    /**
     * Builds and sends the login request for the current mode. It is reached from the login
     * button, from a confirmed captcha popup and from onLoadEnd.
     */
    private void doLogin()
    {
        if (loginType == 0) {
            // A popup that was dismissed but kept, as after a username error, is reopened instead
            // of sending a login without a fresh captcha.
            if (showCaptcha && !ViewUtils.isNull(popupWindow) && !popupWindow.isShowing()) {
                showCaptchaPopup(ViewType.VIEW_TYPE_LOGIN.getOrdinal());
                return;
            }
            String userName = mUsernameEditText.getText().toString();
            String passWord = mPasswordEditText.getText().toString();
            // An empty field shows a toast, focuses that field and toggles the soft keyboard, and
            // no request is sent.
            if (StringUtil.isEmpty(userName)) {
                showToastRes(R.string.emptyUserName);
                mUsernameEditText.requestFocus();
                ((InputMethodManager) mUsernameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                return;
            }
            if (StringUtil.isEmpty(passWord)) {
                showToastRes(R.string.emptyPassword);
                mPasswordEditText.requestFocus();
                ((InputMethodManager) mPasswordEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                return;
            }
            // The password is sent through ViewUtils.encrypt only when AppState.encryptPassword is
            // set. Otherwise it is sent as typed.
            HttpRequest httpRequest = new HttpRequest(NavListUtils.replaceHost(ApiUrls.API_LOGIN, storeUrl), HttpRequestType.HTTP_LOGIN.getCode(), RequestMethod.POST);
            httpRequest.add("user_name", userName);
            httpRequest.add("password", (AppState.getInstance().encryptPassword ? ViewUtils.encrypt(passWord) : passWord));
            // The captcha text comes from captchaEditText in the base class's popup.
            if (showCaptcha) {
                httpRequest.add("verifyCode", captchaEditText.getText().toString());
            }
            // ONLY_REQUEST_NETWORK means a login reply is never served from the cache.
            requestWithCache(httpRequest, CacheMode.ONLY_REQUEST_NETWORK);
        }
        else {
            // Phone mode sends the mobile number and SMS code as typed, with loginType as
            // login_type, and skips the empty-field checks made for password mode.
            String userName = mUsernameEditTextPhone.getText().toString();
            String passWord = mPasswordEditTextPhone.getText().toString();
            HttpRequest httpRequest = new HttpRequest(NavListUtils.replaceHost(ApiUrls.API_LOGIN, storeUrl), HttpRequestType.HTTP_LOGIN.getCode(), RequestMethod.POST);
            httpRequest.add("login_type", loginType);
            httpRequest.add("mobile", userName);
            httpRequest.add("sms-captcha", passWord);
            requestWithCache(httpRequest, CacheMode.ONLY_REQUEST_NETWORK);
        }
    }
    /**
     * True when either pair is complete, because && binds tighter than ||. For example, name "a"
     * with no password but phone and code both filled gives true. Switching tabs clears the other
     * pair, so in practice it tracks the visible mode.
     */
    private boolean isInputValid()
    {
        String userName = mUsernameEditText.getText().toString();
        String passWord = mPasswordEditText.getText().toString();
        String userNamePhone = mUsernameEditTextPhone.getText().toString();
        String passWordPhone = mPasswordEditTextPhone.getText().toString();
        return !StringUtil.isEmpty(userName) && !StringUtil.isEmpty(passWord) || !StringUtil.isEmpty(userNamePhone) && !StringUtil.isEmpty(passWordPhone);

    }
    /**
     * Opens FaceDetectActivity only if camera permission is already held. It runs as the granted
     * callback of requestCameraPermission.
     */
    private void startFaceDetect()
    {
        if (EasyPermissions.hasPermissions(getActivity(), permissionCallbacks.getCameraPermissions())) {
            startActivityWithLoginCheck(FaceDetectActivity.class);
        }
    }
    /**
     * Opens the goods page with the sku id under the KEY_SKU_ID extra.
     */
    private void openGoodsDetail(String skuId)
    {
        Intent intent = new Intent( getContext(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);
        startActivity(intent);
    }
    private void openMessageCenter()
    {
        startActivity( MessageCenterFragment.createIntent(getContext()));
    }
    /**
     * Opens the shop page with the shop id under the KEY_SHOP_ID extra.
     */
    private void openShop(String shopId)
    {
        Intent intent = new Intent(getContext(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }
    /**
     * Unlike the login URL, this one is not passed through replaceHost, so storeUrl has no effect
     * on it. The captcha is added only after an earlier reply demanded one.
     */
    private void requestVerifyCode(String phoneNumber)
    {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_SMS_CODE, HttpRequestType.HTTP_VERIFY_CODE.getCode(),  RequestMethod.POST);
        httpRequest.add("mobile", phoneNumber);
        if (phoneShowCaptcha) {
            httpRequest.add("captcha", captchaEditText.getText().toString());
        }
        requestWithCache(httpRequest, CacheMode.ONLY_REQUEST_NETWORK);
    }
    // Shows the third-party login buttons that are both configured and enabled
    private void updateLoginOptions()
    {
        // Everything starts hidden, so the section and its tip appear only if at least one
        // platform qualifies. Each platform needs a non-empty key in AppConfig and its AppState
        // flag equal to "1". For example, openQqLogin "0" hides QQ even when the key is set.
        mLoginView.setVisibility(View.GONE);
        linearLayout_tip.setVisibility(View.GONE);
        boolean hasOpenPlatform = false;

        mSina.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(AppConfig.weiboKey) && "1".equals(AppState.getInstance().openWeiboLogin)) {
            hasOpenPlatform = true;
            mSina.setVisibility(View.VISIBLE);
        }

        mQQ.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(AppConfig.tencentKey) && "1".equals(AppState.getInstance().openQqLogin)) {
            hasOpenPlatform = true;
            mQQ.setVisibility(View.VISIBLE);
        }

        mWeiXin.setVisibility(View.GONE);
        if ("1".equals(AppState.getInstance().openWeixinLogin) && !StringUtil.isEmpty( AppConfig.weixinAppId)) {
            hasOpenPlatform = true;
            mWeiXin.setVisibility(View.VISIBLE);
        }
        if (hasOpenPlatform) {
            mLoginView.setVisibility(View.VISIBLE);
            linearLayout_tip.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Asks the server whether face login is enabled for the user_id saved in the "UserId"
     * preferences.
     */
    private void checkFaceLogin()
    {
            SharedPreferences sharedPreferences= getActivity().getSharedPreferences("UserId", Context.MODE_PRIVATE);
            String user_id = sharedPreferences.getString("user_id", "");
           // With no user_id saved by an earlier session there is nothing to look up, so the face
           // button is hidden without a request.
           if(!"".equals(user_id)) {
               HttpRequest httpRequest = new HttpRequest(ApiUrls.API_FACE_INFO, HttpRequestType.HTTP_INFO.getCode(), RequestMethod.POST);
               httpRequest.add("face_type", "login");
               httpRequest.add("user_id", user_id);
               requestWithCache(httpRequest, CacheMode.ONLY_REQUEST_NETWORK);
           }else {
               mFace.setVisibility(View.GONE);
           }
    }
    /**
     * Only code 0 with data "1" shows the face button. It also reveals the login-options section
     * and tip, even when updateLoginOptions hid them because no third-party platform qualified.
     */
    private void handleFaceInfo(String responseString)
    {
        CommonModel model = JsonUtils.fromJson(responseString, CommonModel.class);

        if (model.code == 0) {
            if(model.data.equals("1")){
                mFace.setVisibility(View.VISIBLE);
                mLoginView.setVisibility(View.VISIBLE);
                linearLayout_tip.setVisibility(View.VISIBLE);
            }else{
                mFace.setVisibility(View.GONE);
            }
        } else {
            mFace.setVisibility(View.GONE);
        }
    }
    private void loadBackground()
    {
        // A non-empty AppState.loginBgImage is loaded as the background image URL. Otherwise the
        // bundled top image is used.
        if (!StringUtil.isEmpty(AppState.getInstance().loginBgImage)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(AppState.getInstance().loginBgImage, false),  mLoginBackground);
        } else {
            mLoginBackground.setBackgroundResource(R.mipmap.bg_login_top);
        }

        // A non-empty AppState.loginLogo is used as the logo image URL. Otherwise the bundled logo
        // is shown.
        if (!StringUtil.isEmpty(AppState.getInstance().loginLogo)) {
            String url = ViewUtils.getImageUrl(AppState.getInstance().loginLogo, false);
            ViewUtils.loadBitmap(getContext(), url, new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    // Fit the logo to a 90dp height, capped by the screen width minus 130dp
                    float scale = (float) resource.getWidth() / resource.getHeight();
                    int height = ViewUtils.dpToPx(getContext(), 90);
                    int width = ViewUtils.getScreenWidth(getContext()) - ViewUtils.dpToPx(getContext(), 130);

                    // Keeps the aspect ratio. At a density of 3 on a 1080px-wide screen, the
                    // height is 270px and the width limit is 1080 - 390 = 690px. A 4:1 logo would
                    // be 1080px wide, so it becomes 690 × 172. A 2:1 logo becomes 540 × 270.
                    if (height * scale > width) {
                        mLoginLogo.getLayoutParams().width = width;
                        mLoginLogo.getLayoutParams().height = (int) (width / scale);
                    }
                    else {
                        mLoginLogo.getLayoutParams().height = height;
                        mLoginLogo.getLayoutParams().width = (int) (height * scale);
                    }
                    mLoginLogo.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }
            });
        }
        else {
            mLoginLogo.setImageResource(R.mipmap.ic_login_logo);
        }
    }

    /**
     * After the base styling, both tab labels get the theme's sort text color and a tab selector,
     * and the send button gets a disabled-state selector.
     */
    @Override
    protected void applyBackgroundSelector() {
        super.applyBackgroundSelector();
        mPasswordLoginButton.setTextColor(ThemeColors.getSortTextColor());
        mPhoneLoginButton.setTextColor(ThemeColors.getSortTextColor());
        mPasswordLoginButton.setBackground(DrawableManager.getInstance().createTabSelector());
        mPhoneLoginButton.setBackground(DrawableManager.getInstance().createTabSelector());
        mSendButton.setBackground(DrawableManager.getInstance().createDisableButtonSelector());
    }
    /**
     * Only a failed login gets the network toast here. Every other request type goes to the base
     * handler.
     */
    @Override
    protected void onRequestFailed(int requestId, String responseString)
    {
        HttpRequestType httpRequestType = HttpRequestType.fromCode(requestId);
        switch (httpRequestType) {
            case HTTP_LOGIN:
                showToastRes(R.string.pleaseCheckYourNetwork);
                break;
            default:
                super.onRequestFailed(requestId, responseString);
                break;
        }
    }
    /**
     * Routes each successful reply by the request type it was created with: login, SMS code or
     * face info.
     */
    @Override
    protected void handleResponseSucceed(int requestId, String responseString)
    {
        HttpRequestType httpRequestType = HttpRequestType.fromCode(requestId);
        switch (httpRequestType) {
            case HTTP_LOGIN:
                handleLoginResponse(responseString);
                break;
            case HTTP_VERIFY_CODE:
                ShowCaptchaModel model = JsonUtils.fromJson(responseString, ShowCaptchaModel.class);
                switch (model.code) {
                    case 0:
                        // The timer already exists here, because it is created right after the
                        // code request is sent.
                        countDownTimer.start();
                        if (!ViewUtils.isNull(popupWindow)) {
                            popupWindow.dismiss();
                        }
                        break;
                    // Code -1 means the request was refused. If a captcha is required and no popup
                    // exists, one opens in send-code mode. Otherwise a "captcha" error reloads the
                    // image and keeps the popup, and a "mobile" error closes it so the number can
                    // be fixed.
                    case -1:
                        this.phoneShowCaptcha = model.data.show_captcha;
                        if ((this.phoneShowCaptcha) && ViewUtils.isNull(popupWindow)) {
                            showCaptchaPopup(ViewType.VIEW_TYPE_SEND_CODE.getOrdinal());
                        }
                        else if ("captcha".equals(model.data.field)) {
                            showToast(model.message);
                            reloadCaptcha();
                        }
                        else if ("mobile".equals(model.data.field)) {
                            showToast(model.message);
                            if (this.popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                        break;
                    default:
                        showToast(model.message);
                        break;
                }
                break;
            case HTTP_INFO:
                handleFaceInfo(responseString);
                break;
            default:
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }
    /**
     * Resumes the action the popup was opened for, chosen by the ViewType ordinal that was passed
     * to showCaptchaPopup.
     */
    @Override
    public void onPopupWindowConfirmed(int viewTypeOrdinal)
    {
        ViewType viewType = ViewType.fromOrdinal(viewTypeOrdinal);
        switch (viewType) {
            case VIEW_TYPE_SEND_CODE:
                requestVerifyCode(mUsernameEditTextPhone.getText().toString());
                // The new timer replaces any earlier one and is started only once the server
                // accepts the request.
                this.countDownTimer = new SendCodeTimer(mSendButton, 60000, 1000);
                break;
            case VIEW_TYPE_LOGIN:
                doLogin();
                break;
            default:
                break;
        }
    }
    /**
     * The url is appended to API_HOST, so a push value of "/page" opens API_HOST + "/page".
     */
    public void openHybridPage(String url)
    {
        Intent i = new Intent(getContext(), HybridWebViewActivity.class);
        i.putExtra(RequestKey.KEY_URL.getValue(), ApiUrls.API_HOST + url);
        startActivity(i);
    }
    /**
     * All four input fields share this watcher, so every edit re-evaluates whether the login
     * button is enabled.
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        mLoginButton.setEnabled(isInputValid());
    }
    @Override
    public boolean isInRootActivity()
    {
        return false;
    }
    /**
     * Both list openers use the same GoodsListFragment intent and differ only in the extra: brand
     * id here, category id below.
     */
    public void openGoodsBrandList(String goodsBrandId)
    {
        Intent i= GoodsListFragment.newIntent(getContext());
        i.putExtra(RequestKey.KEY_GOODS_BRAND_ID.getValue(), goodsBrandId);
        startActivity(i);
    }
    public void openCategoryList(String categoryId)
    {
        Intent i= GoodsListFragment.newIntent(getContext());
        i.putExtra(RequestKey.KEY_CATEGORY.getValue(), categoryId);
        startActivity(i);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }
    /**
     * Overrides the base hook so that its call sends the login request.
     */
    @Override
    public void onLoadEnd()
    {
        doLogin();
    }

    /**
     * Passes rationale id 1 with its title and message, plus a callback that runs startFaceDetect
     * once the camera permissions are granted.
     */
    public void requestCameraPermission()
    {
        permissionCallbacks.requestPermissionsFromFragment(this ,new PermissionRequester.PermissionRationale(1, "设置相机权限", "需要相机权限来实现扫脸登录功能"), () -> {
            startFaceDetect();
        }, permissionCallbacks.getCameraPermissions());
    }
    public void openGroupBuyList(String groupActId)
    {
        Intent i  = GroupBuyListFragment.newIntent(getContext());
        i.putExtra(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue(), groupActId);
        startActivity(i);
    }

    /**
     * Until this is set, the QQ and Weibo buttons do nothing. The WeChat button still shows the
     * loading dialog but sends nothing.
     */
    public void setThirdPartyListener(StringCallback thirdPartyListener)
    {
        this.thirdPartyListener = thirdPartyListener;
    }
    public void setStoreUrl(String storeUrl)
    {
        this. storeUrl = storeUrl;
    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.fragment_login_action_button:
                doLogin();
                break;
            case R.id.fragment_login_find_password_button:
                startActivityWithLoginCheck(FindPasswordActivity.class);
                break;
            case R.id.fragment_login_home_buttion:
                // The home button closes the whole host activity.
                getActivity().finish();
                break;
            case R.id.fragment_show_password:
                ViewUtils.togglePasswordVisibility(mPasswordEditText, mShowPassword);
                break;
            // Checks run in order: an empty number, then an invalid number, then a pending captcha
            // requirement. Only when all pass is the code requested and a new timer created.
            case R.id.send_code:
                if (StringUtil.isEmpty(mUsernameEditTextPhone.getText().toString())) {
                    showToastRes(R.string.please_enter_phone);
                }
                else if (!StringUtil.isValidPhone(mUsernameEditTextPhone.getText().toString())) {
                    showToastRes(R.string.pleaseEnterValidPhoneNumber);
                }
                else if (phoneShowCaptcha) {
                    showCaptchaPopup(ViewType.VIEW_TYPE_SEND_CODE.getOrdinal());
                }
                else {
                    requestVerifyCode(mUsernameEditTextPhone.getText().toString());
                    this.countDownTimer = new SendCodeTimer(mSendButton, 60000, 1000);
                }
                break;
            // The popup reference is dropped without dismissing it, so the next failure builds a
            // fresh popup for the new mode. The other mode's fields are cleared so that
            // isInputValid reflects only the visible pair.
            case R.id.fragment_login_button_one:
                if (!ViewUtils.isNull(popupWindow)) {
                    popupWindow = null;
                }
                loginType = 0;
                mUsernameEditTextPhone.setText("");
                mPasswordEditTextPhone.setText("");
                mPhoneLogin.setVisibility(View.GONE);
                mPasswordLogin.setVisibility(View.VISIBLE);
                mPasswordLoginButton.setSelected(true);
                mPhoneLoginButton.setSelected(false);
                break;
            case R.id.fragment_login_button_two:
                if (!ViewUtils.isNull(popupWindow)) {
                     popupWindow = null;
                }
                loginType = 1;
                mUsernameEditText.setText("");
                mPasswordEditText.setText("");
                mPasswordLogin.setVisibility(View.GONE);
                mPhoneLogin.setVisibility(View.VISIBLE);
                mPhoneLoginButton.setSelected(true);
                mPasswordLoginButton.setSelected(false);
                ViewUtils.showKeyboard(getActivity(), mUsernameEditTextPhone);
                break;
            // QQ and Weibo show the loading dialog only when a listener exists. WeChat first
            // requires the app to be installed and shows the dialog even without a listener.
            case R.id.fragment_login_button_qq:
                if (thirdPartyListener != null) {
                    loadingDialog.show();
                    thirdPartyListener.onResult("qq");
                }
                break;
            case R.id.fragment_login_button_sina:
                if (thirdPartyListener != null) {
                    loadingDialog.show();
                    thirdPartyListener.onResult("weibo");
                }
                break;
            case R.id.fragment_login_button_weixin:
                if ( ViewUtils.isWeChatInstalled(getContext())) {
                    loadingDialog.show();
                    if (thirdPartyListener != null) {
                        thirdPartyListener.onResult("weixin");
                    }
                }
                else {
                    showToastRes(R.string.plzInstallWeChat);
                }
                break;
            case R.id.fragment_login_button_face:
                requestCameraPermission();
                break;
            // Both register controls lead to the same screen.
            case R.id.fragment_login_register_button:
            case R.id.fragment_login_register_button2:
                startActivityWithLoginCheck(RegisterActivity.class);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
    /**
     * layoutResId is set here, before the base onCreateView inflates the layout. The push
     * arguments are read once, and the system bars get a white navigation bar with dark icons and
     * light status-bar text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.layoutResId = R.layout.fragment_login;
        Bundle args = this.getArguments();
        if (args != null) {
            pushType = args.getString(RequestKey.KEY_TYPE_PUSH.getValue());
            pushValue = args.getString(RequestKey.KEY_TYPE_PUSH_VALUE.getValue());
        }
        ImmersionBar bar = ImmersionBar.with(this);
        bar.navigationBarColor(R.color.white);
        bar.navigationBarDarkIcon(true);
        bar.statusBarDarkFont(false);
        bar.init();
    }
    /**
     * The base call inflates the layout, and the bound views are used right after it, so it must
     * come first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewUtils.showKeyboard(getActivity(), mUsernameEditText);

        mLoginHomeButton. setOnClickListener(this);
        mLoginRegisterButton. setOnClickListener(this);
        mLoginRegisterButton2. setOnClickListener(this);
        ivRegisterTip.setImageDrawable( ViewUtils. getTintedDrawable(getContext(), R.mipmap.ic_phone_reg));

        mLoginButton. setOnClickListener(this);
        mFindPasswordButton. setOnClickListener(this);
        mUsernameEditText.addTextChangedListener(this);
        mPasswordEditText.addTextChangedListener(this);
        mUsernameEditTextPhone.addTextChangedListener(this);
        mPasswordEditTextPhone.addTextChangedListener(this);

        mPasswordLoginButton.setOnClickListener(this);
        mPhoneLoginButton.setOnClickListener(this);
        mSendButton.setOnClickListener(this);
        mShowPassword.setOnClickListener(this);

        mFace.setOnClickListener(this);
        mQQ.setOnClickListener(this);
        mWeiXin.setOnClickListener(this);
        mSina.setOnClickListener(this);

        // The password tab starts selected, matching the initial loginType of 0.
        mPasswordLoginButton.setSelected(true);
        updateLoginOptions();
        loadBackground();
            checkFaceLogin();

        // The loading dialog is created last and cannot be dismissed by touching outside it.
        loadingDialog = new CustomProgressDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        return view;
    }
    /**
     * The countdown is cancelled so it stops ticking against the send button of a destroyed
     * fragment.
     */
    @Override
    public void onDestroy()
    {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroy();
    }
}
