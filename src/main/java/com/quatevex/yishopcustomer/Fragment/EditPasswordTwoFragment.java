/*
 * Takes the new login password as the second step of the password change flow. initPasswordStep,
 * from the base class, is given the password field, the show-password icon, the submit button and
 * the tip views. Submit posts typedPassword() to the edit-password endpoint. When that response
 * parses, the hosting activity, cast to FragmentSwitcher, is asked to showFragment from this step;
 * every other response id goes to the base handler.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.AccountSecurityStepActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.quatevex.yishopcustomer.callback.FragmentSwitcher;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * Second step of changing the login password: the new password, 6 to 20 characters.
 */
public class EditPasswordTwoFragment extends AccountStepFragment {
    @BindView(R.id.fragment_edit_password_password_edittext)
    CommonEditText mPasswordEdittext;
    @BindView(R.id.layout_waring)
    View mTipLayout;
    @BindView(R.id.warning_tip)
    TextView mTip;
    @BindView(R.id.submit_button)
    Button mNextButton;
    @BindView(R.id.fragment_edit_password_show_password)
    ImageView mShowPasswordButton;
    @BindView(R.id.stepview)
    HorizontalStepView stepView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_edit_password_two;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Index 1 of the password flow, which EditPasswordThreeFragment continues at index 2.
        AccountSecurityStepActivity.showSteps(stepView, AccountSecurityStepActivity.TYPE_PASSWORD, 1);
        mNextButton.setOnClickListener(this);
        // This fragment's onClick handles only submit, so taps on the show-password icon reach
        // super.onClick.
        mShowPasswordButton.setOnClickListener(this);
        initPasswordStep(mPasswordEdittext, mShowPasswordButton, mNextButton, R.string.next_step, mTipLayout, mTip);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            HttpRequest request = new HttpRequest(ApiUrls.API_SECURITY_EDIT_PASSWORD, HttpRequestType.HTTP_POST_NEW_PASSWORD.getCode(), RequestMethod.POST);
            // The value is whatever typedPassword() returns; this method adds no length check of
            // its own.
            request.add("password", typedPassword());
            addRequest(request);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_POST_NEW_PASSWORD) {
            // Only onSuccess is supplied, so the flow moves on only when the response parses as a
            // CommonModel success.
            ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                @Override
                public void onSuccess(CommonModel model) {
                    ((FragmentSwitcher) getActivity()).showFragment(EditPasswordTwoFragment.this);
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }
}
