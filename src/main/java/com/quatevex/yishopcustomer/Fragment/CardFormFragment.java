/*
 * Base for screens with a card-number and card-password form. A subclass calls initCardForm from
 * onCreateView to set the hints, the submit label and the show-password toggle, and to bind the
 * button to submit with its own URL and request code. submit sends nothing until both trimmed
 * fields are non-empty; the subclass handles the reply and calls onCardSubmitted on success, which
 * shows the message, posts the card refresh event and closes the activity with RESULT_OK.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.EventType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * 卡号和卡密的表单（绑定购物卡、储值卡充值）：提示文字、显示密码、两项都填了才提交，
 * 成功后卡的列表刷新，页面以 RESULT_OK 关闭。
 */
public abstract class CardFormFragment extends YSCBaseFragment {
    @BindView(R.id.edittext_card_number)
    EditText edittext_card_number;
    @BindView(R.id.edittext_card_pwd)
    EditText edittext_card_pwd;
    @BindView(R.id.fragment_show_password)
    ImageView fragment_show_password;

    /**
     * 在 onCreateView 里调用：submitButton 把卡号和卡密 POST 到 url，回复的 requestCode 为 code
     */
    protected void initCardForm(TextView submitButton, int textRes, String url, int code) {
        edittext_card_number.setHint(R.string.hintCardNumber);
        edittext_card_pwd.setHint(R.string.hintCardPassword);
        submitButton.setText(textRes);
        // Each tap flips the password field between hidden and visible text, using the image view
        // for its state.
        fragment_show_password.setOnClickListener(v -> ViewUtils.togglePasswordVisibility(edittext_card_pwd, fragment_show_password));
        // The lambda captures url and code, so each subclass's button posts to its own endpoint
        // and request code.
        submitButton.setOnClickListener(v -> submit(url, code));
    }

    private void submit(String url, int code) {
        // Both values are trimmed, so whitespace-only input counts as empty and the trimmed text
        // is what is sent.
        String number = edittext_card_number.getText().toString().trim();
        String password = edittext_card_pwd.getText().toString().trim();
        if (StringUtil.isEmpty(number) || StringUtil.isEmpty(password)) {
            showToastRes(R.string.fillCardInfo);
            return;
        }
        HttpRequest request = new HttpRequest(url, code, RequestMethod.POST);
        request.add("card_number", number);
        request.add("card_pwd", password);
        // The loading indicator is shown for this POST.
        request.showLoading = true;
        addRequest(request);
    }

    protected void onCardSubmitted(String message) {
        showToast(message);
        // The refresh event is posted before setResult and finish.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_CARD_INFO.getValue()));
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
