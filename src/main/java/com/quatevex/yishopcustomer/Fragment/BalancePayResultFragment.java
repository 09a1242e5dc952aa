/*
 * Shows the outcome of an in-shop payment, such as a scanned merchant code or an offline points
 * payment. start packs the result text, amount and shop name into a ShellActivity intent.
 * onCreateView copies those three strings straight into the bound TextViews, so the page shows
 * exactly what the caller passed.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import butterknife.BindView;

/**
 * 付款结果 of a payment in a shop (scanned merchant code, offline points payment).
 */
public class BalancePayResultFragment extends YSCBaseFragment {

    @BindView(R.id.textViewPayResult)
    TextView textViewPayResult;
    @BindView(R.id.textViewPayAmount)
    TextView textViewPayAmount;
    @BindView(R.id.textViewShopName)
    TextView textViewShopName;

    /**
     * All three values are passed as ready-made display strings. The page title comes from
     * R.string.payResult and goes in under KEY_TITLE.
     */
    public static void start(Context context, String result, String amount, String shopName) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BalancePayResultFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), context.getString(R.string.payResult));
        intent.putExtra(RequestKey.KEY_RESULT.getValue(), result);
        intent.putExtra(RequestKey.KEY_AMOUNT.getValue(), amount);
        intent.putExtra(RequestKey.KEY_SHOP_NAME.getValue(), shopName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_balance_pay_result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The extras are read from the hosting activity's intent, which is the one built in start.
        // A missing extra reads as null, and TextView shows null as empty text.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Intent intent = getActivity().getIntent();
        textViewPayResult.setText(intent.getStringExtra(RequestKey.KEY_RESULT.getValue()));
        textViewPayAmount.setText(intent.getStringExtra(RequestKey.KEY_AMOUNT.getValue()));
        textViewShopName.setText(intent.getStringExtra(RequestKey.KEY_SHOP_NAME.getValue()));
        return view;
    }
}
