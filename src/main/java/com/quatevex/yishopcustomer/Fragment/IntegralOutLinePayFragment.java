/*
 * Pays a shop bill with balance and points together by filling in the hooks of
 * ShopPaymentFragment, which builds and sends the pay request and parses the merchant payment
 * response. The constructor gives the base class the endpoint, the request type, the parameter
 * name "shop_id" and RequestKey.KEY_SHOP_ID's value. onCreate sets this page's layout.
 * onCreateView styles the views the base class has bound. The base class then calls addPayParams
 * to add the points amount and showPaymentPage to show the user's points and the cue word.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quatevex.yishopcustomer.ResponseModel.MerchantPaymentModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.View.OutLinePayExplainDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 线下积分付款 (IntegralOutLinePayActivity): pays an amount in a shop with balance and the shop's
 * points together.
 */
public class IntegralOutLinePayFragment extends ShopPaymentFragment {

    @BindView(R.id.textViewUserntegral)
    TextView textViewUserntegral;
    @BindView(R.id.editTextPaymentIntegral)
    EditText editTextPaymentIntegral;
    @BindView(R.id.tv_pay_integral_name)
    TextView tv_pay_integral_name;
    @BindView(R.id.imageViewExplain)
    View imageViewExplain;
    @BindView(R.id.linearlayoutBackground)
    View linearlayoutBackground;

    public IntegralOutLinePayFragment() {
        super(ApiUrls.API_INTEGRAL_OFFLINE_PAY, HttpRequestType.HTTP_USER_INTEGRAL_OUT_LINE_PAY, "shop_id", RequestKey.KEY_SHOP_ID.getValue());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and before onCreateView, where the base class inflates
        // layoutResId.
        layoutResId = R.layout.fragment_integral_out_line_pay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates and binds the @BindView fields here, so they are used only after
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        linearlayoutBackground.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        tv_pay_integral_name.setText(AppState.getInstance().integralName);
        editTextPaymentAmount.setHint(R.string.hintPaymentAmount);
        editTextPaymentIntegral.setHint(AppState.getInstance().integralName);
        imageViewExplain.setOnClickListener(v -> new OutLinePayExplainDialog(getContext()).show());
        return view;
    }

    @Override
    protected void addPayParams(HttpRequest request) {
        String integral = editTextPaymentIntegral.getText().toString().trim();
        // A blank field sends "0" instead of an empty value. For example, "  " trims to "" and
        // goes out as "0", while "12" goes out as "12". Nothing here checks the amount against the
        // balance shown in textViewUserntegral.
        request.add("integral", StringUtil.isEmpty(integral) ? "0" : integral);
    }

    @Override
    protected void showPaymentPage(MerchantPaymentModel model) {
        // pay_point is the user's points for this shop, as the response reports it.
        textViewUserntegral.setText(model.data.pay_point);
        textViewCueWord.setText(model.data.cue_word);
    }
}
