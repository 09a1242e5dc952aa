/*
 * Shows the user's in-store payment code and waits for a cashier to take it. refreshData, called
 * from onCreateView, asks for the code. On reply, showCode stores it, fills avatar, rank, balance
 * and limit, draws a barcode and a QR code and schedules the poll runnable. Each poll calls
 * requestPayResult for that code. A reply with status 1 opens UserCodePayResultFragment and
 * finishes. Any other reply schedules the next poll after POLL_INTERVAL, so one chain of polls
 * runs at a time, ended in onDestroy.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.GetCodeModel;
import com.quatevex.yishopcustomer.Util.BarcodeUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * 付款码：在门店出示的条形码和二维码，带头像、等级和余额。每隔几秒问一次这个码是否已被
 * 收银扣款，扣款后打开付款结果。
 */
public class UserPayFragment extends YSCBaseFragment {

    /**
     * 询问扣款结果的间隔
     */
    private static final long POLL_INTERVAL = 3000;

    @BindView(R.id.imageViewBackground)
    ImageView imageViewBackground;
    @BindView(R.id.imageViewPayBarcode)
    ImageView imageViewPayBarcode;
    @BindView(R.id.imageViewPayQrcode)
    ImageView imageViewPayQrcode;
    @BindView(R.id.textViewUserBalance)
    TextView textViewUserBalance;
    @BindView(R.id.textViewPayBarcode)
    TextView textViewPayBarcode;
    @BindView(R.id.textViewPayBarcodeSee)
    TextView textViewPayBarcodeSee;
    @BindView(R.id.linearlayout_payment_code)
    View linearlayout_payment_code;
    @BindView(R.id.linearlayout_code_payment)
    View linearlayout_code_payment;
    @BindView(R.id.textViewMemshipLevel)
    TextView textViewMemshipLevel;
    @BindView(R.id.fragment_user_top_avatarCircleImageView)
    RoundedImageView avatarImageView;
    @BindView(R.id.textViewAllMoneyFormat)
    TextView textViewAllMoneyFormat;
    @BindView(R.id.textViewUserMoneyLimit)
    TextView textViewUserMoneyLimit;
    @BindView(R.id.linearlayoutButtons)
    View linearlayoutButtons;
    @BindView(R.id.linearlayoutScanCodeShow)
    View linearlayoutScanCodeShow;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.statusBarView)
    View statusBarView;

    /**
     * A handler on the main looper, so each poll runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable, so removeCallbacks(poll) finds exactly what postDelayed queued; a new
     * lambda each time would not match.
     */
    private final Runnable poll = this::requestPayResult;
    /**
     * Null until the first code reply; showCodeText does nothing while it is null.
     */
    private String payCode;
    /**
     * Toggled by the see button to switch between the masked and the full code.
     */
    private boolean codeShown = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserPayFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_user_pay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        imageViewBack.setOnClickListener(this);
        textViewPayBarcodeSee.setOnClickListener(this);
        // The scan code section is hidden on this page.
        linearlayoutScanCodeShow.setVisibility(View.GONE);
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        // Its reply comes back to handleResponseSucceed under HTTP_USER_SCAN_CODE_PAYMENT.
        HttpRequest request = new HttpRequest(ApiUrls.API_USER_SCAN_CODE, HttpRequestType.HTTP_USER_SCAN_CODE_PAYMENT.getCode());
        addRequest(request);
    }

    private void requestPayResult() {
        HttpRequest request = new HttpRequest(ApiUrls.CODE_PAY_INFO_URL, HttpRequestType.HTTP_INFO.getCode());
        request.add("code", payCode);
        // This request repeats every three seconds while the page waits, so it turns off the
        // loading display.
        request.showLoading = false;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        // Both requests of this page reply here and are told apart by their request code.
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_USER_SCAN_CODE_PAYMENT:
                ResponseParser.parse(response, JSONObject.class, new ResponseParser.ResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        showCode(model.getJSONObject("data"));
                    }
                }, true);
                break;
            case HTTP_INFO:
                ResponseParser.parse(response, GetCodeModel.class, new ResponseParser.ResponseCallback<GetCodeModel>() {
                    @Override
                    public void onSuccess(GetCodeModel model) {
                        // status 1: the cashier took the payment
                        if (model.data.status == 1) {
                            // Payment taken: the result page opens with the shop id and order
                            // number, and no further poll is scheduled.
                            UserCodePayResultFragment.launch(getContext(), model.data.shop_id, model.data.order_sn);
                            dispatchCallbackFinish();
                        } else {
                            // The only place that keeps polling going; it runs only for a parsed
                            // reply whose status is not 1.
                            handler.postDelayed(poll, POLL_INTERVAL);
                        }
                    }
                });
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    private void showCode(JSONObject data) {
        // The new code replaces the old one, so later polls ask about it.
        payCode = data.getString("code");
        JSONObject user = data.getJSONObject("user_info");
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(user.getString("headimg")), avatarImageView);
        textViewMemshipLevel.setText(user.getString("rank_name"));
        textViewUserBalance.setText(user.getString("balance_format"));
        // balance_format fills both balance views.
        textViewAllMoneyFormat.setText(user.getString("balance_format"));
        textViewUserMoneyLimit.setText(data.getString("limit_format"));
        // The same code string feeds a 600 by 150 barcode and a 400 by 400 QR code.
        imageViewPayBarcode.setImageBitmap(BarcodeUtils.createBarcode(getContext(), payCode, 600, 150, false));
        imageViewPayQrcode.setImageBitmap(CodeUtils.createImage(payCode, 400, 400, null));
        showCodeText();
        // Removing before posting keeps a single pending poll when the code is loaded again.
        handler.removeCallbacks(poll);
        handler.postDelayed(poll, POLL_INTERVAL);
    }

    /**
     * 默认只露出前四位，点"查看数字"显示全部
     */
    private void showCodeText() {
        if (payCode == null) {
            return;
        }
        // Codes of four characters or fewer are shown whole, since substring(0, 4) needs at least
        // four; e.g. "1234567890" with codeShown false shows "1234 **** **** ****".
        if (codeShown || payCode.length() <= 4) {
            textViewPayBarcode.setText(payCode);
        } else {
            // The mask is the same three groups whatever the code's length.
            textViewPayBarcode.setText(payCode.substring(0, 4) + " **** **** ****");
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference, and clicks on other views are ignored rather than passed
        // to the base class.
        if (v == imageViewBack) {
            dispatchCallbackFinish();
        } else if (v == textViewPayBarcodeSee) {
            codeShown = !codeShown;
            showCodeText();
        }
    }

    @Override
    public void onDestroy() {
        // Drops a poll still queued, so it does not fire after the fragment is destroyed.
        handler.removeCallbacks(poll);
        super.onDestroy();
    }
}
