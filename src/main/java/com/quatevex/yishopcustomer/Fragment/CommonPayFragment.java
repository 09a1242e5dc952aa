/*
 * Pays an order through the payment API and then hands over to a subclass's result page.
 * requestPayment posts the order number, pay code, and the optional balance and password. Each
 * successful response goes through handleResponseSucceed to the subclass's onPayResponse.
 * handlePaymentResponse parses a payment reply, sets payStatus, and either opens the result page
 * at once or first launches UnionpayDummyActivity with the returned tn and mode. In the second
 * case, onActivityResult sets payStatus from that activity's result before it opens the result
 * page.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.Activity.UnionpayDummyActivity;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * 收银台基类：把订单交给接口支付（余额或第三方），支付答复到后打开结果页。
 * 子类给出支付类型、自己的请求答复（onPayResponse）和结果页。
 */
public abstract class CommonPayFragment extends YSCBaseFragment {

    /**
     * "1" 已付清，"0" 未付清；交给结果页
     */
    protected String payStatus = "0";

    /**
     * Every successful response is routed to onPayResponse, so subclasses tell their requests
     * apart by the request code what.
     */
    @Override
    protected void handleResponseSucceed(int what, String responseString) {
        onPayResponse(what, responseString);
    }

    /**
     * 本页请求的答复，what 为请求码
     */
    protected abstract void onPayResponse(int what, String responseString);

    public abstract String getPayType();

    public abstract void openResultPage();

    /**
     * 支付订单：payCode 为支付方式，balance 为要用的余额（空则不用），password 为支付密码。
     */
    public void requestPayment(String orderSn, String payCode, String balance, String password) {
        HttpRequest request = new HttpRequest(ApiUrls.API_ORDER_PAYMENT, HttpRequestType.HTTP_PAYMENT.getCode(), RequestMethod.POST);
        request.add("order_sn", orderSn);
        request.add("pay_code", payCode);
        // Balance and password are sent only when non-empty, so a pure third-party payment posts
        // just order_sn and pay_code.
        if (!StringUtil.isEmpty(balance)) {
            request.add("balance", balance);
        }
        if (!StringUtil.isEmpty(password)) {
            request.add("balance_password", password);
        }
        request.showLoading = true;
        addRequest(request);
    }

    /**
     * 支付答复：is_paid 为 1 即已付清；银联要用流水号（tn）拉起银联控件，控件返回后再看结果。
     * 外部支付服务未付款时结果页显示未付款。
     */
    public void handlePaymentResponse(String responseString) {
        ResponseParser.parse(responseString, JSONObject.class, new ResponseParser.ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                JSONObject data = model.getJSONObject("data");
                // A missing data object, or any is_paid other than 1, leaves payStatus at "0"; for
                // example, is_paid 1 gives "1".
                payStatus = data != null && data.getIntValue("is_paid") == 1 ? "1" : "0";
                // A non-empty tn means payment continues in UnionpayDummyActivity, and the return
                // skips openResultPage, so the result page opens only from onActivityResult.
                if (data != null && !StringUtil.isEmpty(data.getString("tn"))) {
                    Intent intent = new Intent(getContext(), UnionpayDummyActivity.class);
                    intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), data.getString("tn"));
                    intent.putExtra(RequestKey.KEY_UNIONPAY_MODE.getValue(), data.getString("mode"));
                    startActivityForResult(intent, RequestCode.REQUEST_OPEN.getValue());
                    return;
                }
                openResultPage();
            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 银联控件的结果（success / fail / cancel）
        if (requestCode == RequestCode.REQUEST_OPEN.getValue() && data != null) {
            // Only a result of "success" in any letter case counts as paid, so "fail", "cancel" or
            // a missing extra all give "0"; when the activity returns no Intent, nothing happens.
            payStatus = "success".equalsIgnoreCase(data.getStringExtra(RequestKey.KEY_RESULT.getValue())) ? "1" : "0";
            openResultPage();
        }
    }
}
