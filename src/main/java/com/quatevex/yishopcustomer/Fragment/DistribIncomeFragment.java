/*
 * Income summary screen. Each resume fetches the distributor index and shows four amounts: total,
 * withdrawable, commission and transferred-in. Three entries lead to the transfer form, the income
 * details list and the transfer record.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribIndexModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * 我的收入：累计收入、可转出、分销佣金、已转入余额，转出、明细和转出记录入口
 */
public class DistribIncomeFragment extends YSCBaseFragment {
    /**
     * The only request code this fragment sends; replies with other codes go to the superclass.
     */
    private static final int REQUEST_INCOME = 1;

    @BindView(R.id.distrib_income_total_amount)
    TextView mTotalAmount;
    @BindView(R.id.distrib_income_deposit_money)
    TextView mDepositMoney;
    @BindView(R.id.distrib_income_total_dis_money)
    TextView mTotalDisMoney;
    @BindView(R.id.distrib_income_total_income_money)
    TextView mTotalIncomeMoney;
    @BindView(R.id.distrib_income_add)
    TextView mDistribIncomeAdd;
    @BindView(R.id.distrib_income_details_layout)
    LinearLayout mDistribIncomeDetailLayout;
    @BindView(R.id.distrib_income_record_layout)
    LinearLayout mDistribIncomeRecordLayout;

    /**
     * Opens ShellActivity with this fragment's name, the title 我的收入 and the sign-in flag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistribIncomeFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "我的收入");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_distrib_income;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mDistribIncomeAdd.setOnClickListener(this);
        mDistribIncomeDetailLayout.setOnClickListener(this);
        mDistribIncomeRecordLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 转出后回到这里时金额已变
        addRequest(new HttpRequest(ApiUrls.API_DISTRIB_INDEX, REQUEST_INCOME));
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        if (what != REQUEST_INCOME) {
            super.handleResponseSucceed(what, response);
            return;
        }
        ResponseParser.parse(response, DistribIndexModel.class, new ResponseParser.ResponseCallback<DistribIndexModel>() {
            @Override
            public void onSuccess(DistribIndexModel model) {
                // The amounts are shown as the strings the server sends, with no parsing or
                // formatting here.
                mTotalAmount.setText(model.data.total_money);
                mDepositMoney.setText(model.data.deposit_money);
                mTotalDisMoney.setText(model.data.dis_money);
                mTotalIncomeMoney.setText(model.data.income_money);
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.distrib_income_add:
                DistribIncomeAddFragment.start(getContext());
                break;
            case R.id.distrib_income_details_layout:
                DistribIncomeDetialsFragment.start(getContext());
                break;
            case R.id.distrib_income_record_layout:
                // The record screen is named by a string in the intent, with the same three extras
                // that the static start methods use.
                Intent intent = new Intent(getContext(), ShellActivity.class);
                intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistribIncomeRecordFragment");
                intent.putExtra(RequestKey.KEY_TITLE.getValue(), "转出记录");
                intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
                startActivity(intent);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
