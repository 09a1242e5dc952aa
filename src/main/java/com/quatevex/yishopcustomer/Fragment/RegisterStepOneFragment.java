package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.RegisterActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * First step of registering: a phone number not yet used, an optional invite code that must
 * exist, and the user agreement ticked.
 */
public class RegisterStepOneFragment extends AccountStepFragment {
    @BindView(R.id.fragment_register_phone_number_editText)
    CommonEditText mPhoneNumberEditText;
    @BindView(R.id.fragment_register_invite_code_editText)
    CommonEditText mInviteCodeEditText;
    @BindView(R.id.image_checkbox)
    ImageView mAgreeButton;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.submit_button)
    Button mStepFinishButton;
    @BindView(R.id.warning_layout)
    LinearLayout mRegisterStepOneTipLayout;
    @BindView(R.id.warning_tip)
    TextView mRegisterStepOneTip;
    @BindView(R.id.fragment_register_invite_code_line)
    View fragment_register_invite_code_line;
    @BindView(R.id.fragment_register_invite_code_relativelayout)
    View fragment_register_invite_code_relativelayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_register_step_one;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mPhoneNumberEditText.addTextChangedListener(this);
        mStepFinishButton.setOnClickListener(this);
        mAgreeButton.setOnClickListener(this);
        tv_link.setOnClickListener(this);
        mAgreeButton.setImageDrawable(DrawableManager.getInstance().createCheckSelector());
        mAgreeButton.setSelected(false);
        initStep(mStepFinishButton, R.string.next_step, true, mRegisterStepOneTipLayout, mRegisterStepOneTip);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                checkMobile();
                break;
            case R.id.image_checkbox:
                mAgreeButton.setSelected(!mAgreeButton.isSelected());
                mStepFinishButton.setEnabled(isInputValid());
                break;
            case R.id.tv_link:
                ViewUtils.openWebView(getContext(), ApiUrls.USER_AGREEMENT);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private boolean isInputValid() {
        return mAgreeButton.isSelected() && !StringUtil.isEmpty(mPhoneNumberEditText.getText().toString());
    }

    private void checkMobile() {
        String mobile = mPhoneNumberEditText.getText().toString();
        if (!StringUtil.isValidPhone(mobile)) {
            showTip(getString(R.string.pleaseEnterValidPhoneNumber));
            return;
        }
        mRegisterStepOneTipLayout.setVisibility(View.GONE);
        HttpRequest request = new HttpRequest(ApiUrls.API_REGISTER_CHECK_MOBILE, HttpRequestType.HTTP_REGISTER_PHONE_EXIST.getCode(), RequestMethod.POST);
        request.add("mobile", mobile);
        addRequest(request);
    }

    private void checkInviteCode() {
        HttpRequest request = new HttpRequest(ApiUrls.API_REGISTER_CHECK_INVITE_CODE, HttpRequestType.HTTP_REGISTER_INVITE_CODE_EXIST.getCode(), RequestMethod.POST);
        request.add("invite_code", mInviteCodeEditText.getText().toString());
        addRequest(request);
    }

    private void goToStepTwo() {
        ((RegisterActivity) getActivity()).showStepTwo(mPhoneNumberEditText.getText().toString(), mInviteCodeEditText.getText().toString());
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        HttpRequestType type = HttpRequestType.fromCode(requestId);
        switch (type) {
            case HTTP_REGISTER_PHONE_EXIST:
            case HTTP_REGISTER_INVITE_CODE_EXIST:
                ResponseParser.parse(responseString, CommonModel.class, new StepCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        // The invite code, when one is given, is checked after the number.
                        if (type == HttpRequestType.HTTP_REGISTER_PHONE_EXIST && !StringUtil.isEmpty(mInviteCodeEditText.getText().toString())) {
                            checkInviteCode();
                        } else {
                            goToStepTwo();
                        }
                    }
                });
                break;
            default:
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        mStepFinishButton.setEnabled(isInputValid());
    }
}
