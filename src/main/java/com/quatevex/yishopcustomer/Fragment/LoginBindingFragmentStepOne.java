/*
 * Takes the phone number through PhoneStepFragment, which calls checkMobile with it, then POSTs
 * the number with the platform type. The data field of the response decides how showStepTwo is
 * called on the listener. Set the listener with setStepOneListener before the response arrives; if
 * none is set, the parsed result is dropped. Only showStepTwo is called here. Other response types
 * go to the base class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * First step of binding a third-party login to a phone: the number, checked against the mall's
 * users. A known number goes on to a code login of that user, a new one to a new password.
 */
public class LoginBindingFragmentStepOne extends PhoneStepFragment {
    @BindView(R.id.warning_layout)
    LinearLayout mBindingStepOneTipLayout;
    @BindView(R.id.warning_tip)
    TextView mBindingStepOneTip;
    @BindView(R.id.bindingTip)
    TextView mBindingStepTip;

    /**
     * This may stay null. Every call on it is guarded.
     */
    private StepOneListener stepOneListener;
    /**
     * The platform name from newInstance, sent as "type" with the number check. It stays null if
     * the fragment has no arguments.
     */
    private String type;

    public interface StepOneListener {
        void showStepTwo(String mobile, boolean isUsed);

        void showStepThree(String mobile);
    }

    /**
     * @param type the platform that asks for the binding (app_qq, app_weixin, app_weibo)
     */
    public static LoginBindingFragmentStepOne newInstance(String type) {
        LoginBindingFragmentStepOne fragment = new LoginBindingFragmentStepOne();
        Bundle args = new Bundle();
        // Keeping the type in the arguments lets it be read back in onCreate when the fragment is
        // recreated.
        args.putString(RequestKey.KEY_TYPE.getValue(), type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setStepOneListener(StepOneListener stepOneListener) {
        this.stepOneListener = stepOneListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so the base onCreateView inflates this step's layout.
        layoutResId = R.layout.fragment_login_binding_step_one;
        if (getArguments() != null) {
            type = getArguments().getString(RequestKey.KEY_TYPE.getValue());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Called after super.onCreateView because it needs the bound warning layout and tip views.
        initPhoneStep(true, mBindingStepOneTipLayout, mBindingStepOneTip);
        return view;
    }

    @Override
    protected void checkMobile(String mobile) {
        HttpRequest request = new HttpRequest(ApiUrls.API_LOGIN_CHECK_MOBILE, HttpRequestType.HTTP_CHECK_MOBILE.getCode(), RequestMethod.POST);
        request.add("mobile", mobile);
        // The check is made per platform, so the same number is checked together with the asking
        // platform's type.
        request.add("type", type);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        // The request id is the code given when the request was built, and fromCode maps it back
        // to its type.
        switch (HttpRequestType.fromCode(requestId)) {
            case HTTP_CHECK_MOBILE:
                ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        // data "1": the number belongs to a user, who then logs in with a code.
                        if (stepOneListener != null) {
                            // The number is read again from the edit text. data "1" calls
                            // showStepTwo(number, true), and any other value, null included, calls
                            // showStepTwo(number, false).
                            stepOneListener.showStepTwo(mPhoneNumberEditText.getText().toString(), "1".equals(model.data));
                        }
                    }
                }, true);
                break;
            default:
                // Response types this step does not send keep the base class's handling.
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }
}
