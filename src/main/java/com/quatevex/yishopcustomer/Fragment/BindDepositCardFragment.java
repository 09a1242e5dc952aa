/*
 * Card-binding screen built on CardFormFragment. newIntent opens it in ShellActivity with the bind
 * title, onCreate sets the layout, and onCreateView hands the submit button, label, bind URL and
 * request code to initCardForm. The bind POST is the only request this screen sends; a successful
 * parse passes the server message to onCardSubmitted, which shows it, posts the card refresh event
 * and closes with RESULT_OK.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import butterknife.BindView;

/**
 * 绑定购物卡: card number and password; on success the card lists reload and the screen closes
 * with RESULT_OK.
 */
public class BindDepositCardFragment extends CardFormFragment {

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
        // initCardForm uses the @BindView fields, so it runs only after super.onCreateView has
        // returned.
        initCardForm(btnSubmit, R.string.bindDepositCard, ApiUrls.API_DEPOSIT_CARD_BIND, HttpRequestType.HTTP_SIMPLE.getCode());
        return view;
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        // Any successful reply is treated as the bind reply; requestCode is not checked.
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                onCardSubmitted(model.message);
            }
        }, true);
    }
}
