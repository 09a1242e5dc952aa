/*
 * Verifies the number with an SMS code, then takes one of two paths set by isUsed, which comes
 * from step one. If the number is known, one bind request with the code logs that user in, and
 * finishBinding posts the login events and closes the activity. If the number is new, the code
 * alone is checked at the register endpoint, and the host activity is asked for step three. The
 * listener comes from the host activity, not a setter, and the finish button is only enabled when
 * a code has been typed.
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
import com.quatevex.yishopcustomer.ResponseModel.LoginOther.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Second step of the binding: the SMS code sent to the number. A number that belongs to a user
 * binds the platform to that user and logs in; a new number, once its code checks out, goes on to
 * step three for a password.
 */
public class LoginBindingFragmentStepTwo extends AccountStepFragment {
    @BindView(R.id.fragment_login_binding_verify_code_editText)
    CommonEditText mVerifyCodeEditText;
    @BindView(R.id.submit_button)
    Button mStepFinishButton;
    @BindView(R.id.warning_layout)
    LinearLayout mLoginBindingStepTwoTipLayout;
    @BindView(R.id.warning_tip)
    TextView mLoginBindingStepTwoTip;
    @BindView(R.id.send_code)
    TextView mSendButton;
    @BindView(R.id.fragment_login_binding_desc)
    TextView mDescription;

    private String mobile;
    /**
     * isUsed chooses both the request submit sends and the button label.
     */
    private boolean isUsed;
    /**
     * Only showStepThree is called here, for the new-number path.
     */
    private StepTwoListener stepTwoListener;

    public interface StepTwoListener {
        void showStepTwo(String mobile, boolean isUsed);

        void showStepThree(String mobile);
    }

    public static LoginBindingFragmentStepTwo newInstance(String mobile, boolean isUsed) {
        LoginBindingFragmentStepTwo fragment = new LoginBindingFragmentStepTwo();
        Bundle args = new Bundle();
        args.putString(RequestKey.KEY_DATA.getValue(), mobile);
        args.putBoolean(RequestKey.KEY_BOOLEAN.getValue(), isUsed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_login_binding_step_two;
        mobile = getArguments().getString(RequestKey.KEY_DATA.getValue());
        isUsed = getArguments().getBoolean(RequestKey.KEY_BOOLEAN.getValue());
        // If the activity does not implement the interface, the listener stays null, and a
        // verified new number then goes nowhere.
        if (getActivity() instanceof StepTwoListener) {
            stepTwoListener = (StepTwoListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mDescription.setText(getString(R.string.sms_code_sent_to, mobile));
        // The fragment itself is the TextWatcher, and its afterTextChanged controls the finish
        // button.
        mVerifyCodeEditText.addTextChangedListener(this);
        mSendButton.setOnClickListener(this);
        mStepFinishButton.setOnClickListener(this);
        // The label follows the path. A known number reads "bind and login", and a new one reads
        // "next step".
        initStep(mStepFinishButton, isUsed ? R.string.bind_and_login : R.string.next_step, true, mLoginBindingStepTwoTipLayout, mLoginBindingStepTwoTip);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code:
                HttpRequest request = new HttpRequest(ApiUrls.API_SMS_CODE, HttpRequestType.HTTP_VERIFY_CODE.getCode(), RequestMethod.POST);
                request.add("mobile", mobile);
                // "bind" is the SMS type for this flow. sendCode from AccountStepFragment sends
                // the request and is handed the button it belongs to.
                request.add("type", "bind");
                sendCode(request, mSendButton);
                break;
            case R.id.submit_button:
                submit();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void submit() {
        // The code is not trimmed or checked here beyond being non-empty, which is why the button
        // is disabled when the field is empty.
        String code = mVerifyCodeEditText.getText().toString();
        HttpRequest request;
        // Both requests carry the same two fields. Only the endpoint and request type differ, so
        // the response switch below can tell them apart.
        if (isUsed) {
            request = new HttpRequest(ApiUrls.API_LOGIN_BIND, HttpRequestType.HTTP_LOGIN_BIND.getCode(), RequestMethod.POST);
        } else {
            request = new HttpRequest(ApiUrls.API_REGISTER_CHECK_SMS, HttpRequestType.HTTP_POST_VERIFY_CODE.getCode(), RequestMethod.POST);
        }
        request.add("mobile", mobile);
        request.add("sms_captcha", code);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        switch (HttpRequestType.fromCode(requestId)) {
            case HTTP_POST_VERIFY_CODE:
                // parseStep runs the action only on a successful response, so step three opens
                // only after the code checks out.
                parseStep(responseString, () -> {
                    if (stepTwoListener != null) {
                        stepTwoListener.showStepThree(mobile);
                    }
                });
                break;
            case HTTP_LOGIN_BIND:
                // This is reached only on the isUsed path, because submit sends HTTP_LOGIN_BIND
                // only then.
                ResponseParser.parse(responseString, Model.class, new StepCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        finishBinding(getActivity(), model);
                    }
                });
                break;
            default:
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }

    /**
     * The platform is bound and the user logged in: the login screens close (EVENT_LOGIN,
     * EVENT_BIND_SUCCESS) and so does the binding screen.
     */
    static void finishBinding(android.app.Activity activity, Model model) {
        // For example, with getBaseUrl() "B" and multistore_tag "s1", tag is "B/s1". A null data
        // or an empty tag gives null.
        String tag = model.data == null || StringUtil.isEmpty(model.data.multistore_tag) ? null : ViewUtils.getBaseUrl() + "/" + model.data.multistore_tag;
        // The logged-in flag is set before the events are posted, so subscribers already see the
        // user logged in.
        com.quatevex.yishopcustomer.Util.AppState.getInstance().setLoggedIn(true);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGIN.getValue(), tag));
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_BIND_SUCCESS.getValue()));
        // The activity may be null if the fragment has already detached, and then only the events
        // go out.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty code disables the button. A code of only spaces still enables it.
        mStepFinishButton.setEnabled(!StringUtil.isEmpty(s.toString()));
    }
}
