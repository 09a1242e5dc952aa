/*
 * Builds a recharge form as list rows from one load: the preset amounts when there are any, the
 * amount row, one row per payment method and a confirm row last. The amount is kept in
 * rechargeModel, which is written both by typing and by tapping a preset. The chosen method is the
 * payment whose selected field is "selected". Confirming validates both, creates a recharge order
 * and then pays that order's order_sn with the same pay_code. A successful payment shows the
 * server message, opens the recharge records and closes this screen.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.RechargeAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Recharge.ConfirmModel;
import com.quatevex.yishopcustomer.ResponseModel.Recharge.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Recharge.Model;
import com.quatevex.yishopcustomer.ResponseModel.Recharge.PaymentItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Recharge.RechargeModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.callback.TextCallbacks;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额充值 (RechargeAdapter): a preset amount or one typed in, a payment method, confirm; the
 * recharge records follow. Outside payment services are stand-ins here and leave it unpaid.
 */
public class RechargeFragment extends CommonSimpleListFragment implements TextCallbacks.TextChangeListener {

    private RechargeAdapter rechargeAdapter;
    /**
     * Holds the amount being entered; it is replaced only when the server sends a model, so
     * otherwise it carries over across reloads.
     */
    private RechargeModel rechargeModel = new RechargeModel();
    /**
     * Payment rows in list order; their selected field is what submit and requestPayment read to
     * find the chosen method.
     */
    private final List<PaymentItemModel> payments = new ArrayList<>();

    @Override
    protected boolean isRefreshEnabled() {
        // Pull-to-refresh is off for this form screen.
        return false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter sends clicks to onClick and text edits to onTextChanged, so the form state
        // lives in this fragment, not in the adapter.
        rechargeAdapter = new RechargeAdapter();
        rechargeAdapter.activity = getActivity();
        rechargeAdapter.onClickListener = this;
        rechargeAdapter.textWatcherListener = this;
        return rechargeAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle(R.string.recharge);
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_RECHARGE, getRefreshRequestCode());
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                DataModel data = model.data;
                // pay_str is handed to the adapter before setList, so the rows bind with it
                // already present.
                rechargeAdapter.labelMap = data.pay_str;
                List<Object> rows = new ArrayList<>();
                // The preset-amount row is added only when the server sends a non-empty list.
                if (!StringUtil.isEmpty(data.polite_list)) {
                    rows.add(data.polite_list);
                }
                // A missing model keeps the previous one, so an amount entered before a reload is
                // not lost.
                if (data.model != null) {
                    rechargeModel = data.model;
                }
                rows.add(rechargeModel);
                // Cleared first so that a reload does not duplicate payment rows.
                payments.clear();
                if (data.payment_list != null) {
                    for (int i = 0; i < data.payment_list.size(); i++) {
                        PaymentItemModel payment = data.payment_list.get(i);
                        // itemPosition is the index within payment_list, not the adapter position;
                        // with a preset row present, payment 0 sits at adapter position 2.
                        payment.itemPosition = i;
                        payments.add(payment);
                    }
                }
                rows.addAll(payments);
                // The confirm row always goes last, after the payments.
                rows.add(new ConfirmModel());
                rechargeAdapter.setList(rows);
            }
        }, true);
    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        // Every edit of the amount field lands here, and submit reads it.
        rechargeModel.amount = text;
    }

    /**
     * Returns the first payment whose selected is "selected", or null if none is marked.
     */
    private PaymentItemModel selectedPayment() {
        for (PaymentItemModel payment : payments) {
            if ("selected".equals(payment.selected)) {
                return payment;
            }
        }
        return null;
    }

    /**
     * Unparsable text counts as 0: "abc" gives 0 and is rejected like an empty amount, while
     * "12.5" gives 12.5.
     */
    private static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void submit() {
        PaymentItemModel payment = selectedPayment();
        // The amount is checked before the payment method. An empty, non-numeric, zero or negative
        // amount shows the amount hint even when no method is chosen.
        if (StringUtil.isEmpty(rechargeModel.amount) || parseAmount(rechargeModel.amount) <= 0) {
            showToastRes(R.string.hintRechargeAmount);
            return;
        }
        if (payment == null) {
            showToastRes(R.string.choosePayment);
            return;
        }
        // Creates the recharge order; its reply carries the order_sn that requestPayment then
        // pays.
        HttpRequest request = new HttpRequest(ApiUrls.API_RECHARGE, HttpRequestType.HTTP_RECHARGE_POST.getCode(), RequestMethod.POST);
        request.add("amount", rechargeModel.amount);
        request.add("pay_code", payment.pay_code);
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        // Two-step chain: the order reply triggers the payment request, and the payment reply ends
        // the screen.
        if (HttpRequestType.fromCode(requestCode) == HttpRequestType.HTTP_RECHARGE_POST) {
            ResponseParser.parse(response, JSONObject.class, new ResponseParser.ResponseCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject model) {
                    requestPayment(model.getJSONObject("data").getString("order_sn"));
                }
            }, true);
            return;
        }
        // Any other request code, including the list load, goes to the base handler.
        if (HttpRequestType.fromCode(requestCode) != HttpRequestType.HTTP_PAYMENT) {
            super.handleResponseSucceed(requestCode, response);
            return;
        }
        ResponseParser.parse(response, JSONObject.class, new ResponseParser.ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                showToast(model.getString("message"));
                // Opens the record list and closes this screen, so going back does not return to
                // the filled form.
                ShellActivity.launch(getContext(), RechargeRecordFragment.class);
                getActivity().finish();
            }
        }, true);
    }

    /**
     * 充值单交给所选的支付方式去付，和收银台付款一样（CommonPayFragment.requestPayment）
     */
    private void requestPayment(String orderSn) {
        // pay_code is read from the current selection when the order reply arrives, rather than
        // being passed along from submit.
        HttpRequest request = new HttpRequest(ApiUrls.API_ORDER_PAYMENT, HttpRequestType.HTTP_PAYMENT.getCode(), RequestMethod.POST);
        request.add("order_sn", orderSn);
        request.add("pay_code", selectedPayment().pay_code);
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    public void onClick(View v) {
        // The confirm button is matched by its id before the view-type dispatch.
        if (v.getId() == R.id.submit_button) {
            submit();
            return;
        }
        ViewType viewType = ViewUtils.getViewType(v);
        if (viewType == ViewType.VIEW_TYPE_PAYMENT) {
            // The tapped row is looked up through the adapter and compared by reference. Only that
            // payment is marked "selected", and every other payment is cleared.
            Object chosen = rechargeAdapter.getItem(StringUtil.getPosition(v));
            for (PaymentItemModel payment : payments) {
                payment.selected = payment == chosen ? "selected" : "";
            }
            rechargeAdapter.notifyDataSetChanged();
        } else if (viewType == ViewType.VIEW_TYPE_CHECKBOX) {
            // Preset positions index the adapter's politeList; any preset other than id "0" copies
            // its amount into the model.
            DataModel.PoliteModel polite = rechargeAdapter.politeList.get(StringUtil.getPosition(v));
            // "其它" lets the user type the amount.
            rechargeModel.amount = "0".equals(polite.id) ? "" : polite.amount;
        } else {
            // Other taps fall through to the base list behaviour.
            super.onClick(v);
        }
    }
}
