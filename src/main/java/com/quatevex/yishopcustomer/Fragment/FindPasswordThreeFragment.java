/*
 * Final screen of password recovery: it sends the user name carried from step two and the password
 * typed here to the reset endpoint, and on a successful reply hands the password to the shared
 * callback. newInstance stores the user name in the arguments and onCreate reads it back, so the
 * fragment has to be built through newInstance. The request id HTTP_POST_NEW_PASSWORD ties onClick
 * to handleResponseSucceed. Other ids and other clicks fall through to the base class.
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
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * Third step of recovering a password: the new password of the verified account.
 */
public class FindPasswordThreeFragment extends AccountStepFragment {
    @BindView(R.id.fragment_set_new_password)
    CommonEditText mSetNewPassword;
    @BindView(R.id.submit_button)
    Button mStepFinishButton;
    @BindView(R.id.fragment_find_password_three_password_imageview)
    ImageView mPasswordImageView;
    @BindView(R.id.warning_tip)
    TextView mPasswordTip;
    @BindView(R.id.warning_layout)
    LinearLayout mFindPasswordThreeTipLayout;

    private String userName;
    /**
     * Null until setCallback is called; the success path checks it before use.
     */
    private Callback callback;

    /**
     * Extends step one's interface so a single listener serves every step; this fragment calls
     * only onStepThreeDone.
     */
    public interface Callback extends FindPasswordOneFragment.Callback {
    }

    public static FindPasswordThreeFragment newInstance(String userName) {
        FindPasswordThreeFragment fragment = new FindPasswordThreeFragment();
        Bundle args = new Bundle();
        args.putString(RequestKey.KEY_DATA.getValue(), userName);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_find_password_three;
        // getArguments() is used without a null check, so a fragment made with the plain
        // constructor fails here.
        userName = getArguments().getString(RequestKey.KEY_DATA.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initPasswordStep receives the password field, the image view beside it, the button with
        // next_step text and the warning views.
        initPasswordStep(mSetNewPassword, mPasswordImageView, mStepFinishButton, R.string.next_step, mFindPasswordThreeTipLayout, mPasswordTip);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            HttpRequest request = new HttpRequest(ApiUrls.API_FIND_PASSWORD_RESET, HttpRequestType.HTTP_POST_NEW_PASSWORD.getCode(), RequestMethod.POST);
            request.add("username", userName);
            // The password is taken through the base class's typedPassword(), not read straight
            // from the field here.
            request.add("password", typedPassword());
            addRequest(request);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_POST_NEW_PASSWORD) {
            parseStep(responseString, () -> {
                if (callback != null) {
                    // The field is read again when the reply arrives, so the callback gets
                    // whatever the field holds at that moment.
                    callback.onStepThreeDone(mSetNewPassword.getText().toString());
                }
            });
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }
}
