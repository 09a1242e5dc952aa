/*
 * Abstract in-store payment screen: on view creation it loads a payment page for one shop, fills
 * avatar, nickname and balance, and lets the user submit an amount. The subclass passes the
 * endpoint, the request type used for paying, and the parameter name plus intent extra key that
 * identify the shop. The shop value is read once in onCreate. The page load and the payment both
 * go to the same url and are told apart by request code in handleResponseSucceed. A payment
 * success opens the result screen and closes this one.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.ResponseModel.MerchantPaymentModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 在门店付款（向商家付款、线下积分付款）：先取付款页（头像、昵称、余额、商家），输入金额后付款，
 * 成功后转到付款结果。子类给出地址、付款的请求类型和标识门店的参数（名和取自 intent 的值）。
 */
public abstract class ShopPaymentFragment extends YSCBaseFragment {

    @BindView(R.id.imageViewHeadImg)
    RoundedImageView imageViewHeadImg;
    @BindView(R.id.textViewNickName)
    TextView textViewNickName;
    @BindView(R.id.textViewUserBalance)
    TextView textViewUserBalance;
    @BindView(R.id.textViewCueWord)
    TextView textViewCueWord;
    @BindView(R.id.editTextPaymentAmount)
    EditText editTextPaymentAmount;
    @BindView(R.id.fragment_login_action_button)
    View fragment_login_action_button;

    /**
     * Filled from the page response and handed to the result screen after paying.
     */
    String shopName;
    private final String url;
    private final HttpRequestType payType;
    private final String shopKey;
    private final String intentKey;
    private String shopValue;

    ShopPaymentFragment(String url, HttpRequestType payType, String shopKey, String intentKey) {
        this.url = url;
        this.payType = payType;
        this.shopKey = shopKey;
        this.intentKey = intentKey;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it is set before onCreateView calls refreshData, which sends it
        // under shopKey.
        shopValue = getActivity().getIntent().getStringExtra(intentKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The pay button is wired and the page is requested only after the base view has been
        // created.
        fragment_login_action_button.setOnClickListener(v -> pay());
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        // The page load uses the fixed HTTP_SCAN_CODE_INDEX code, while paying uses payType on the
        // same url. This lets the response handler tell the two apart.
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_SCAN_CODE_INDEX.getCode());
        request.add(shopKey, shopValue);
        addRequest(request);
    }

    /**
     * 付款请求里金额之外的参数
     */
    protected void addPayParams(HttpRequest request) {
    }

    /**
     * 付款页的信息，头像、昵称、余额和商家名之外的
     */
    protected abstract void showPaymentPage(MerchantPaymentModel model);

    private void pay() {
        // The trimmed text is both validated and sent as typed. For example, " 12.50 " is sent as
        // "12.50".
        String amount = editTextPaymentAmount.getText().toString().trim();
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // Unparseable text such as "abc" counts as 0, so it fails the check below with the
            // same hint.
            value = 0;
        }
        // Empty, zero, negative and non-numeric amounts are rejected here, before any request is
        // sent.
        if (StringUtil.isEmpty(amount) || value <= 0) {
            showToastRes(R.string.hintPaymentAmount);
            return;
        }
        // This is a POST to the same url as the page load; only the request code differs.
        HttpRequest request = new HttpRequest(url, payType.getCode(), RequestMethod.POST);
        request.add(shopKey, shopValue);
        request.add("amount", amount);
        addPayParams(request);
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        // Responses with any other code go to the base handler unchanged.
        if (type != HttpRequestType.HTTP_SCAN_CODE_INDEX && type != payType) {
            super.handleResponseSucceed(requestCode, response);
            return;
        }
        ResponseParser.parse(response, MerchantPaymentModel.class, new ResponseParser.ResponseCallback<MerchantPaymentModel>() {
            @Override
            public void onSuccess(MerchantPaymentModel model) {
                // A payment success opens the result screen with the server message and formatted
                // amount. It then finishes the hosting activity, so going back does not return to
                // the form.
                if (type == payType) {
                    BalancePayResultFragment.start(getContext(), model.message, model.data.amount_format, shopName);
                    getActivity().finish();
                    return;
                }
                // The shop name is kept here so the result screen can show it after paying.
                shopName = model.data.shop_name;
                ViewUtils.loadAvatar(getContext(), model.data.headimg, imageViewHeadImg);
                textViewNickName.setText(model.data.nickname);
                textViewUserBalance.setText(model.data.user_money_format);
                showPaymentPage(model);
            }
        }, true);
    }
}
