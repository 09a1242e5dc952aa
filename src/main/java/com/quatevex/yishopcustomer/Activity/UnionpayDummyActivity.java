/*
 * Hands a payment off to the UnionPay assistant and turns its answer into a toast and an activity
 * result. onCreate passes the order data and mode extras to startUnionPay. The assistant's reply
 * arrives in onActivityResult, whose pay_result string showPayResult maps to a message. The raw
 * string is then returned to the caller under KEY_RESULT with RESULT_OK, and the activity
 * finishes.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.unionpay.UPPayAssistEx;
import com.zhongcizx.www.R;

public class UnionpayDummyActivity extends YSCBaseActivity {
    /**
     * Case-insensitive: "SUCCESS", "Fail" and similar match. An unknown or empty result shows an
     * empty toast but is still returned.
     */
    private void showPayResult(String str) {
        String str2;
        if (str.equalsIgnoreCase("success")) {
            str2 = "支付成功！";
        } else if (str.equalsIgnoreCase("fail")) {
            str2 = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            str2 = "用户取消了支付";
        } else {
            str2 = "";
        }
        ToastUtils.showToastText(str2);

        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_RESULT.getValue(), str);
        // RESULT_OK is sent for success, failure and cancel alike, so callers must read KEY_RESULT
        // to learn the outcome.
        setResult(RESULT_OK, intent);
        finish();
    }


    public void startUnionPay(String data, String mode) {
        // A return of -1 shows the install-plugin toast, and the activity is not finished.
        if (UPPayAssistEx.startPay(this, null, null, data, mode) == -1) {
            ToastUtils.showToastResource(R.string.pleaseInstallUnionPayPlugin);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Missing data or a missing pay_result becomes "", which shows an empty toast and returns
        // "". The activity finishes inside showPayResult, before the super call.
        String str = data == null ? null : data.getStringExtra("pay_result");
        showPayResult(str == null ? "" : str);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_unionpay_dummy;

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }

        // The KEY_ORDER_ID extra is what is passed as the payment data argument.
        startUnionPay(intent.getStringExtra(RequestKey.KEY_ORDER_ID.getValue()), intent.getStringExtra(RequestKey.KEY_UNIONPAY_MODE.getValue()));
    }

    @Override
    public CommonFragment createFragment() {
        return null;
    }
}
