/*
 * Asks for the balance payment password and returns it as entered to the opening screen, under
 * KEY_USER_PASSWORD with RESULT_OK, then closes. The eye icon switches the field between hidden
 * and shown text, and other clicks go to YSCBaseFragment.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * 余额支付密码验证：输入支付密码，确定后把它作为结果交回打开它的页面（KEY_USER_PASSWORD）。
 */
public class PaymentPwdVerFragment extends YSCBaseFragment {

    @BindView(R.id.fragment_show_password)
    ImageView mShowPassword;
    @BindView(R.id.editTextPaymentPwd)
    EditText editTextPaymentPwd;
    @BindView(R.id.fragment_login_action_button)
    View fragment_login_action_button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_payment_pwd_ver;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mShowPassword.setOnClickListener(this);
        fragment_login_action_button.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == mShowPassword) {
            ViewUtils.togglePasswordVisibility(editTextPaymentPwd, mShowPassword);
        } else if (v == fragment_login_action_button) {
            String password = editTextPaymentPwd.getText().toString();
            // An empty field shows a toast and returns no result, leaving the page open.
            if (StringUtil.isEmpty(password)) {
                showToast("请输入支付密码");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(RequestKey.KEY_USER_PASSWORD.getValue(), password);
            // The result is dispatched before the page finishes, so the caller gets the password;
            // the text is neither trimmed nor encrypted here.
            dispatchActivityResult(Activity.RESULT_OK, intent);
            dispatchCallbackFinish();
        } else {
            super.onClick(v);
        }
    }
}
