/*
 * Shows the user's balance split into a withdrawable and a non-withdrawable amount, and lets a
 * card be submitted through the form that CardFormFragment provides. The same endpoint serves two
 * requests: the balance load (HTTP_RECHARGE) and the card submission (HTTP_RECHARGE_POST). Every
 * successful reply, whichever request it answers, is parsed as RechargeCardModel and refreshes
 * both amounts. Only the submission's reply is also passed on to onCardSubmitted with its message.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.RechargeCardModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import butterknife.BindView;

/**
 * 储值卡充值: a card's number and password put its value into the user's balance; the screen shows
 * the withdrawable and the non-withdrawable amounts the balance holds.
 */
public class RechargeCardFragment extends CardFormFragment {

    @BindView(R.id.textView_cash_withdrawal)
    TextView textView_cash_withdrawal;
    @BindView(R.id.textView_non_present_amount)
    TextView textView_non_present_amount;
    @BindView(R.id.submit_button)
    Button fragment_button_recharge;

    /**
     * Builds an Intent that tells ShellActivity by name to host this fragment and gives it the
     * recharge-card title; starting it is left to the caller.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "RechargeCardFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), context.getString(R.string.rechargeCard));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the layout id is already in place when onCreateView runs the base
        // class's view creation.
        layoutResId = R.layout.fragment_recharge_card;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Gives the card form its submit button, its title and the endpoint with the POST request
        // code, so the reply to a submission comes back here tagged HTTP_RECHARGE_POST.
        initCardForm(fragment_button_recharge, R.string.rechargeCard, ApiUrls.API_DEPOSIT_CARD_RECHARGE, HttpRequestType.HTTP_RECHARGE_POST.getCode());
        // Loads the current balance as soon as the view exists.
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        addRequest(new HttpRequest(ApiUrls.API_DEPOSIT_CARD_RECHARGE, HttpRequestType.HTTP_RECHARGE.getCode()));
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        ResponseParser.parse(response, RechargeCardModel.class, new ResponseParser.ResponseCallback<RechargeCardModel>() {
            @Override
            public void onSuccess(RechargeCardModel model) {
                textView_cash_withdrawal.setText(model.data.user_money_format);
                textView_non_present_amount.setText(model.data.non_present_money_format);
                // Decided by the type captured before parsing; a plain balance reload only updates
                // the two amounts.
                if (type == HttpRequestType.HTTP_RECHARGE_POST) {
                    onCardSubmitted(model.message);
                }
            }
        }, true);
    }
}
