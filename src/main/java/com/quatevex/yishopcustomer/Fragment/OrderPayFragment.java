/*
 * Shows the cashier for one order, several merged orders or a phone top-up, and sends the payment.
 * onCreateView sets up the adapter and asks API_ORDER_PAY for the payment data, sending whichever
 * of order id, order serial and product are present. showPayInfo turns the reply into rows and
 * remembers the preselected method in payCode. Row clicks fold merged orders, switch the balance
 * on or off and pick one method. The confirm row calls pay, which hands the serial, method and
 * optional balance password to requestPayment of CommonPayFragment. Payment replies go to
 * handlePaymentResponse, and openResultPage picks the result screen from payFrom and productId.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ResultActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.PayAdapter;
import com.quatevex.yishopcustomer.Other.BalancePasswordDialog;
import com.quatevex.yishopcustomer.ResponseModel.Pay.ConfirmModel;
import com.quatevex.yishopcustomer.ResponseModel.Pay.Model;
import com.quatevex.yishopcustomer.ResponseModel.Pay.OrderModel;
import com.quatevex.yishopcustomer.ResponseModel.Pay.PaymentItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Pay.TopMultiModel;
import com.quatevex.yishopcustomer.ResponseModel.Pay.UserInfoModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;


import java.util.ArrayList;
import java.util.List;

/**
 * 收银台：待付订单（一笔或合并付款的多笔）、余额、支付方式、立即支付。
 */
public class OrderPayFragment extends CommonPayFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private PayAdapter mAdapter;
    /**
     * Holds the last pay reply. pay, payOrderSn and the payment row clicks read it, so they need
     * showPayInfo to have run first.
     */
    private Model mModel;
    private String orderId;
    private String orderSn;
    /**
     * Passed through unchanged from the intent to the result page.
     */
    private boolean integral;
    /**
     * 从哪里来付款（KEY_TYPE）："CheckoutFreeFragment"（扫码购）、"CheckoutFreeFragment$rcid"（即买即收）的结果页不同
     */
    private String payFrom;
    /**
     * 话费充值：充值产品和手机号，收银台为它开单
     */
    private String productId;
    private String mobile;
    /**
     * Code of the chosen payment method; null until a reply marks one checked or the user picks
     * one.
     */
    private String payCode;

    /**
     * Opens the cashier for orderId (ids joined by commas for a merged payment) or orderSn.
     */
    public static void start(Context context, String orderId, String orderSn, String productId, String mobile, boolean integral) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderPayFragment");
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        intent.putExtra(RequestKey.KEY_ORDER_SN.getValue(), orderSn);
        intent.putExtra(RequestKey.KEY_PRODUCT_ID.getValue(), productId);
        intent.putExtra(RequestKey.KEY_PHONE_NUMBER.getValue(), mobile);
        intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), integral);
        context.startActivity(intent);
    }

    /**
     * The cashier for a free-buy ("CheckoutFreeFragment") or reach-buy ("CheckoutFreeFragment$rcid")
     * order, whose result page shows the exit code.
     */
    public static void startFreePayment(Context context, String orderId, String orderSn, String payFrom) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderPayFragment");
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        intent.putExtra(RequestKey.KEY_ORDER_SN.getValue(), orderSn);
        // payFrom travels under KEY_TYPE and is read back in onCreate. This entry passes no
        // product, mobile or integral extras, so integral reads as false.
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), payFrom);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_order_pay;
        Intent intent = getActivity().getIntent();
        orderId = intent.getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        orderSn = intent.getStringExtra(RequestKey.KEY_ORDER_SN.getValue());
        integral = intent.getBooleanExtra(RequestKey.KEY_INTEGRAL.getValue(), false);
        // Only startFreePayment sets this; after start() it is null and the ordinary result page
        // is used.
        payFrom = intent.getStringExtra(RequestKey.KEY_TYPE.getValue());
        productId = intent.getStringExtra(RequestKey.KEY_PRODUCT_ID.getValue());
        mobile = intent.getStringExtra(RequestKey.KEY_PHONE_NUMBER.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle(R.string.buttonPayRightNow);
        mAdapter = new PayAdapter();
        mAdapter.onClickListener = this;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The pay data is requested each time the view is created.
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_ORDER_PAY, HttpRequestType.HTTP_PAY.getCode());
        // Only non-empty identifiers are sent. A top-up sends product_id together with mobile, and
        // mobile is sent only when productId is set.
        if (!StringUtil.isEmpty(orderId)) {
            request.add("id", orderId);
        }
        if (!StringUtil.isEmpty(orderSn)) {
            request.add("order_sn", orderSn);
        }
        if (!StringUtil.isEmpty(productId)) {
            request.add("product_id", productId);
            request.add("mobile", mobile);
        }
        addRequest(request);
    }

    @Override
    protected void onPayResponse(int what, String responseString) {
        // HTTP_PAY carries the cashier data; HTTP_PAYMENT is the reply to the payment request and
        // is handled by the base class.
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_PAY:
                ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        showPayInfo(model);
                    }
                }, true);
                break;
            case HTTP_PAYMENT:
                handlePaymentResponse(responseString);
                break;
            default:
                break;
        }
    }

    private void showPayInfo(Model model) {
        mModel = model;
        List<Object> rows = new ArrayList<>();
        // More than one order means a merged payment. Each order gets its own folded row carrying
        // the order count and the merged total, so three orders give three rows with order_number
        // 3. With one order or no order list, data.order is shown as a single row.
        if (model.data.order_list != null && model.data.order_list.size() > 1) {
            // 合并付款：每笔订单一行，第一行带合计
            for (OrderModel order : model.data.order_list) {
                TopMultiModel top = new TopMultiModel();
                top.orderModel = order;
                top.isFold = true;
                top.order_number = model.data.order_list.size();
                top.money_pay_format = model.data.money_pay_format;
                rows.add(top);
            }
        } else {
            rows.add(model.data.order);
        }
        if (model.data.product != null) {
            rows.add(model.data.product);
        }
        UserInfoModel userInfo = model.data.user_info;
        // The balance row appears only for a positive balance: "12.50" is shown, while "0" or an
        // empty value is not.
        if (userInfo != null && !StringUtil.isEmpty(userInfo.balance) && Double.parseDouble(userInfo.balance) > 0) {
            rows.add(userInfo);
        }
        // payCode is reset, then set to the code of the last item marked "checked", so a reply
        // with none checked leaves no method chosen.
        payCode = null;
        for (PaymentItemModel payItem : model.data.pay_list) {
            if ("checked".equals(payItem.checked)) {
                payCode = payItem.code;
            }
        }
        // The payment rows are the same objects kept in mModel, so a click that changes one is
        // seen through both.
        rows.addAll(model.data.pay_list);
        ConfirmModel confirm = new ConfirmModel();
        // The confirm row is always enabled; pay() does the checks.
        confirm.enabled = true;
        rows.add(confirm);
        mAdapter.setList(rows);
    }

    @Override
    public void onClick(View v) {
        int position = StringUtil.getPosition(v);
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_EXPAND:
                TopMultiModel top = (TopMultiModel) mAdapter.getItem(position);
                // Toggles one merged order between folded and unfolded, and only that row is
                // redrawn.
                top.isFold = !top.isFold;
                mAdapter.notifyItemChanged(position);
                break;
            case VIEW_TYPE_BALANCE:
                UserInfoModel userInfo = (UserInfoModel) mAdapter.getItem(position);
                // balanceEnabled lives on the user info object, which pay() reads back from
                // mModel.
                userInfo.balanceEnabled = !userInfo.balanceEnabled;
                mAdapter.notifyItemChanged(position);
                break;
            case VIEW_TYPE_PAYMENT:
                // Every item is cleared before the chosen one is marked, so only one method is
                // checked. The whole list is redrawn because the previous choice may be any row.
                for (PaymentItemModel payItem : mModel.data.pay_list) {
                    payItem.checked = "";
                }
                PaymentItemModel chosen = (PaymentItemModel) mAdapter.getItem(position);
                chosen.checked = "checked";
                payCode = chosen.code;
                mAdapter.notifyDataSetChanged();
                break;
            case VIEW_TYPE_CONFIRM:
                pay();
                break;
            default:
                break;
        }
    }

    /**
     * With the balance on, the pay password is asked first; the rest of the money goes to the
     * chosen method.
     */
    private void pay() {
        final UserInfoModel userInfo = mModel.data.user_info;
        final String sn = payOrderSn();
        // With the balance switched on, the method check is skipped and payment waits for the
        // password dialog. The password is encrypted first when AppState asks for it, and payCode
        // may still be empty here.
        if (userInfo != null && userInfo.balanceEnabled) {
            BalancePasswordDialog.showPasswordDialog(getActivity(), password -> requestPayment(sn, payCode, userInfo.balanceForTheOrder,
                    AppState.getInstance().encryptPassword ? ViewUtils.encrypt(password) : password));
            return;
        }
        // Without the balance a method is required; otherwise only a toast is shown.
        if (StringUtil.isEmpty(payCode)) {
            showToast(getString(R.string.pleaseSelectPayment));
            return;
        }
        // An empty balance amount and an empty password mean no balance is used.
        requestPayment(sn, payCode, "", "");
    }

    /**
     * The serial to pay: the merged payment's key, else the order's serial.
     */
    private String payOrderSn() {
        // A non-empty key from the server takes precedence, as for merged payments; otherwise
        // data.order must be present.
        if (!StringUtil.isEmpty(mModel.data.key)) {
            return mModel.data.key;
        }
        return mModel.data.order.order_sn;
    }

    @Override
    public String getPayType() {
        return payCode;
    }

    @Override
    public void openResultPage() {
        Intent intent = new Intent(getContext(), ResultActivity.class);
        // startsWith covers both "CheckoutFreeFragment" and "CheckoutFreeFragment$rcid". setClass
        // replaces ResultActivity with ShellActivity hosting ResultFreeFragment, which also
        // receives payFrom.
        if (payFrom != null && payFrom.startsWith("CheckoutFreeFragment")) {
            intent.setClass(getContext(), ShellActivity.class);
            intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ResultFreeFragment");
            intent.putExtra(RequestKey.KEY_TYPE.getValue(), payFrom);
        }
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        intent.putExtra(RequestKey.KEY_ORDER_SN.getValue(), payOrderSn());
        // payStatus comes from CommonPayFragment.
        intent.putExtra(RequestKey.KEY_ORDER_PAY_SUCCESS.getValue(), payStatus);
        // 充值订单的结果页按充值显示
        intent.putExtra(RequestKey.KEY_ORDER_PAY_TYPE.getValue(), StringUtil.isEmpty(productId) ? getPayType() : "PAY_TYPE_PREPAID");
        intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), integral);
        // The cashier closes after the result page starts.
        startActivity(intent);
        dispatchCallbackFinish();
    }
}
