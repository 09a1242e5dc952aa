/*
 * Keeps the step state that its subclasses share: the next button, the tip row, the send-code
 * timer and, for password steps, the password field and its show toggle. A subclass must call
 * initStep or initPasswordStep before using any other helper, because showTip, checkPasswordLength
 * and typedPassword use the views stored there. Verify-code replies are caught in
 * handleResponseSucceed, which starts the timer that sendCode created. All other replies go to the
 * base class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.SendCodeTimer;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * 注册、找回密码、第三方登录绑定和账户安全各步骤的共用部分：下一步按钮和提示行、发送短信验证码
 * （回复成功后倒计时，离开时停止）、一步的回复（通过进入下一步，否则提示原因）、新密码的长度检查。
 * 子类在 onCreateView 里调用 initStep，交给它自己绑定的按钮和提示行。
 */
public abstract class AccountStepFragment extends YSCBaseFragment implements TextWatcher {
    private Button stepButton;
    /**
     * Package-private, unlike the other fields, so classes in the same package can reach the tip
     * row directly.
     */
    View tipLayout;
    private TextView tip;
    /**
     * Created by sendCode and started only when the verify-code reply succeeds; it stays null
     * until sendCode runs.
     */
    private SendCodeTimer countDownTimer;
    /**
     * Non-null only after initPasswordStep; afterTextChanged treats this as the sign that a length
     * check is wanted.
     */
    private EditText passwordEditText;
    private ImageView showPasswordButton;

    /**
     * 下一步按钮的文字和样式（waitForInput 时先不可点，等输入满足），提示行先隐藏
     */
    protected void initStep(Button button, int textRes, boolean waitForInput, View tipLayout, TextView tip) {
        this.stepButton = button;
        this.tipLayout = tipLayout;
        this.tip = tip;
        button.setText(textRes);
        // Passing false leaves the button's enabled state as it was; it does not switch the button
        // on.
        if (waitForInput) {
            button.setEnabled(false);
        }
        ViewUtils.applyStyle(button);
        tipLayout.setVisibility(View.GONE);
    }

    /**
     * 设置新密码的一步：输入时检查长度（6-20 个字符，满足才可下一步），showPassword 切换明文
     */
    protected void initPasswordStep(EditText password, ImageView showPassword, Button button, int textRes, View tipLayout, TextView tip) {
        this.passwordEditText = password;
        this.showPasswordButton = showPassword;
        // Registers this fragment itself as the text watcher. initStep is then called with
        // waitForInput true, so the button stays disabled until a valid length is typed.
        password.addTextChangedListener(this);
        initStep(button, textRes, true, tipLayout, tip);
    }

    /**
     * 输入的新密码，按设置加密
     */
    protected String typedPassword() {
        // Requires initPasswordStep first, or passwordEditText is null. The encryption flag is
        // read at the moment of the call.
        return encryptIfSet(passwordEditText.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the stored toggle. This fragment must still be set as that
        // view's click listener, which initPasswordStep does not do.
        if (v == showPasswordButton) {
            ViewUtils.togglePasswordVisibility(passwordEditText, showPasswordButton);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Needs initStep to have run first, so that tipLayout and tip are set.
     */
    protected void showTip(String message) {
        tipLayout.setVisibility(View.VISIBLE);
        tip.setText(message);
    }

    /**
     * 按设置加密后发送的密码
     */
    protected static String encryptIfSet(String password) {
        // Whether to encrypt depends only on AppState.encryptPassword at the time of the call;
        // with the flag off, the text is sent as typed.
        return AppState.getInstance().encryptPassword ? ViewUtils.encrypt(password) : password;
    }

    /**
     * 发送验证码；回复成功后 sendButton 倒计时 60 秒
     */
    protected void sendCode(HttpRequest request, TextView sendButton) {
        // The timer is created right after the request is queued. handleResponseSucceed starts it
        // on an HTTP_VERIFY_CODE success, so a verify-code request sent any other way finds it
        // null there.
        addRequest(request);
        countDownTimer = new SendCodeTimer(sendButton, 60000, 1000);
    }

    /**
     * 一步的回复：成功时进入下一步，失败时提示原因
     */
    protected void parseStep(String responseString, Runnable next) {
        ResponseParser.parse(responseString, CommonModel.class, new StepCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel model) {
                // Runs the caller's next step only on success; a failure goes to
                // StepCallback.onFailure, which shows it in the tip row.
                next.run();
            }
        });
    }

    /**
     * 失败时在提示行显示原因
     */
    protected class StepCallback<T> extends ResponseParser.ResponseCallback<T> {
        /**
         * Subclasses can reuse this callback for other response models, so their failures also
         * appear in the tip row.
         */
        @Override
        public void onFailure(String message) {
            showTip(message);
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_VERIFY_CODE) {
            ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                @Override
                public void onSuccess(CommonModel model) {
                    countDownTimer.start();
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled on destroy so that a running countdown stops once the page is gone; the null
        // check covers pages that never sent a code.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 新密码 6-20 个字符：满足时下一步可点，否则（已有输入时）提示长度
     */
    private void checkPasswordLength(Editable s) {
        // How the length check behaves: 0 characters disables the button and hides the tip, 5
        // disables it and shows the tip, 6 to 20 enable it and hide the tip, and 21 disables it
        // and shows the tip again.
        boolean valid = s.length() >= 6 && s.length() <= 20;
        stepButton.setEnabled(valid);
        tipLayout.setVisibility(valid || s.length() == 0 ? View.GONE : View.VISIBLE);
        // The text is rewritten on every change, even while hidden, so a message from showTip is
        // replaced by the length hint.
        tip.setText(R.string.password_length_tip);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only password steps check length, and s is whichever watched field has just changed.
        if (passwordEditText != null) {
            checkPasswordLength(s);
        }
    }
}
