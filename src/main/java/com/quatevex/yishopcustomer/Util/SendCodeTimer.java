/*
 * Counts down on a send-code button: each tick shows the remaining whole seconds and disables it,
 * and on finish it restores the send-code text and enables it again.
 */
package com.quatevex.yishopcustomer.Util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zhongcizx.www.R;

/**
 * 验证码 倒计时器
 */

public class SendCodeTimer extends CountDownTimer {

    private TextView textView;

    public SendCodeTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,600 ms left shows as 59秒.
        textView.setText(millisUntilFinished / 1000 + "秒");
        textView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        textView.setText(R.string.sendVerifyCode);
        textView.setEnabled(true);
    }
}
