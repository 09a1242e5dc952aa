/*
 * Finishes registration by sending the phone number, invite code and password to the register API.
 * newInstance puts the phone number and invite code into the arguments, and onCreate reads them
 * back. The password widgets are set up by AccountStepFragment.initPasswordStep, and this fragment
 * listens for clicks on the submit and show-password views. A parsed HTTP_SUBMIT reply shows the
 * server message, marks AppState as logged in, broadcasts EVENT_LOGIN on EventBus and finishes the
 * host activity.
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

import com.quatevex.yishopcustomer.ResponseModel.Register.Model;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;

/**
 * Last step of registering: the password. The new user is logged in and the screen closes.
 */
public class RegisterStepThreeFragment extends AccountStepFragment {
    @BindView(R.id.fragment_register_password_editText)
    EditText mPasswordEditText;
    @BindView(R.id.submit_button)
    Button mFinishButton;
    @BindView(R.id.fragment_register_show_password)
    ImageView mShowPassword;
    @BindView(R.id.warning_layout)
    LinearLayout mRegisterStepThreeTipLayout;
    @BindView(R.id.warning_tip)
    TextView mRegisterStepThreeTip;

    private String mobile;
    private String inviteCode;

    /**
     * The phone number goes under KEY_DATA and the invite code under KEY_ACT_CODE; onCreate reads
     * these same keys, so they must stay in step. Keeping the values in the arguments lets them
     * survive fragment recreation.
     */
    public static RegisterStepThreeFragment newInstance(String mobile, String inviteCode) {
        RegisterStepThreeFragment fragment = new RegisterStepThreeFragment();
        Bundle args = new Bundle();
        args.putString(RequestKey.KEY_DATA.getValue(), mobile);
        args.putString(RequestKey.KEY_ACT_CODE.getValue(), inviteCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_register_step_three;
        // Arguments are required, so the fragment must be created through newInstance; otherwise
        // getArguments returns null and this line throws.
        mobile = getArguments().getString(RequestKey.KEY_DATA.getValue());
        inviteCode = getArguments().getString(RequestKey.KEY_ACT_CODE.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This fragment handles both clicks; onClick tells them apart by view id.
        mFinishButton.setOnClickListener(this);
        mShowPassword.setOnClickListener(this);
        // Called after the listeners are set, with the register_now label for the finish button.
        initPasswordStep(mPasswordEditText, mShowPassword, mFinishButton, R.string.register_now, mRegisterStepThreeTipLayout, mRegisterStepThreeTip);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled here; the show-password toggle and any other click
        // fall through to the parent.
        if (v.getId() == R.id.submit_button) {
            HttpRequest request = new HttpRequest(ApiUrls.API_REGISTER, HttpRequestType.HTTP_SUBMIT.getCode(), RequestMethod.POST);
            request.add("mobile", mobile);
            // The invite code is sent even when it is empty, along with the phone number carried
            // from the earlier steps.
            request.add("invite_code", inviteCode);
            // typedPassword is supplied by the parent and reads the password field set up in
            // initPasswordStep.
            request.add("password", typedPassword());
            addRequest(request);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_SUBMIT) {
            ResponseParser.parse(responseString, Model.class, new StepCallback<Model>() {
                @Override
                public void onSuccess(Model model) {
                    ToastUtils.showToastText(model.message);
                    // The logged-in flag is set before the event is posted, so a subscriber that
                    // checks AppState on EVENT_LOGIN already sees the user as logged in.
                    AppState.getInstance().setLoggedIn(true);
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGIN.getValue()));
                    // Finishing closes the whole host activity, not just this step.
                    getActivity().finish();
                }
            });
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }
}
