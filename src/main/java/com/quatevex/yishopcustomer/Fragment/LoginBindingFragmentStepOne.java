package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * First step of binding a third-party login to a phone: the number, checked against the mall's
 * users. A known number goes on to a code login of that user, a new one to a new password.
 */
public class LoginBindingFragmentStepOne extends AccountStepFragment {
    @BindView(R.id.fragment_binding_phone_number_editText)
    CommonEditText mPhoneNumberEditText;
    @BindView(R.id.submit_button)
    Button mStepFinishButton;
    @BindView(R.id.image_checkbox)
    ImageView mAgreeButton;
    @BindView(R.id.warning_layout)
    LinearLayout mBindingStepOneTipLayout;
    @BindView(R.id.warning_tip)
    TextView mBindingStepOneTip;
    @BindView(R.id.bindingTip)
    TextView mBindingStepTip;
    @BindView(R.id.tv_link)
    TextView tv_link;

    private StepOneListener stepOneListener;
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
        layoutResId = R.layout.fragment_login_binding_step_one;
        if (getArguments() != null) {
            type = getArguments().getString(RequestKey.KEY_TYPE.getValue());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mPhoneNumberEditText.addTextChangedListener(this);
        mStepFinishButton.setOnClickListener(this);
        mAgreeButton.setOnClickListener(this);
        tv_link.setOnClickListener(this);
        mAgreeButton.setImageDrawable(DrawableManager.getInstance().createCheckSelector());
        mAgreeButton.setSelected(true);
        initStep(mStepFinishButton, R.string.next_step, true, mBindingStepOneTipLayout, mBindingStepOneTip);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                checkMobile();
                break;
            case R.id.image_checkbox:
                mAgreeButton.setSelected(!mAgreeButton.isSelected());
                mStepFinishButton.setEnabled(isInputValid());
                break;
            case R.id.tv_link:
                ViewUtils.openWebView(getContext(), ApiUrls.USER_AGREEMENT);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private boolean isInputValid() {
        return mAgreeButton.isSelected() && !StringUtil.isEmpty(mPhoneNumberEditText.getText().toString());
    }

    private void checkMobile() {
        String mobile = mPhoneNumberEditText.getText().toString();
        if (!StringUtil.isValidPhone(mobile)) {
            showTip(getString(R.string.pleaseEnterValidPhoneNumber));
            return;
        }
        mBindingStepOneTipLayout.setVisibility(View.GONE);
        HttpRequest request = new HttpRequest(ApiUrls.API_LOGIN_CHECK_MOBILE, HttpRequestType.HTTP_CHECK_MOBILE.getCode(), RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("type", type);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        switch (HttpRequestType.fromCode(requestId)) {
            case HTTP_CHECK_MOBILE:
                ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        // data "1": the number belongs to a user, who then logs in with a code.
                        if (stepOneListener != null) {
                            stepOneListener.showStepTwo(mPhoneNumberEditText.getText().toString(), "1".equals(model.data));
                        }
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        mStepFinishButton.setEnabled(isInputValid());
    }
}
