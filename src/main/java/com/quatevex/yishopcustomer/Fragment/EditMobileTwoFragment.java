/*
 * Collects a new mobile number and the SMS code sent to it, as the second step of the mobile
 * change flow. The send-code button checks the number's format and posts an SMS request of type
 * edit_mobile. The submit button posts the number and the code to the edit-mobile endpoint. That
 * response goes through parseStep, whose callback asks the hosting activity, cast to
 * FragmentSwitcher, to showFragment from this step; any other response falls through to the base
 * class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.AccountSecurityStepActivity;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.quatevex.yishopcustomer.callback.FragmentSwitcher;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Second step of changing the mobile: the new number and the code sent to it.
 */
public class EditMobileTwoFragment extends AccountStepFragment {
    @BindView(R.id.fragment_edit_password_password_edittext)
    CommonEditText mMobileEdittext;
    @BindView(R.id.layout_waring)
    View mTipLayout;
    @BindView(R.id.warning_tip)
    TextView mTip;
    @BindView(R.id.submit_button)
    Button mNextButton;
    @BindView(R.id.send_code)
    TextView mEditPasswordCodeButton;
    @BindView(R.id.stepview)
    HorizontalStepView stepView;
    @BindView(R.id.fragment_edit_password_code_edittext)
    CommonEditText mEditPasswordCode;
    @BindView(R.id.fragment_login_password_captcha_layout)
    View loginPasswordCaptchaLayout;
    @BindView(R.id.fragment_login_password_login_captcha)
    ImageView passwordLoginCaptcha;
    @BindView(R.id.fragment_login_password_captcha_edittext)
    EditText passwordLoginCaptchaEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chosen in onCreate so the value is in place before onCreateView asks the base class for
        // the view.
        layoutResId = R.layout.fragment_edit_mobile_two;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Index 1 is the middle slot of the step bar; the first-step fragment passes 0 and the
        // password flow's last step passes 2.
        AccountSecurityStepActivity.showSteps(stepView, AccountSecurityStepActivity.TYPE_MOBILE, 1);
        mNextButton.setOnClickListener(this);
        mEditPasswordCodeButton.setOnClickListener(this);
        initStep(mNextButton, R.string.next_step, false, mTipLayout, mTip);
        // The image captcha row is hidden, so this step asks only for the number and the SMS code.
        loginPasswordCaptchaLayout.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Read on every click, even clicks passed on to super; only the two cases below use it.
        String mobile = mMobileEdittext.getText().toString();
        switch (v.getId()) {
            case R.id.send_code:
                // Only the send-code path checks the number's format; submit sends the number as
                // typed.
                if (!StringUtil.isValidPhone(mobile)) {
                    showTip(getString(R.string.pleaseEnterValidPhoneNumber));
                    return;
                }
                HttpRequest send = new HttpRequest(ApiUrls.API_SMS_CODE, HttpRequestType.HTTP_VERIFY_CODE.getCode(), RequestMethod.POST);
                send.add("mobile", mobile);
                send.add("type", "edit_mobile");
                sendCode(send, mEditPasswordCodeButton);
                break;
            case R.id.submit_button:
                // The request id reuses HTTP_SET_PAY_CODE, and handleResponseSucceed matches on
                // that same code, so the two must change together.
                HttpRequest request = new HttpRequest(ApiUrls.API_SECURITY_EDIT_MOBILE, HttpRequestType.HTTP_SET_PAY_CODE.getCode(), RequestMethod.POST);
                request.add("mobile", mobile);
                request.add("sms_captcha", mEditPasswordCode.getText().toString());
                addRequest(request);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_SET_PAY_CODE) {
            parseStep(responseString, () -> ((FragmentSwitcher) getActivity()).showFragment(this));
        } else {
            // Any other request id, such as the SMS send's HTTP_VERIFY_CODE, goes to the base
            // handler.
            super.handleResponseSucceed(requestId, responseString);
        }
    }
}
