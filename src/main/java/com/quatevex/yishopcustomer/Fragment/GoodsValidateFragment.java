/*
 * Phone-number check shown before checkout of purchase-limited goods. Creating the view sends an
 * init request whose reply gives the phone text to display, the mobile number to submit, and
 * whether an image captcha is required. The showCaptcha flag shows or hides the captcha row, and
 * decides whether the SMS and submit steps need a captcha. Sending the SMS code posts to
 * SEND_SMS_CODE and, on success, starts a 60-second countdown on the send button. Submitting posts
 * the mobile number and both codes; on success it opens CheckoutActivity with the store URL and
 * finishes this screen. All replies arrive in handleResponseSucceed, which branches on the
 * HttpRequestType code.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.GoodsValidateModel;
import com.quatevex.yishopcustomer.ResponseModel.ShowCaptchaModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.SendCodeTimer;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.callback.ActivityCallback;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

public class GoodsValidateFragment extends CustomCaptchaDialogFragment implements ActivityCallback {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.captcha_edittext)
    EditText captcha_edittext;
    @BindView(R.id.captcha)
    ImageView captcha;
    @BindView(R.id.edittext_phone_code)
    EditText edittext_phone_code;
    @BindView(R.id.send_code)
    TextView send_code;

    //警告框
    @BindView(R.id.layout_waring)
    View layout_waring;
    @BindView(R.id.warning_tip)
    TextView warning_tip;

    //验证码
    @BindView(R.id.layout_captcha)
    View layout_captcha;
    //下一步
    @BindView(R.id.submit_button)
    Button submit_button;

    /**
     * Countdown shown on send_code. A new timer replaces this one after each successful SMS send,
     * and onDestroy cancels it.
     */
    private SendCodeTimer countDownTimer;

    /**
     * Set from the init reply and from a failed SMS reply. It decides whether the captcha row is
     * shown and whether an empty captcha blocks the SMS and submit steps.
     */
    private boolean showCaptcha;
    /**
     * Both codes are read from their edit texts at the moment of the click, not kept in sync while
     * typing.
     */
    private String captchaCode;
    private String smsCode;

    /**
     * Read from the host activity's intent and forwarded unchanged to CheckoutActivity; stays null
     * when openValidate was given an empty URL.
     */
    private String storeUrl;
    /**
     * Filled only from the init reply's data.model.mobile and sent on submit; the on-screen text
     * comes from data.mobile instead.
     */
    private String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are used right after super.onCreateView returns in onCreateView, so
        // this layout id must be set beforehand.
        layoutResId = R.layout.fragment_goods_validate;
        getActivity().setTitle(R.string.activityPurchaseValidate);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        storeUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        //事件监听
        captcha.setOnClickListener(this);
        send_code.setOnClickListener(this);
        submit_button.setOnClickListener(this);

        // Submit stays enabled whatever has been typed; the input checks happen in submitValidate
        // when it is clicked.
        submit_button.setEnabled(true);

        // Created here but not started; only the timer created after a successful SMS send is
        // started.
        countDownTimer = new SendCodeTimer(send_code, 60 * 1000, 1000);

        //打开键盘
        ViewUtils.showKeyboard(getActivity(), captcha_edittext);

        // The reply is handled in the HTTP_INIT branch of handleResponseSucceed, which sets mobile
        // and showCaptcha.
        requestInit();
        return view;
    }

    private void submitValidate() {
        this.captchaCode = captcha_edittext.getText().toString();
        this.smsCode = edittext_phone_code.getText().toString();

        // This continues when no captcha is required or one was typed. With showCaptcha true and
        // an empty captcha box, the else branch shows plzEnterQrCode; with a captcha given but no
        // SMS code, the empty-code warning is shown instead.
        if (!showCaptcha || captchaCode.length() != 0) {
            if (smsCode.length() == 0) {
                layout_waring.setVisibility(View.VISIBLE);
                warning_tip.setText("手机验证码不能为空");
            } else {
                HttpRequest request = new HttpRequest(
                        ApiUrls.PURCHASE_VALIDATE,
                        HttpRequestType.HTTP_INFO.getCode(),
                        RequestMethod.POST
                );
                // Keys use the PurchaseValidateModel[...] form. The captcha field is sent even
                // when no captcha is required, and may then be an empty string.
                request.add("PurchaseValidateModel[mobile]", mobile);
                request.add("PurchaseValidateModel[captcha]", captchaCode);
                request.add("PurchaseValidateModel[sms_captcha]", smsCode);
                addRequest(request);
            }
        } else {
            layout_waring.setVisibility(View.VISIBLE);
            warning_tip.setText(R.string.plzEnterQrCode);
        }

    }

    @Override
    public void onDestroy() {
        // Cancelling stops the timer from updating send_code after the fragment is gone.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.captcha:
                loadCaptchaImage(captcha);
                break;
            case R.id.send_code:
                requestSmsCode();
                break;
            case R.id.submit_button:
                submitValidate();
                break;
            default:
                // Clicks on any other id fall through to the base class handler.
                super.onClick(v);
        }
    }


    /**
     * Opens ShellActivity and names this fragment in the intent for it to host. The menu flag is
     * passed as the string "true", and the store URL is added only when it is non-empty.
     */
    public static void openValidate(Context context, String storeUrl) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsValidateFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");

        if (!StringUtil.isEmpty(storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }

        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    /**
     * 限购商品先验证手机号：立即购买、去结算的回复要求验证时打开验证页（验证后再去结算）
     */
    public static boolean openValidateIfAsked(Context context, int code, String storeUrl) {
        // Any code other than CODE_PURCHASE_VALIDATE returns false, leaving the caller to continue
        // its own flow; true means the check screen was opened.
        if (code != ResponseParser.CODE_PURCHASE_VALIDATE) {
            return false;
        }
        openValidate(context, storeUrl);
        return true;
    }


    private void requestInit() {
        addRequest(new HttpRequest(
                ApiUrls.PURCHASE_VALIDATE,
                HttpRequestType.HTTP_INIT.getCode()
        ));
    }

    private void requestSmsCode() {
        captchaCode = this.captcha_edittext.getText().toString();

        // When a captcha is required but empty, this shows the warning and sends nothing.
        // Otherwise it hides any earlier warning before sending.
        if (showCaptcha && captchaCode.length() == 0) {
            layout_waring.setVisibility(View.VISIBLE);
            warning_tip.setText(R.string.plzEnterQrCode);
            return;
        } else {
            layout_waring.setVisibility(View.GONE);
        }

        HttpRequest request = new HttpRequest(ApiUrls.SEND_SMS_CODE,
                HttpRequestType.HTTP_VERIFY_CODE.getCode(),
                RequestMethod.POST
        );
        // The captcha parameter is added only when required, so SMS requests without a captcha
        // carry no body fields.
        if(showCaptcha){
            request.add("captcha", captchaCode);
        }
        addRequest(request);
    }

    /**
     * Showing the row also reloads the captcha image. This runs after the init reply, and after
     * failed SMS and submit replies.
     */
    private void updateCaptchaVisibility() {
        if (showCaptcha) {
            this.layout_captcha.setVisibility(View.VISIBLE);
            this.loadCaptchaImage(captcha);
        } else {
            this.layout_captcha.setVisibility(View.GONE);
        }
    }

    @Override
    protected void applyBackgroundSelector() {
        super.applyBackgroundSelector();

        //手机认证码
        send_code.setBackground(DrawableManager.getInstance().createEnabledSelector());
    }

    @Override
    public void onLoadEnd() {
        requestInit();
    }

    @Override
    protected void onRequestFailed(int what, String response) {
        HttpRequestType requestType = HttpRequestType.fromCode(what);
        // A failed SMS request only shows a "failed" toast; failures of every other request type
        // go to the base handler.
        switch (requestType) {
            case HTTP_VERIFY_CODE://发送验证码请求失败
                showToast("failed");
                break;
            default:
                super.onRequestFailed(what, response);
                break;
        }
    }

    @Override
    public void handleResponseSucceed(int what, String response) {
        HttpRequestType requestType = HttpRequestType.fromCode(what);
        switch (requestType) {
            case HTTP_VERIFY_CODE:
                // onParsed stores the parsed model, and onFailure then reads show_captcha from it.
                // The failure path therefore relies on onParsed having run for the same response.
                ResponseParser.parse(response, ShowCaptchaModel.class,
                        new ResponseParser.ResponseCallback<ShowCaptchaModel>() {

                            ShowCaptchaModel captchaModel;

                            @Override
                            public void onFailure(String response) {
                                super.onFailure(response);
                                showCaptcha = captchaModel.data.show_captcha;
                                updateCaptchaVisibility();
                            }

                            @Override
                            public void onParsed(ShowCaptchaModel response) {
                                super.onParsed(response);
                                captchaModel = response;
                            }

                            @Override
                            public void onSuccess(ShowCaptchaModel response) {
                                showToast(response.message);
                                // Each success builds a fresh 60-second timer with 1-second ticks
                                // and replaces the earlier reference.
                                countDownTimer = new SendCodeTimer(send_code, 60 * 1000, 1000);
                                countDownTimer.start();
                            }
                        }, true);
                break;
            case HTTP_INIT:
                ResponseParser.parse(response, GoodsValidateModel.class, new ResponseParser.ResponseCallback<GoodsValidateModel>() {
                    @Override
                    public void onSuccess(GoodsValidateModel response) {
                        tv_phone.setText(response.data.mobile);
                        // The mobile number to submit comes from data.model.mobile, while tv_phone
                        // shows data.mobile.
                        mobile = response.data.model.mobile;
                        showCaptcha = response.data.show_captcha;
                        updateCaptchaVisibility();
                    }
                });
                break;
            case HTTP_INFO:
                ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {

                    @Override
                    public void onFailure(String response) {
                        super.onFailure(response);
                        // A rejected submit re-applies the captcha flag, which reloads the captcha
                        // image when one is required.
                        updateCaptchaVisibility();
                    }

                    @Override
                    public void onSuccess(ResponseCommonModel response) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CheckoutActivity.class);

                        if (!StringUtil.isEmpty(storeUrl)) {
                            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                        }

                        startActivity(intent);
                        // After checkout starts, this screen tells its host through
                        // dispatchCallbackFinish that its flow is finished.
                        dispatchCallbackFinish();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }
}
