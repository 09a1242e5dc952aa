/*
 * Takes the account name typed on the first screen, posts it to the find-password endpoint, and
 * turns a successful reply into the arguments for step two. onClick tags the request with the
 * HTTP_CHECK_CAPTCHA id, and handleResponseSucceed recognises the reply by that same id, so the
 * two must change together. Other ids and other clicks go to the base class. The layout id is
 * stored in onCreate, ahead of onCreateView, and the bound views are used only after
 * super.onCreateView returns.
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
import com.quatevex.yishopcustomer.ResponseModel.FindPassword.FindPasswordModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * First step of recovering a password: the user name, mobile or email of the account. The server
 * answers how the account can be verified, which step two shows.
 */
public class FindPasswordOneFragment extends AccountStepFragment {
    @BindView(R.id.fragment_find_password_username_editText)
    CommonEditText mUserNameEditText;
    @BindView(R.id.submit_button)
    Button mStepFinishButton;
    @BindView(R.id.warning_layout)
    LinearLayout mFindPasswordTipLayout;
    @BindView(R.id.warning_tip)
    TextView mFindPasswordTip;

    /**
     * Set from outside through setCallback and may still be null when a reply arrives; each use is
     * guarded, so without a callback the step ends silently.
     */
    private Callback callback;

    /**
     * The steps report to FindPasswordActivity, which shows the next one.
     */
    public interface Callback {
        void onStepTwoDone(String userName);

        /**
         * type is "email" when the reply has no mobile and "mobile" otherwise. Steps two and three
         * extend this interface, so one listener can receive all three results.
         */
        void onStepOneDone(String mobile, String userName, String email, String type);

        void onStepThreeDone(String newPassword);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_find_password_one;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The button shows next_step; the warning layout handed over here is the same one
        // onSuccess hides.
        initStep(mStepFinishButton, R.string.next_step, false, mFindPasswordTipLayout, mFindPasswordTip);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            String userName = mUserNameEditText.getText().toString();
            // An empty name shows a tip and sends nothing.
            if (StringUtil.isEmpty(userName)) {
                showTip(getString(R.string.emptyUserName));
                return;
            }
            HttpRequest request = new HttpRequest(ApiUrls.API_FIND_PASSWORD, HttpRequestType.HTTP_CHECK_CAPTCHA.getCode(), RequestMethod.POST);
            request.add("username", userName);
            addRequest(request);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_CHECK_CAPTCHA) {
            ResponseParser.parse(responseString, FindPasswordModel.class, new StepCallback<FindPasswordModel>() {
                @Override
                public void onSuccess(FindPasswordModel model) {
                    mFindPasswordTipLayout.setVisibility(View.GONE);
                    // A code goes to the mobile when the account has one, else to the email.
                    String type = StringUtil.isEmpty(model.data.mobile) ? "email" : "mobile";
                    if (callback != null) {
                        // The user name comes from the reply's data.model, not from the typed
                        // text, so an account looked up by its email or mobile passes on its real
                        // user name.
                        callback.onStepOneDone(model.data.mobile, model.data.model.username, model.data.email, type);
                    }
                }
            });
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }
}
