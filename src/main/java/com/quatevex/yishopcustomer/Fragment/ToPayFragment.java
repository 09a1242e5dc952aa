/*
 * Shows an order's payment amount and an image, and lets the user ask someone else to pay by
 * sharing the order to WeChat. The fragment takes order id, order serial, pay type and an integral
 * flag from the host activity's intent. With an order id, a refresh request returns a relative
 * URL, and a payment request to that URL fills the views and shareData. Without an order id, the
 * payment request goes straight out by serial number. The share result ends the screen, and
 * leaving it opens an order list chosen by the pay type.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.ToPayModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;

/**
 * 他人代付
 */
public class ToPayFragment extends YSCBaseFragment {

    @BindView(R.id.img_to_pay)
    ImageView imgToPay;

    @BindView(R.id.submit_button)
    Button btnSubmit;

    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;

    @BindView(R.id.root_view)
    View root_view;

    private String orderId;
    private String orderSn;
    private String payType;

    public ArrayList<String> shareData = new ArrayList<>();
    private boolean isIntegral = false;

    /**
     * The intent names only the fragment for ShellActivity to host, so callers add the order id or
     * serial, type and integral extras that onCreate reads.
     */
    public static Intent createIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(),"ToPayFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(),"true");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate, which Android runs before onCreateView, where super inflates
        // this layout.
        layoutResId = R.layout.fragment_to_pay;
        getActivity().setTitle(R.string.sendToPayReqest);
        //接收传递的参数
        Intent intent =  getActivity().getIntent();
        orderId = intent.getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        orderSn = intent.getStringExtra(RequestKey.KEY_ORDER_SN.getValue());
        payType = intent.getStringExtra(RequestKey.KEY_TYPE.getValue());
        // isIntegral switches both requests to the integral endpoints and decides which list
        // onDestroy opens.
        isIntegral = intent.getBooleanExtra(RequestKey.KEY_INTEGRAL.getValue(),false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tvTotalFee.setTextColor(AppState.getInstance().getSecondaryColor());
        btnSubmit.setEnabled(true);
        btnSubmit.setText(R.string.sendToPayReqest);
        btnSubmit.setOnClickListener(this);
        //获取支付信息
        if (orderId != null){
            //有订单id，按订单id刷新支付信息
            refreshData();
        }else {
            // This branch is taken only when the intent carried no order id, so orderSn alone
            // identifies the order.
            requestPayment();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // The pay type picks the list to open as the screen closes. For example,
        // "CheckoutFreeFragment" opens the free order list with -1, and its "$rcid" variant opens
        // it with 1. Any other type, null included, opens nothing.
        if ("CheckoutFragment".equals(payType)){
            if(isIntegral){//积分返回积分列表

                UserIntegralFragment.openIntegralPage(getContext(),"IntegralOrderListFragment");
            }else{//普通订单列表
                OrderListFragment.start(getContext(),"unpayed",null);
            }
        }else if ("CheckoutFreeFragment".equals(payType)){
            //免费订单列表
            OrderListFreeFragment.start(getContext(),"unpayed",-1);
        }else if ("CheckoutFreeFragment$rcid".equals(payType)){
            //渠道免费订单列表
            OrderListFreeFragment.start(getContext(),"unpayed",1);
        }
        super.onDestroy();
    }

    @Override
    public void refreshData() {
        String url = ApiUrls.payInfoUrl;
        if(isIntegral){
            // Integral orders use a path built on baseUrl instead of the shared pay-info URL.
            url = AppConfig.baseUrl + "/user/integral/to-pay";
        }
        // The request is tagged HTTP_REFRESH, so its response reaches loadRefreshPayInfo through
        // handleResponseSucceed. It is sent as POST, while the payment requests use HttpRequest's
        // default method.
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_REFRESH.getCode(), RequestMethod.POST);
        request.add("order_id", orderId);
        addRequest(request);
    }

    /**
     * 获取付款信息
     */
    public void requestPayment(){
        String url = ApiUrls.paymentUrl;
        if(isIntegral){
            url = ApiUrls.integralPaymentUrl;
        }
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_PAYMENT.getCode());
        request.add("order_sn", orderSn);
        addRequest(request);
    }

    @Override
    public void handleResponseSucceed(int what, String response) {
        // The request code set on each HttpRequest picks the parser here. Codes this fragment does
        // not handle go to the base class.
        HttpRequestType type = HttpRequestType.fromCode(what);
        switch (type) {
            case HTTP_PAYMENT:
                loadPayInfo(response);
                break;
            case HTTP_REFRESH:
                loadRefreshPayInfo(response);
                break;
            default:
                super.handleResponseSucceed(what, response);
        }
    }

    /**
     * 加载付款信息
     *
     * @param response
     */
    private void loadPayInfo(String response) {
        ResponseParser.parse(response, ToPayModel.class, new ResponseParser.ResponseCallback<ToPayModel>() {
            @Override
            public void onFailure(String response) {
                super.onFailure(response);
            }

            @Override
            public void onSuccess(ToPayModel model) {
                // The root view is made visible only after a successful payment response, and the
                // amount is shown in the secondary color set in onCreateView.
                root_view.setVisibility(View.VISIBLE);
                tvTotalFee.setText(model.data.total_fee_format);
                if (!StringUtil.isEmpty(model.data.to_pay_ad)) {
                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.data.to_pay_ad), imgToPay);
                } else {
                    imgToPay.setImageResource(R.mipmap.bg_other_pay);
                }
                // The share screen reads this list by position: link, title, description, image
                // URL. Each successful response appends four more entries.
                shareData.add(model.data.copy_url);
                if (StringUtil.isEmpty(model.data.to_pay_title)) {
                    // When the server gives no title, this fixed title is used, so slot 1 always
                    // holds text.
                    shareData.add("找人代付");
                } else {
                    shareData.add(model.data.to_pay_title);
                }
                shareData.add(model.data.to_pay_desc);
                shareData.add(ViewUtils.getImageUrl(model.data.to_pay_share_img));
            }
        });
    }

    /**
     * 刷新加载付款信息
     *
     * @param response
     */
    private void loadRefreshPayInfo(String response) {
        ResponseParser.parse(response, ToPayModel.class, new ResponseParser.ResponseCallback<ToPayModel>() {
            @Override
            public void onFailure(String response) {
                super.onFailure(response);

            }

            @Override
            public void onSuccess(ToPayModel model) {
                // The refresh response gives a path, not pay data. It is joined to baseUrl and
                // requested as HTTP_PAYMENT, so loadPayInfo handles the result.
                String url = AppConfig.baseUrl + model.url;
                HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_PAYMENT.getCode());
                addRequest(request);
            }
        }, true);
    }

    private void shareOrder() {
        // Sharing needs both an installed WeChat app and a configured app id. Each missing one
        // shows its own toast and opens nothing.
        if (ViewUtils.isWeChatInstalled(getActivity())) {
            if (!StringUtil.isEmpty(AppConfig.weixinAppId)) {
                // This fragment is stored in a static field of ShareFragment before the share
                // screen starts.
                ShareFragment.shareCaller = ToPayFragment.this;
                //需要打开分享跳转页面显示
                Intent intent = new Intent();
                intent.putStringArrayListExtra("share_data", shareData);
                // share_weixin_only asks the share screen to offer WeChat targets only.
                intent.putExtra("share_weixin_only", true);
                intent.setClass(getActivity(), ShareActivity.class);
                startActivity(intent);
            } else {
                showToast("未填写WEIXIN_APP_ID，暂无分享途径");

            }
        } else {
            showToastRes(R.string.plzInstallWeChat);
        }
    }
    /*** 处理请求分享到微信的分享结果 */
    private void handleShareResult(int requestCode, Intent intent) {
        // The first argument holds the activity result code, not the request code, so it is
        // checked against RESULT_OK.
        if (requestCode == Activity.RESULT_OK) {
            // A missing status extra defaults to 2, which takes the failure path.
            int status = intent.getIntExtra(RequestKey.KEY_SHARE.getValue(), 2);
            //处理分享状态
            switch (status) {
                // All three outcomes close the screen when a pay type is set. Only failure and
                // cancel also show a toast.
                case 1://成功
                    if (!StringUtil.isEmpty(payType)) {
                        hideActivityLoading();
                        dispatchCallbackFinish();
                    }
                    break;
                case 2://失败
                    showToastRes(R.string.shareFailed);
                    if (!StringUtil.isEmpty(payType)) {
                        hideActivityLoading();
                        dispatchCallbackFinish();
                    }
                    break;

                case 3://取消
                    showToastRes(R.string.shareCanceled);
                    if (!StringUtil.isEmpty(payType)) {
                        hideActivityLoading();
                        dispatchCallbackFinish();
                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                //请求分享到微信
                shareOrder();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both WeChat share request codes lead to the same handler, which gets the result code and
        // data.
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_WEIXIN_SHARE:
            case REQUEST_CODE_WEIXIN_CIRCLE_SHARE:
                handleShareResult(resultCode, data);
                break;
            default:
                break;
        }
    }
}
