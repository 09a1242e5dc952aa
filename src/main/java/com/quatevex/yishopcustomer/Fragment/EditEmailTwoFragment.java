/*
 * Handles the new-address step of the email change flow, showing step index 1 in the step bar.
 * Part one takes the address and posts it after a format check. When the server accepts it, the
 * warning is hidden and part two replaces part one. Part two's button hands this fragment to the
 * host activity, which must implement FragmentSwitcher, to move on.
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
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.quatevex.yishopcustomer.callback.FragmentSwitcher;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Second step of changing the email: the new address (part one); once the server has taken it,
 * part two says so and its button goes on to the last step.
 */
public class EditEmailTwoFragment extends AccountStepFragment {
    @BindView(R.id.fragment_edit_password_password_edittext)
    CommonEditText mEmailEdittext;
    @BindView(R.id.layout_waring)
    View mTipLayout;
    @BindView(R.id.warning_tip)
    TextView mTip;
    @BindView(R.id.submit_button)
    Button mNextButton;
    @BindView(R.id.fragment_edit_email_next_button)
    Button fragment_edit_email_next_button;
    @BindView(R.id.linearlayout_step_one)
    View linearlayout_step_one;
    @BindView(R.id.linearlayout_step_two)
    View linearlayout_step_two;
    @BindView(R.id.stepview)
    HorizontalStepView stepView;
    @BindView(R.id.layout_captcha)
    View captchaLayout;
    @BindView(R.id.captcha_edittext)
    CommonEditText captchaEdittext;
    @BindView(R.id.captcha)
    ImageView captcha;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_edit_email_two;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        AccountSecurityStepActivity.showSteps(stepView, AccountSecurityStepActivity.TYPE_EMAIL, 1);
        mNextButton.setOnClickListener(this);
        fragment_edit_email_next_button.setOnClickListener(this);
        // The submit button and the warning views are handed to the base class's initStep.
        initStep(mNextButton, R.string.next_step, false, mTipLayout, mTip);
        ViewUtils.applyStyle(fragment_edit_email_next_button);
        // The captcha row is not used in this step and stays hidden.
        captchaLayout.setVisibility(View.GONE);
        // The screen starts on part one; only a successful submit switches to part two.
        linearlayout_step_one.setVisibility(View.VISIBLE);
        linearlayout_step_two.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                String email = mEmailEdittext.getText().toString().trim();
                // StringUtil.isEmail must pass before any request is sent; a bad address shows a
                // warning and returns.
                if (!StringUtil.isEmail(email)) {
                    showTip("请输入正确的邮箱地址");
                    return;
                }
                // Tagged HTTP_SUBMIT so that handleResponseSucceed can tell this reply apart from
                // base-class requests.
                HttpRequest request = new HttpRequest(ApiUrls.API_SECURITY_EDIT_EMAIL, HttpRequestType.HTTP_SUBMIT.getCode(), RequestMethod.POST);
                request.add("email", email);
                addRequest(request);
                break;
            case R.id.fragment_edit_email_next_button:
                ((FragmentSwitcher) getActivity()).showFragment(this);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        // Request ids are mapped back through HttpRequestType; anything other than a submit goes
        // to the base class.
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_SUBMIT) {
            ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                @Override
                public void onSuccess(CommonModel model) {
                    // Hides any earlier warning and swaps part one for part two, whose button
                    // leads on.
                    mTipLayout.setVisibility(View.GONE);
                    linearlayout_step_one.setVisibility(View.GONE);
                    linearlayout_step_two.setVisibility(View.VISIBLE);
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }
}
