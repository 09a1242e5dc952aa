/*
 * Middle screen of password recovery: it shows which channel the code goes to, lets the user
 * request a code, then submits the typed code for checking. The mobile, user name, email and
 * channel chosen in step one travel through the arguments that newInstance writes under the KEY_
 * constants and onCreate reads back. Sending a code posts the user name and channel under
 * HTTP_VERIFY_CODE, and that reply is left to the base class. Checking posts the user name and
 * code under HTTP_POST_VERIFY_CODE, and only that reply advances the flow by giving the user name
 * to onStepTwoDone.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Second step of recovering a password: a code sent to the account's mobile (or email), checked
 * before the new password is asked for.
 */
public class FindPasswordTwoFragment extends AccountStepFragment {
    @BindView(R.id.fragment_identity_type)
    TextView mDescription;
    @BindView(R.id.fragment_find_password_verify_code_editText)
    CommonEditText mVerifyCodeEditText;
    @BindView(R.id.send_code)
    TextView mSendButton;
    @BindView(R.id.submit_button)
    Button mStepFinishButton;
    @BindView(R.id.warning_layout)
    LinearLayout mFindPasswordTipLayout;
    @BindView(R.id.warning_tip)
    TextView mFindPasswordTip;
    @BindView(R.id.fragment_find_password_step_two_title)
    TextView getmFindPasswordTitle;

    /**
     * Argument keys shared by newInstance and onCreate; renaming one side alone loses the value.
     */
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_USER_NAME = "username";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_IDENTITY_TYPE = "type";

    private String mobile;
    private String userName;
    private String email;
    private String type;
    private Callback callback;

    public interface Callback extends FindPasswordOneFragment.Callback {
    }

    /**
     * type is expected to be the "email" or "mobile" string that step one derives; onCreateView
     * treats any other value as mobile.
     */
    public static FindPasswordTwoFragment newInstance(String mobile, String userName, String email, String type) {
        FindPasswordTwoFragment fragment = new FindPasswordTwoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MOBILE, mobile);
        args.putString(KEY_USER_NAME, userName);
        args.putString(KEY_EMAIL, email);
        args.putString(KEY_IDENTITY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_find_password_two;
        // The arguments must exist, so the fragment has to come from newInstance.
        Bundle args = getArguments();
        mobile = args.getString(KEY_MOBILE);
        userName = args.getString(KEY_USER_NAME);
        email = args.getString(KEY_EMAIL);
        type = args.getString(KEY_IDENTITY_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getmFindPasswordTitle.setText(userName);
        // Only the exact string "email" selects the email wording with the address. "mobile", null
        // or anything else shows the mobile wording, so for example a null type still gives the
        // mobile text.
        mDescription.setText("email".equals(type) ? getString(R.string.find_password_by_email, email) : getString(R.string.find_password_by_mobile, mobile));
        initStep(mStepFinishButton, R.string.next_step, false, mFindPasswordTipLayout, mFindPasswordTip);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code:
                HttpRequest send = new HttpRequest(ApiUrls.API_FIND_PASSWORD_SEND_CODE, HttpRequestType.HTTP_VERIFY_CODE.getCode(), RequestMethod.POST);
                send.add("username", userName);
                send.add("type", type);
                // The send request goes through sendCode together with the send button, rather
                // than through addRequest like the check below.
                sendCode(send, mSendButton);
                break;
            case R.id.submit_button:
                String code = mVerifyCodeEditText.getText().toString();
                // An empty code shows a tip and posts nothing.
                if (StringUtil.isEmpty(code)) {
                    showTip(getString(R.string.emptyVerifyCode));
                    return;
                }
                HttpRequest check = new HttpRequest(ApiUrls.API_FIND_PASSWORD_CHECK_CODE, HttpRequestType.HTTP_POST_VERIFY_CODE.getCode(), RequestMethod.POST);
                check.add("username", userName);
                check.add("code", code);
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
            parseStep(responseString, () -> {
                if (callback != null) {
                    // The user name from the arguments is handed on, which is the value step
                    // three's newInstance takes.
                    callback.onStepTwoDone(userName);
                }
            });
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }
}
