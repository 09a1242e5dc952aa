/*
 * Moves withdrawable distribution income into the account balance. On view creation it fetches the
 * distributor index, shows the withdrawable and reserved amounts, and keeps the withdrawable
 * amount in depositMoney. submit checks the typed amount against that value using BigDecimal and
 * then posts it. Validation errors and a rejected submit appear in the inline warning layout
 * rather than as a toast; success shows a toast and calls dispatchCallbackFinish.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribIndexModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import java.math.BigDecimal;

/**
 * 收入转出：把可转出的分销收入转入账户余额
 */
public class DistribIncomeAddFragment extends YSCBaseFragment {
    /**
     * These two codes let handleResponseSucceed tell the index fetch from the transfer POST.
     */
    private static final int REQUEST_INCOME = 1;
    private static final int REQUEST_SUBMIT = 2;

    @BindView(R.id.fragment_distrib_add_deposit_money)
    TextView mDepositMoney;
    @BindView(R.id.fragment_distrib_add_dis_reserve_money)
    TextView mDisReserveMoney;
    @BindView(R.id.fragment_destrib_income_add_edittext)
    CommonEditText mEdittext;
    @BindView(R.id.warning_layout)
    LinearLayout mTipLayout;
    @BindView(R.id.warning_tip)
    TextView mWarningTip;
    @BindView(R.id.fragment_distrib_income_add_tip_two)
    TextView mTipTwo;
    @BindView(R.id.submit_button)
    Button mSubmitButton;

    /**
     * Withdrawable amount as text from the last index reply. It is null until that reply arrives,
     * and until then the upper-limit check is skipped.
     */
    String depositMoney;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistribIncomeAddFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "收入转出");
        // Extras for ShellActivity: the fragment name, the title, and a sign-in flag given as the
        // string "true".
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_distrib_income_add;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The warning stays hidden until a check or the server reports a problem.
        mTipLayout.setVisibility(View.GONE);
        mTipTwo.setText("转出的收入进入账户余额");
        mSubmitButton.setOnClickListener(this);
        addRequest(new HttpRequest(ApiUrls.API_DISTRIB_INDEX, REQUEST_INCOME));
        return view;
    }

    private void showWarning(String warning) {
        mWarningTip.setText(warning);
        mTipLayout.setVisibility(View.VISIBLE);
    }

    private void submit() {
        String amount = mEdittext.getText().toString().trim();
        BigDecimal money;
        try {
            // BigDecimal throws NumberFormatException for empty or non-numeric text, so this one
            // catch also covers an empty field.
            money = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            showWarning("请输入转出金额");
            return;
        }
        // Zero and negative amounts such as "0" or "-1" are refused.
        if (money.signum() <= 0) {
            showWarning("转出金额须大于 0");
            return;
        }
        // Exact decimal comparison: with 50.00 withdrawable, "50" passes and "50.01" is refused.
        if (depositMoney != null && money.compareTo(new BigDecimal(depositMoney)) > 0) {
            showWarning("转出金额不能大于可转出收入");
            return;
        }
        // Clears any earlier warning before sending.
        mTipLayout.setVisibility(View.GONE);
        HttpRequest request = new HttpRequest(ApiUrls.API_DISTRIB_INCOME_ADD, REQUEST_SUBMIT, RequestMethod.POST);
        // Sends the trimmed text as typed, not the parsed BigDecimal.
        request.add("money", amount);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        switch (what) {
            case REQUEST_INCOME:
                ResponseParser.parse(response, DistribIndexModel.class, new ResponseParser.ResponseCallback<DistribIndexModel>() {
                    @Override
                    public void onSuccess(DistribIndexModel model) {
                        depositMoney = model.data.deposit_money;
                        mDepositMoney.setText(model.data.deposit_money);
                        mDisReserveMoney.setText(model.data.dis_reserve_money);
                    }
                }, true);
                break;
            case REQUEST_SUBMIT:
                ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        showToast(model.message);
                        dispatchCallbackFinish();
                    }

                    // A rejected transfer shows the server message inline, so the form stays open
                    // for the user to correct the amount.
                    @Override
                    public void onFailure(String message) {
                        showWarning(message);
                    }
                });
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            submit();
        } else {
            super.onClick(v);
        }
    }
}
