/*
 * Verifies the user's identity as the first step of a security change; the kind of change comes in
 * as the type argument. On creation it loads the account's security info, and the bound mobile in
 * that response fills the name row; only after that can the type row switch between password and
 * SMS verification. Submit posts either the SMS code or the password, passed through encryptIfSet,
 * to the validate endpoint. A successful parse tells the activity, kept as a FragmentSwitcher
 * since onCreate, to show what follows this fragment. Create it with newInstance, because onCreate
 * reads the type from the arguments.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.AccountSecurityStepActivity;
import com.quatevex.yishopcustomer.ResponseModel.AccountSecurityModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.quatevex.yishopcustomer.callback.FragmentSwitcher;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * First step of every security change: the user proves who they are, with the login password or
 * with a code sent to the bound mobile (the type row switches between the two).
 */
public class EditPasswordOneFragment extends AccountStepFragment {
    @BindView(R.id.fragment_edit_password_select_layout)
    LinearLayout mPasswordTypeLayout;
    @BindView(R.id.fragment_edit_password_password_edittext)
    EditText mPasswordEditText;
    @BindView(R.id.fragment_edit_password_show_password)
    ImageView mShowPasswordButton;
    @BindView(R.id.submit_button)
    Button mStepFinishButton;
    @BindView(R.id.fragment_edit_password_type)
    TextView mType;
    @BindView(R.id.fragment_edit_password_name)
    TextView mEditPasswordName;
    @BindView(R.id.fragment_edit_password_name_content)
    TextView mEditPasswordNameContent;
    @BindView(R.id.fragment_edit_password_password_layout)
    LinearLayout mEditPasswordPasswordLayout;
    @BindView(R.id.fragment_edit_password_code_layout)
    LinearLayout mEditPasswordCodeLayout;
    @BindView(R.id.layout_waring)
    View mEditPasswordTipLayout;
    @BindView(R.id.warning_tip)
    TextView mEditPasswordTip;
    @BindView(R.id.fragment_edit_password_code_edittext)
    CommonEditText mEditPasswordCode;
    @BindView(R.id.send_code)
    TextView mEditPasswordCodeButton;
    @BindView(R.id.stepview)
    HorizontalStepView stepView;
    @BindView(R.id.captcha_view)
    View captchaView;
    @BindView(R.id.layout_captcha)
    View captchaLayout;
    @BindView(R.id.captcha_edittext)
    EditText captchaEdittext;
    @BindView(R.id.captcha)
    ImageView captcha;

    /**
     * Flow type taken from the arguments and passed to showSteps, so the step bar matches the flow
     * the activity started.
     */
    private int type;
    /**
     * true: verified by a code sent to the mobile; false: by the login password.
     */
    private boolean byMobile;
    /**
     * The hosting activity, cast once in onCreate; a host that does not implement FragmentSwitcher
     * fails there with a ClassCastException.
     */
    private FragmentSwitcher switcher;

    /**
     * Puts type in the arguments bundle, which the framework keeps across recreation, so onCreate
     * can always read it back.
     */
    public static EditPasswordOneFragment newInstance(int type) {
        EditPasswordOneFragment fragment = new EditPasswordOneFragment();
        Bundle args = new Bundle();
        args.putInt(RequestKey.KEY_TYPE.getValue(), type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_edit_password_one;
        // getArguments() is null for an instance not built by newInstance, and this line then
        // throws.
        type = getArguments().getInt(RequestKey.KEY_TYPE.getValue());
        switcher = (FragmentSwitcher) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Step 0 is the first slot of the step bar, whatever flow type was passed.
        AccountSecurityStepActivity.showSteps(stepView, type, 0);
        mPasswordTypeLayout.setOnClickListener(this);
        mShowPasswordButton.setOnClickListener(this);
        mStepFinishButton.setOnClickListener(this);
        mEditPasswordCodeButton.setOnClickListener(this);
        initStep(mStepFinishButton, R.string.next_step, false, mEditPasswordTipLayout, mEditPasswordTip);
        // Both captcha views are hidden, so validate sends no image captcha.
        captchaView.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        // Starts in password mode; the toggle stays locked until the mobile number arrives.
        setByMobile(false);
        // ONLY_REQUEST_NETWORK goes to the network rather than a cached copy, so the bound mobile
        // shown is current; the HTTP_USER response is handled in handleResponseSucceed.
        requestWithCache(new HttpRequest(ApiUrls.API_SECURITY, HttpRequestType.HTTP_USER.getCode()), CacheMode.ONLY_REQUEST_NETWORK);
        return view;
    }

    /**
     * Keeps byMobile and the screen in step: the label changes, and exactly one of the password
     * and code layouts is visible.
     */
    private void setByMobile(boolean byMobile) {
        this.byMobile = byMobile;
        mType.setText(byMobile ? "手机验证" : "登录密码验证");
        mEditPasswordPasswordLayout.setVisibility(byMobile ? View.GONE : View.VISIBLE);
        mEditPasswordCodeLayout.setVisibility(byMobile ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_edit_password_select_layout:
                // Empty name content means the security response has not arrived or held no
                // mobile, so SMS verification is not offered and the click does nothing.
                if (!StringUtil.isEmpty(mEditPasswordNameContent.getText().toString())) {
                    setByMobile(!byMobile);
                }
                break;
            case R.id.fragment_edit_password_show_password:
                ViewUtils.togglePasswordVisibility(mPasswordEditText, mShowPasswordButton);
                break;
            case R.id.send_code:
                // No mobile is added here, unlike the edit-mobile step, which names the number in
                // its send-code request.
                sendCode(new HttpRequest(ApiUrls.API_SECURITY_SEND_CODE, HttpRequestType.HTTP_VERIFY_CODE.getCode(), RequestMethod.POST), mEditPasswordCodeButton);
                break;
            case R.id.submit_button:
                validate();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void validate() {
        HttpRequest request = new HttpRequest(ApiUrls.API_SECURITY_VALIDATE, HttpRequestType.HTTP_SECURITY_CLIENT_VALIDATE.getCode(), RequestMethod.POST);
        // In mobile mode the code is sent even when empty; only the password path checks for empty
        // input.
        if (byMobile) {
            request.add("sms_captcha", mEditPasswordCode.getText().toString());
        } else {
            String password = mPasswordEditText.getText().toString();
            if (StringUtil.isEmpty(password)) {
                showTip(getString(R.string.emptyPassword));
                return;
            }
            request.add("password", encryptIfSet(password));
        }
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        switch (HttpRequestType.fromCode(requestId)) {
            case HTTP_USER:
                // Only onSuccess is supplied, so the labels change, and the toggle unlocks, only
                // when parsing succeeds.
                ResponseParser.parse(responseString, AccountSecurityModel.class, new ResponseParser.ResponseCallback<AccountSecurityModel>() {
                    @Override
                    public void onSuccess(AccountSecurityModel model) {
                        mEditPasswordName.setText("手机号");
                        mEditPasswordNameContent.setText(model.data.mobile);
                    }
                });
                break;
            case HTTP_SECURITY_CLIENT_VALIDATE:
                // Uses the switcher saved in onCreate rather than casting getActivity() again as
                // the other steps do.
                parseStep(responseString, () -> switcher.showFragment(this));
                break;
            default:
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }
}
