/*
 * Gates the "next step" button of a phone-number step. The button is enabled only while the
 * agreement checkbox is selected and the number field is non-empty, and this is checked again on
 * every text change and every checkbox toggle. On submit, a badly formatted number shows a tip and
 * stops there. A well-formed one hides the tip layout and goes to the subclass's checkMobile. A
 * subclass must bind mPhoneNumberEditText and call initPhoneStep before any of this runs, and
 * clicks on other views fall through to the base class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * 填手机号的第一步（注册、第三方登录绑定）：同意协议并填了号码才可下一步；号码格式不对时提示，
 * 否则交给服务器检查（checkMobile）。
 */
public abstract class PhoneStepFragment extends AccountStepFragment {
    /**
     * 每个子类的绑定按它自己的 id 找到
     */
    CommonEditText mPhoneNumberEditText;
    @BindView(R.id.image_checkbox)
    ImageView mAgreeButton;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.submit_button)
    Button mStepFinishButton;

    /**
     * 在 onCreateView 里调用；agreed 为协议一开始是否已勾选
     */
    protected void initPhoneStep(boolean agreed, View tipLayout, TextView tip) {
        // The field, the buttons and the link all report to this fragment, so afterTextChanged and
        // onClick below do all of the gating.
        mPhoneNumberEditText.addTextChangedListener(this);
        mStepFinishButton.setOnClickListener(this);
        mAgreeButton.setOnClickListener(this);
        tv_link.setOnClickListener(this);
        mAgreeButton.setImageDrawable(DrawableManager.getInstance().createCheckSelector());
        mAgreeButton.setSelected(agreed);
        initStep(mStepFinishButton, R.string.next_step, true, tipLayout, tip);
    }

    /**
     * 格式正确的号码交给服务器检查
     */
    protected abstract void checkMobile(String mobile);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                String mobile = mPhoneNumberEditText.getText().toString();
                // Format is checked only here on submit; the enable gate only asks for a non-empty
                // field, so a tap can still land here with a malformed number.
                if (!StringUtil.isValidPhone(mobile)) {
                    showTip(getString(R.string.pleaseEnterValidPhoneNumber));
                    return;
                }
                // Hides any tip left from an earlier failed attempt before the server check
                // starts.
                tipLayout.setVisibility(View.GONE);
                checkMobile(mobile);
                break;
            case R.id.image_checkbox:
                mAgreeButton.setSelected(!mAgreeButton.isSelected());
                // The gate is recomputed right after the toggle, so unticking the box disables the
                // button even when a number is typed.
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
        // Both conditions must hold: for example, agreed with an empty field gives false, and a
        // typed number with the box unticked also gives false.
        return mAgreeButton.isSelected() && !StringUtil.isEmpty(mPhoneNumberEditText.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        mStepFinishButton.setEnabled(isInputValid());
    }
}
