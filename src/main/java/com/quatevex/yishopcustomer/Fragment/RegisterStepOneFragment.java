/*
 * Runs the first registration step, checking the typed phone number and, if one was entered, the
 * invite code with the server before moving on. checkMobile overrides a PhoneStepFragment hook and
 * posts the phone check. Each response comes back through handleResponseSucceed with its request
 * id, which is mapped back to an HttpRequestType. A passed phone check either chains
 * checkInviteCode or goes straight on, and a passed invite-code check always goes on. Moving on
 * hands the phone and invite code text to RegisterActivity.showStepTwo.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.RegisterActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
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
public class RegisterStepOneFragment extends PhoneStepFragment {
    /**
     * Invite code input; it may be left empty, and its text is read both to decide whether to
     * check it and when passing it to step two.
     */
    @BindView(R.id.fragment_register_invite_code_editText)
    CommonEditText mInviteCodeEditText;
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
        // Set in onCreate so the layout id already holds this step's layout when onCreateView
        // runs.
        layoutResId = R.layout.fragment_register_step_one;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Called after super.onCreateView because it receives the bound warning layout and text
        // views.
        initPhoneStep(false, mRegisterStepOneTipLayout, mRegisterStepOneTip);
        return view;
    }

    @Override
    protected void checkMobile(String mobile) {
        // The PHONE_EXIST request code is what lets handleResponseSucceed tell this reply apart
        // from the invite-code reply.
        HttpRequest request = new HttpRequest(ApiUrls.API_REGISTER_CHECK_MOBILE, HttpRequestType.HTTP_REGISTER_PHONE_EXIST.getCode(), RequestMethod.POST);
        request.add("mobile", mobile);
        addRequest(request);
    }

    private void checkInviteCode() {
        HttpRequest request = new HttpRequest(ApiUrls.API_REGISTER_CHECK_INVITE_CODE, HttpRequestType.HTTP_REGISTER_INVITE_CODE_EXIST.getCode(), RequestMethod.POST);
        // The invite code is sent exactly as typed, without trimming.
        request.add("invite_code", mInviteCodeEditText.getText().toString());
        addRequest(request);
    }

    /**
     * The host activity must be a RegisterActivity; the cast throws ClassCastException in any
     * other host.
     */
    private void goToStepTwo() {
        ((RegisterActivity) getActivity()).showStepTwo(mPhoneNumberEditText.getText().toString(), mInviteCodeEditText.getText().toString());
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        HttpRequestType type = HttpRequestType.fromCode(requestId);
        switch (type) {
            case HTTP_REGISTER_PHONE_EXIST:
            case HTTP_REGISTER_INVITE_CODE_EXIST:
                // Both checks share one CommonModel parse, and the callback reads the captured
                // type to choose the next step.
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
                // Request ids that are not registration checks are handled by the parent.
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }
}
