/*
 * Activity that receives the ICBC payment SDK's result and turns it into EventBus messages.
 * onCreate builds an ICBCAPI and hands it the launching intent, and onNewIntent does the same when
 * the instance is reused. The SDK then calls onResp or onErr on this handler, and each of them
 * posts events and finishes the activity.
 */
package com.quatevex.yishopcustomer.icbcPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.ICBCPAPIFactory;
import com.icbc.paysdk.IPayEventHandler;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.constants.EventType;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;

public class PayResultHandler extends Activity implements IPayEventHandler {

    /**
     * Set in onCreate; onNewIntent uses it without a null check.
     */
    ICBCAPI api;

    @Override
    public void onResp(PayResp result) {
        Log.i("paySDK", "onResp() ...... ");
        String notifyCode = result.getTranCode(); // 获取App支付平台返回码，如果不等于1，则支付失败
        String notifyMsq = result.getTranMsg();  // 获取App支付平台返回码描述信息
        String orderNo = result.getOrderNo(); // 用户在商家app内部的订单号
        // Only tran code "1" counts as success; any other value, including null, posts the failure
        // event.
        if ("1".equals(notifyCode)) {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_PAY_ICBC_SUCCESS.getValue()));
        } else {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_PAY_ICBC_FAILED.getValue()));
        }
        // Posted in both branches, after the success or failure event.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_PAY_FINISH.getValue()));
        Log.i("paySDK", "交易码：" + notifyCode + "\n交易信息：" + notifyMsq + "\n订单号：" + orderNo);
        finish();
    }

    @Override
    public void onErr(ReqErr err) {
        Log.i("paySDK", "支付错误：onErr()...... " + err.getErrorType()); // 打印返回错误代码
        ToastUtils.showToastText("支付错误，请联系商家");
        // An SDK error posts the cancel event rather than failed, and no finish event.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_PAY_CANCEL.getValue()));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unionpay_dummy);
        Log.i("paySDK", "new ICBCPAPIFactory() ------ ");
        ICBCPAPIFactory factory = new ICBCPAPIFactory();//获取工厂类
        api = factory.createICBCAPI(this);// 获取 ICBCAPI 实例
        Log.i("paySDK", "createICBCAPI()  ------  ");
        // The SDK reads the result from the launching intent and calls back onResp or onErr on
        // this.
        api.handleIntent(getIntent(), this);// 接受返回结果
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent() calls return this newer result intent rather than the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
