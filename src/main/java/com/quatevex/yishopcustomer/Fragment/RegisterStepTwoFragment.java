/*
 * Runs the SMS verification step of registration for a phone number and invite code received
 * through arguments. The send-code link builds a register-type SMS request and hands it to the
 * parent's sendCode along with the link view. The next-step button is enabled only while code text
 * is present, and it posts the number and typed code to the SMS check endpoint. When parseStep
 * accepts the reply, the runnable opens step three through RegisterActivity, carrying the same
 * phone number and invite code forward unchanged.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.RegisterActivity;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Second step of registering: the SMS code sent to the number, checked before the password step.
 */
public class RegisterStepTwoFragment extends AccountStepFragment {
    @BindView(R.id.fragment_register_desc)
    TextView mDescription;
    @BindView(R.id.fragment_register_verify_code_editText)
    CommonEditText mVerifyCodeEditText;
    @BindView(R.id.send_code)
    TextView mSendButton;
    @BindView(R.id.submit_button)
    Button mStepFinishButton;
    @BindView(R.id.warning_layout)
    LinearLayout mRegisterStepTwoTipLayout;
    @BindView(R.id.warning_tip)
    TextView mRegisterStepTwoTip;

    private String mobile;
    private String inviteCode;

    /**
     * Uses the same argument keys as the step-three fragment: KEY_DATA holds the phone number and
     * KEY_ACT_CODE holds the invite code.
     */
    public static RegisterStepTwoFragment newInstance(String mobile, String inviteCode) {
        RegisterStepTwoFragment fragment = new RegisterStepTwoFragment();
        Bundle args = new Bundle();
        args.putString(RequestKey.KEY_DATA.getValue(), mobile);
        args.putString(RequestKey.KEY_ACT_CODE.getValue(), inviteCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_register_step_two;
        // getArguments is null unless the fragment was created through newInstance, and this line
        // then throws.
        mobile = getArguments().getString(RequestKey.KEY_DATA.getValue());
        inviteCode = getArguments().getString(RequestKey.KEY_ACT_CODE.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The description fills the phone number into the sms_code_sent_to string resource.
        mDescription.setText(getString(R.string.sms_code_sent_to, mobile));
        // This fragment is the text watcher, so typing reaches afterTextChanged, which toggles the
        // next-step button.
        mVerifyCodeEditText.addTextChangedListener(this);
        mSendButton.setOnClickListener(this);
        mStepFinishButton.setOnClickListener(this);
        // Called after all listeners are attached, with next_step as the button label.
        initStep(mStepFinishButton, R.string.next_step, true, mRegisterStepTwoTipLayout, mRegisterStepTwoTip);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code:
                HttpRequest send = new HttpRequest(ApiUrls.API_SMS_CODE, HttpRequestType.HTTP_VERIFY_CODE.getCode(), RequestMethod.POST);
                send.add("mobile", mobile);
                // The fixed type value register is sent with the number on every send.
                send.add("type", "register");
                // The request goes through the parent's sendCode, which also receives the send
                // link view.
                sendCode(send, mSendButton);
                break;
            case R.id.submit_button:
                HttpRequest check = new HttpRequest(ApiUrls.API_REGISTER_CHECK_SMS, HttpRequestType.HTTP_POST_VERIFY_CODE.getCode(), RequestMethod.POST);
                check.add("mobile", mobile);
                // The code is sent as typed; the button is only enabled while the field has text,
                // so an empty code can't be submitted from it.
                check.add("sms_captcha", mVerifyCodeEditText.getText().toString());
                addRequest(check);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_POST_VERIFY_CODE) {
            // The host must be a RegisterActivity. The lambda passes the mobile and invite code
            // from the arguments, not from any field on this screen.
            parseStep(responseString, () -> ((RegisterActivity) getActivity()).showStepThree(mobile, inviteCode));
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only while the text is non-empty according to StringUtil.isEmpty,
        // and is disabled again if the field is cleared.
        mStepFinishButton.setEnabled(!StringUtil.isEmpty(s.toString()));
    }
}
