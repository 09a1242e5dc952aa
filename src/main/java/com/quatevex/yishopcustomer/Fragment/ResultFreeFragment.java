/*
 * Shows the payment result of a scan-to-buy or buy-and-collect order. onCreate reads the order id,
 * order number and type from the host activity's intent, and onCreateView hides the content and
 * requests ORDER_RESULT. The HTTP_INFO reply is parsed and passed to showResult. There, pay_status
 * decides the texts and whether the order number QR code and save button appear, and the type
 * decides whether the pickup code and the free-order section show. The order-list button opens
 * OrderListFreeFragment with type 1 or -1 and then calls dispatchCallbackFinish. The save button
 * stores the QR bitmap.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.ResponseModel.Result.Model;
import com.quatevex.yishopcustomer.ResponseModel.Result.OrderModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * 扫码购 / 即买即收的支付结果：订单号二维码（出店核验）、时间、金额，即买即收的取货码；
 * 可保存二维码图片、查看订单。
 */
public class ResultFreeFragment extends YSCBaseFragment {

    /**
     * Root content view; it is set INVISIBLE in onCreateView and made visible only in showResult,
     * so empty fields are never shown.
     */
    @BindView(R.id.linearlayout_parent)
    View linearlayout_parent;
    @BindView(R.id.textView_tip)
    TextView textView_tip;
    @BindView(R.id.fragment_result_top_imageView)
    ImageView fragment_result_top_imageView;
    @BindView(R.id.fragment_result_top_resultTextView)
    TextView fragment_result_top_resultTextView;
    @BindView(R.id.textView_time)
    TextView textView_time;
    @BindView(R.id.textView_order_id)
    TextView textView_order_id;
    @BindView(R.id.linearlayout_order_info)
    View linearlayout_order_info;
    @BindView(R.id.imageView_order_sn)
    ImageView imageView_order_sn;
    @BindView(R.id.textView_amount)
    TextView textView_amount;
    @BindView(R.id.fragment_result_confirm_orderListButton)
    Button fragment_result_confirm_orderListButton;
    @BindView(R.id.fragment_result_save_picture)
    Button fragment_result_save_picture;
    @BindView(R.id.fragment_result_confirm_shareButton)
    Button fragment_result_confirm_shareButton;
    @BindView(R.id.textView_reachbuy)
    TextView textView_reachbuy;
    @BindView(R.id.relativeLayout_free)
    View relativeLayout_free;

    /**
     * Either the order id or the order number may be missing; refreshData sends only the ones that
     * are non-empty.
     */
    private String orderId;
    private String orderSn;
    /**
     * 即买即收（"CheckoutFreeFragment$rcid"）的订单列表类型为 1，扫码购为 -1
     */
    private boolean reachbuy;
    /**
     * Bitmap of the order number QR code. It stays null unless a paid result has been shown, which
     * is why the save click checks for null.
     */
    private Bitmap orderSnCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_result_free;
        // Values come from the host activity's intent, not from fragment arguments, so the
        // launching intent must carry these keys.
        Intent intent = getActivity().getIntent();
        orderId = intent.getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        orderSn = intent.getStringExtra(RequestKey.KEY_ORDER_SN.getValue());
        // equals is called on the constant, so a missing type gives false, which means scan-to-buy
        // mode.
        reachbuy = "CheckoutFreeFragment$rcid".equals(intent.getStringExtra(RequestKey.KEY_TYPE.getValue()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle(R.string.activityResult);
        fragment_result_confirm_orderListButton.setOnClickListener(this);
        fragment_result_save_picture.setOnClickListener(this);
        // The share button is always hidden on this screen.
        fragment_result_confirm_shareButton.setVisibility(View.GONE);
        linearlayout_parent.setVisibility(View.INVISIBLE);
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.ORDER_RESULT, HttpRequestType.HTTP_INFO.getCode());
        // If both identifiers are empty, the request is still sent, but with neither parameter.
        if (!StringUtil.isEmpty(orderId)) {
            request.add("id", orderId);
        }
        if (!StringUtil.isEmpty(orderSn)) {
            request.add("order_sn", orderSn);
        }
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        // Replies other than HTTP_INFO are left to the parent.
        if (HttpRequestType.fromCode(what) != HttpRequestType.HTTP_INFO) {
            super.handleResponseSucceed(what, response);
            return;
        }
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                showResult(model.data.order);
            }
        }, true);
    }

    private void showResult(OrderModel order) {
        linearlayout_parent.setVisibility(View.VISIBLE);
        // Only pay_status 1 counts as paid; any other value, for example 0, shows payNotFinished
        // in both texts and hides the QR code and save button.
        boolean paid = order.pay_status == 1;
        fragment_result_top_resultTextView.setText(paid ? R.string.paySuccess : R.string.payNotFinished);
        fragment_result_top_resultTextView.setTextColor(AppState.getInstance().getPrimaryColor());
        textView_tip.setText(paid ? R.string.freeResultTip : R.string.payNotFinished);
        textView_time.setText(ViewUtils.formatTime(order.add_time));
        textView_order_id.setText(order.order_sn);
        textView_amount.setText(order.order_amount_format);
        textView_amount.setTextColor(AppState.getInstance().getSecondaryColor());
        // 已付款才出示出店核验码
        linearlayout_order_info.setVisibility(paid ? View.VISIBLE : View.GONE);
        fragment_result_save_picture.setVisibility(paid ? View.VISIBLE : View.GONE);
        if (paid) {
            // Generates a 400 by 400 QR code from the order number with no logo, and keeps the
            // bitmap for saving.
            orderSnCode = CodeUtils.createImage(order.order_sn, 400, 400, null);
            imageView_order_sn.setImageBitmap(orderSnCode);
        }
        // The pickup code shows only when the order is buy-and-collect and the server returned a
        // non-empty code; otherwise the text is hidden.
        if (reachbuy && !StringUtil.isEmpty(order.reachbuy_code)) {
            textView_reachbuy.setVisibility(View.VISIBLE);
            textView_reachbuy.setText(getString(R.string.reachbuyCodeFormat, order.reachbuy_code));
        } else {
            textView_reachbuy.setVisibility(View.GONE);
        }
        // The free-order section is shown only in scan-to-buy mode.
        relativeLayout_free.setVisibility(reachbuy ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == fragment_result_confirm_orderListButton) {
            // Opens the order list with status all, using list type 1 for buy-and-collect and -1
            // for scan-to-buy, then closes this result screen.
            OrderListFreeFragment.start(getContext(), "all", reachbuy ? 1 : -1);
            dispatchCallbackFinish();
        } else if (v == fragment_result_save_picture && orderSnCode != null) {
            ViewUtils.saveBitmap(getContext(), orderSnCode);
        }
    }
}
