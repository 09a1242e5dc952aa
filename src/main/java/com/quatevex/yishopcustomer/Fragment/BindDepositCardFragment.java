package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 绑定购物卡: card number and password; on success the card lists reload and the screen closes
 * with RESULT_OK.
 */
public class BindDepositCardFragment extends YSCBaseFragment {

    @BindView(R.id.edittext_card_number)
    EditText edittext_card_number;
    @BindView(R.id.edittext_card_pwd)
    EditText edittext_card_pwd;
    @BindView(R.id.fragment_show_password)
    ImageView fragment_show_password;
    @BindView(R.id.fragment_bind_depositCard_btn_submit)
    TextView btnSubmit;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BindDepositCardFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), context.getString(R.string.bindDepositCard));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_bind_deposit_card;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        edittext_card_number.setHint(R.string.hintCardNumber);
        edittext_card_pwd.setHint(R.string.hintCardPassword);
        btnSubmit.setText(R.string.bindDepositCard);
        fragment_show_password.setOnClickListener(v -> ViewUtils.togglePasswordVisibility(edittext_card_pwd, fragment_show_password));
        btnSubmit.setOnClickListener(v -> submit());
        return view;
    }

    private void submit() {
        String number = edittext_card_number.getText().toString().trim();
        String password = edittext_card_pwd.getText().toString().trim();
        if (StringUtil.isEmpty(number) || StringUtil.isEmpty(password)) {
            showToastRes(R.string.fillCardInfo);
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_DEPOSIT_CARD_BIND, HttpRequestType.HTTP_SIMPLE.getCode(), RequestMethod.POST);
        request.add("card_number", number);
        request.add("card_pwd", password);
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                showToast(model.message);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_CARD_INFO.getValue()));
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }, true);
    }
}
