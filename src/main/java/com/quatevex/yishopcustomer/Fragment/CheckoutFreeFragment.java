/*
 * Loads a checkout for goods picked up in store, shows its shops, goods and payment options in one
 * list, and submits the order to the free-payment screen. start puts the record id and shop id
 * into the intent, onCreate reads them back, and addScope adds them (with free=1) to both the
 * checkout load and the submit request so both refer to the same goods. Tapping a payment option
 * posts its pay code and then reloads the whole checkout. Submitting disables the button until a
 * reply or a failure arrives; a good reply opens the payment screen with the new order's id and
 * number.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.CheckoutAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.Model;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PayItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShopItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * 扫码购（免费购）/即买即收的结算：门店里自取，不要收货地址；只有商品、支付方式和合计，
 * 提交后去收银台。
 */
public class CheckoutFreeFragment extends YSCBaseFragment {

    @BindView(R.id.fragment_checkout_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_checkout_totalPriceTextView)
    TextView mTotalPriceTextView;
    @BindView(R.id.fragment_checkout_submitOrderButton)
    View mSubmitOrderButton;
    @BindView(R.id.fullView)
    View fullView;

    private CheckoutAdapter mAdapter;
    /**
     * Last loaded checkout; submit does nothing while it is null, that is, before the first load
     * has succeeded.
     */
    private Model mModel;
    /**
     * Either id may be null or empty when the caller passed none; addScope leaves empty ones out
     * of the request.
     */
    private String rcId;
    private String shopId;

    /**
     * Checks out the shop's scanned goods (shopId), or a reach-buy record's goods (rcId).
     */
    public static void start(Activity activity, String rcId, String shopId) {
        Intent intent = new Intent(activity, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CheckoutFreeFragment");
        intent.putExtra(RequestKey.KEY_RECORD_ID.getValue(), rcId);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_checkout_free;
        Intent intent = getActivity().getIntent();
        rcId = intent.getStringExtra(RequestKey.KEY_RECORD_ID.getValue());
        shopId = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle(R.string.checkout);
        mAdapter = new CheckoutAdapter();
        mAdapter.fragment = this;
        mAdapter.onClickListener = this;
        mAdapter.pickupOnly = true;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mSubmitOrderButton.setOnClickListener(this);
        // The first load is sent only after the adapter exists, because showCheckout fills
        // mAdapter when the reply arrives.
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_CHECKOUT, HttpRequestType.HTTP_CHECKOUT.getCode());
        addScope(request);
        addRequest(request);
    }

    /**
     * 免费购按门店，即买即收按记录
     */
    private void addScope(HttpRequest request) {
        // free=1 goes into every request built here; if both ids are present, both are sent.
        request.add("free", "1");
        if (!StringUtil.isEmpty(shopId)) {
            request.add("shop_id", shopId);
        }
        if (!StringUtil.isEmpty(rcId)) {
            request.add("rc_id", rcId);
        }
    }

    /**
     * A failed submit (no reply, or one that is not JSON) enables the button again, so the order
     * can be sent once more.
     */
    @Override
    protected void onRequestFailed(int what, String response) {
        // Only a failed submit touches the button; a failed load or payment change leaves it as it
        // was.
        if (what == HttpRequestType.HTTP_CHECKOUT_SUBMIT.getCode()) {
            mSubmitOrderButton.setEnabled(true);
        }
        super.onRequestFailed(what, response);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_CHECKOUT:
                ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        showCheckout(model);
                    }
                }, true);
                break;
            case HTTP_CHANGE_PAYMENT:
                // The payment-change reply is not parsed; the checkout is reloaded so the totals
                // and the checked pay item come back from the server.
                refreshData();
                break;
            case HTTP_CHECKOUT_SUBMIT:
                // Re-enabled before parsing, so a reply that ResponseParser rejects still leaves
                // the order able to be sent again.
                mSubmitOrderButton.setEnabled(true);
                ResponseParser.parse(response, JSONObject.class, new ResponseParser.ResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        JSONObject data = model.getJSONObject("data");
                        // The last argument tells the payment screen which checkout started it:
                        // the plain name when rcId is empty, otherwise the name with "$rcid"
                        // appended.
                        OrderPayFragment.startFreePayment(getContext(), data.getString("order_id"), data.getString("order_sn"),
                                StringUtil.isEmpty(rcId) ? "CheckoutFreeFragment" : "CheckoutFreeFragment$rcid");
                        dispatchCallbackFinish();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    private void showCheckout(Model model) {
        mModel = model;
        // Rows are rebuilt in a fixed order: each shop's header then its goods, then every payment
        // option at the end; two shops with 2 and 1 goods and 3 pay options give 1+2+1+1+3 = 8
        // rows.
        mAdapter.getData().clear();
        for (ShopItemModel shop : model.data.cart_info.shop_list) {
            mAdapter.getData().add(shop.shop_info);
            mAdapter.getData().addAll(shop.goods_list);
        }
        mAdapter.getData().addAll(model.data.pay_list);
        mAdapter.notifyDataSetChanged();
        mTotalPriceTextView.setText(model.data.cart_info.order.order_amount_format);
        mTotalPriceTextView.setTextColor(AppState.getInstance().getSecondaryColor());
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmitOrderButton) {
            submit();
            return;
        }
        // Payment rows carry their view type and position; the request is sent only when the item
        // at that position really is a PayItemModel.
        if (ViewUtils.getViewType(v) == ViewType.VIEW_TYPE_PAYMENT_ITEM) {
            Object item = mAdapter.getItem(StringUtil.getPosition(v));
            if (item instanceof PayItemModel) {
                HttpRequest request = new HttpRequest(ApiUrls.API_CHECKOUT_CHANGE_PAYMENT, HttpRequestType.HTTP_CHANGE_PAYMENT.getCode(), RequestMethod.POST);
                request.add("pay_code", ((PayItemModel) item).code);
                addRequest(request);
            }
        }
    }

    private void submit() {
        if (mModel == null) {
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_CHECKOUT_SUBMIT, HttpRequestType.HTTP_CHECKOUT_SUBMIT.getCode(), RequestMethod.POST);
        addScope(request);
        // Every pay option whose checked field equals "checked" adds a pay_code, so none checked
        // sends no pay_code and several checked send several.
        for (PayItemModel payItem : mModel.data.pay_list) {
            if ("checked".equals(payItem.checked)) {
                request.add("pay_code", payItem.code);
            }
        }
        request.showLoading = true;
        // Disabled before the request goes out so a second tap cannot send a second order; the
        // success and failure handlers enable it again.
        mSubmitOrderButton.setEnabled(false);
        addRequest(request);
    }
}
