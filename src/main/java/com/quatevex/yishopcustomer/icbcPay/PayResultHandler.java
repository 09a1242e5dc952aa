package com.quatevex.yishopcustomer.icbcPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.i_2;
import com.icbc.paysdk.x.c_2;
import com.icbc.paysdk.x.d_2;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.constants.EventType;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import pay.icbc.api.PayApiFactory;

/**
 * Closes itself after relaying the outcome of an ICBC pay call as EventBus messages; its layout is
 * only a placeholder.
 */
public class PayResultHandler extends Activity implements i_2 {

    ICBCAPI api;

    @Override
    public void a(c_2 result) {
        Log.i("paySDK", "onResp() ...... ");
        String notifyCode = result.b(); // 获取App支付平台返回码，如果不等于1，则支付失败
        String notifyMsq = result.c();  // 获取App支付平台返回码描述信息
        String orderNo = result.a(); // 用户在商家app内部的订单号
        // Only the exact string "1" counts as success; null or any other code posts the failed
        // event, and the constant-first equals never throws on null.
        if ("1".equals(notifyCode)) {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_PAY_ICBC_SUCCESS.getValue()));
        } else {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_PAY_ICBC_FAILED.getValue()));
        }
        // Posted after both success and failure so listeners can end the pay flow either way; the
        // error path below never posts it.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_PAY_FINISH.getValue()));
        Log.i("paySDK", "交易码：" + notifyCode + "\n交易信息：" + notifyMsq + "\n订单号：" + orderNo);
        // All events are posted before the activity closes.
        finish();
    }

    @Override
    public void b(d_2 err) {
        Log.i("paySDK", "支付错误：onErr()...... " + err.a()); // 打印返回错误代码
        ToastUtils.show("支付错误，请联系商家");
        // The error path reports a cancel, not a failure, and posts no finish event.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_PAY_CANCEL.getValue()));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unionpay_dummy);
        Log.i("paySDK", "new ICBCPAPIFactory() ------ ");
        PayApiFactory factory = new PayApiFactory();//获取工厂类
        // api must be assigned here, because onNewIntent also calls it.
        api = factory.createApi(this);// 获取 ICBCAPI 实例
        Log.i("paySDK", "createICBCAPI()  ------  ");
        api.c(getIntent(), this);// 接受返回结果
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, a later getIntent() would still return the intent that first started
        // this activity.
        setIntent(intent);
        api.c(intent, this);
    }
}
