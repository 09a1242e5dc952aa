/*
 * Sets the password for a new number and POSTs the number and password to the bind endpoint in one
 * request. The number comes from the arguments that newInstance writes. AccountStepFragment does
 * the password field, the show-password toggle and the button state through initPasswordStep. A
 * successful bind goes to LoginBindingFragmentStepTwo.finishBinding, so both ways of binding end
 * the same way. Clicks other than submit, including the show-password icon, go to the base class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.ResponseModel.LoginOther.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * Last step of binding a new number: the password of the account that the binding creates.
 */
public class LoginBindingFragmentStepThree extends AccountStepFragment {
    @BindView(R.id.fragment_register_password_editText)
    CommonEditText mPasswordEditText;
    @BindView(R.id.submit_button)
    Button mFinishButton;
    @BindView(R.id.fragment_register_show_password)
    ImageView mShowPassword;
    @BindView(R.id.warning_layout)
    LinearLayout mRegisterStepThreeTipLayout;
    @BindView(R.id.warning_tip)
    TextView mRegisterStepThreeTip;

    /**
     * The number that step one checked and step two verified. It is read from the arguments, not
     * retyped.
     */
    private String mobile;

    public static LoginBindingFragmentStepThree newInstance(String mobile) {
        LoginBindingFragmentStepThree fragment = new LoginBindingFragmentStepThree();
        Bundle args = new Bundle();
        args.putString(RequestKey.KEY_DATA.getValue(), mobile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_login_binding_step_three;
        // This needs arguments, which newInstance always sets. An instance made any other way
        // would throw here.
        mobile = getArguments().getString(RequestKey.KEY_DATA.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both listeners are set before initPasswordStep, which also gets the finish button and
        // the toggle.
        mFinishButton.setOnClickListener(this);
        mShowPassword.setOnClickListener(this);
        // The button label is "bind and login", because this request both creates the account and
        // logs in.
        initPasswordStep(mPasswordEditText, mShowPassword, mFinishButton, R.string.bind_and_login, mRegisterStepThreeTipLayout, mRegisterStepThreeTip);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The check is on the view id rather than on the field, as step two does.
        if (v.getId() == R.id.submit_button) {
            HttpRequest request = new HttpRequest(ApiUrls.API_LOGIN_BIND, HttpRequestType.HTTP_LOGIN_BIND.getCode(), RequestMethod.POST);
            request.add("mobile", mobile);
            // typedPassword comes from AccountStepFragment and reads the field that
            // initPasswordStep was given.
            request.add("password", typedPassword());
            addRequest(request);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_LOGIN_BIND) {
            // StepCallback comes from AccountStepFragment. Only onSuccess is overridden here, so
            // any other outcome keeps the base handling.
            ResponseParser.parse(responseString, Model.class, new StepCallback<Model>() {
                @Override
                public void onSuccess(Model model) {
                    // This is the same ending as a bind to an existing user in step two, so the
                    // login events stay the same in both cases.
                    LoginBindingFragmentStepTwo.finishBinding(getActivity(), model);
                }
            });
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }
}
