/*
 * Shows the outcome of a code payment for one order. launch opens ShellActivity with the fragment
 * name, menu flags, shop id and order number. onCreate reads the shop id and order number back.
 * onCreateView calls refreshData, which posts both to CODE_PAY_INFO_URL as an HTTP_INFO request.
 * handleResponseSucceed sends the reply to loadPayResult, which fills the four text views.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.GetCodeModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

public class UserCodePayResultFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_gathering_success_customerNameTextView)
    TextView customerNameTextView;
    @BindView(R.id.fragment_gathering_success_priceTextView)
    TextView priceTextView;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;

    private String shopId;
    private String orderSn;

    public static void launch(Context context, String shopId, String orderSn) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserCodePayResultFragment");
        // Both menu extras are passed as strings; String.valueOf(3) gives "3".
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        intent.putExtra(RequestKey.KEY_ORDER_SN.getValue(), orderSn);
        context.startActivity(intent);
    }

    private void loadPayResult(String responseBody) {
        ResponseParser.parse(responseBody, GetCodeModel.class, new ResponseParser.ResponseCallback<GetCodeModel>() {
            @Override
            public void onSuccess(GetCodeModel model) {
                // Only the first entry of each list is shown; with two amounts only the first
                // appears. An empty list or empty time leaves that view's text as it was.
                if (!StringUtil.isEmpty(model.data.pay_amount_list)) {
                    priceTextView.setText(model.data.pay_amount_list.get(0));
                }
                if (!StringUtil.isEmpty(model.data.pay_name_list)) {
                    tv_pay_way.setText(model.data.pay_name_list.get(0));
                }
                if (!StringUtil.isEmpty(model.data.add_time)) {
                    tv_pay_time.setText(ViewUtils.formatTime(model.data.add_time));
                }
                // The customer name is set without an emptiness check, unlike the fields above.
                customerNameTextView.setText(model.data.name);
            }
        });
    }

    @Override
    public void handleResponseSucceed(int requestCode, String responseBody) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        switch (type) {
            case HTTP_INFO:
                this.loadPayResult(responseBody);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseBody);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_user_code_pay_result;
        getActivity().setTitle(R.string.activityResult);
        Intent intent = getActivity().getIntent();
        shopId = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        orderSn = intent.getStringExtra(RequestKey.KEY_ORDER_SN.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        this.refreshData();
        return v;
    }

    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.CODE_PAY_INFO_URL, HttpRequestType.HTTP_INFO.getCode());
        // Both values come straight from the intent and are added even if null.
        httpRequest.add("shop_id", shopId);
        httpRequest.add("order_sn", orderSn);
        addRequest(httpRequest);
    }
}
