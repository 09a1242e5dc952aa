package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.ResponseModel.MerchantPaymentModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.OutLinePayExplainDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 线下积分付款 (IntegralOutLinePayActivity): pays an amount in a shop with balance and the shop's
 * points together.
 */
public class IntegralOutLinePayFragment extends YSCBaseFragment {

    @BindView(R.id.imageViewHeadImg)
    RoundedImageView imageViewHeadImg;
    @BindView(R.id.textViewNickName)
    TextView textViewNickName;
    @BindView(R.id.textViewUserBalance)
    TextView textViewUserBalance;
    @BindView(R.id.textViewUserntegral)
    TextView textViewUserntegral;
    @BindView(R.id.textViewCueWord)
    TextView textViewCueWord;
    @BindView(R.id.editTextPaymentAmount)
    EditText editTextPaymentAmount;
    @BindView(R.id.editTextPaymentIntegral)
    EditText editTextPaymentIntegral;
    @BindView(R.id.tv_pay_integral_name)
    TextView tv_pay_integral_name;
    @BindView(R.id.imageViewExplain)
    View imageViewExplain;
    @BindView(R.id.fragment_login_action_button)
    View fragment_login_action_button;
    @BindView(R.id.linearlayoutBackground)
    View linearlayoutBackground;

    private String shopId;
    private String shopName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_integral_out_line_pay;
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        linearlayoutBackground.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        tv_pay_integral_name.setText(AppState.getInstance().defaultImage);
        editTextPaymentAmount.setHint(R.string.hintPaymentAmount);
        editTextPaymentIntegral.setHint(AppState.getInstance().defaultImage);
        imageViewExplain.setOnClickListener(v -> new OutLinePayExplainDialog(getContext()).show());
        fragment_login_action_button.setOnClickListener(v -> pay());
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_INTEGRAL_OFFLINE_PAY, HttpRequestType.HTTP_SCAN_CODE_INDEX.getCode());
        request.add("shop_id", shopId);
        addRequest(request);
    }

    private void pay() {
        String amount = editTextPaymentAmount.getText().toString().trim();
        String integral = editTextPaymentIntegral.getText().toString().trim();
        if (StringUtil.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            showToastRes(R.string.hintPaymentAmount);
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_INTEGRAL_OFFLINE_PAY, HttpRequestType.HTTP_USER_INTEGRAL_OUT_LINE_PAY.getCode(), RequestMethod.POST);
        request.add("shop_id", shopId);
        request.add("amount", amount);
        request.add("integral", StringUtil.isEmpty(integral) ? "0" : integral);
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        if (type != HttpRequestType.HTTP_SCAN_CODE_INDEX && type != HttpRequestType.HTTP_USER_INTEGRAL_OUT_LINE_PAY) {
            super.handleResponseSucceed(requestCode, response);
            return;
        }
        ResponseParser.parse(response, MerchantPaymentModel.class, new ResponseParser.ResponseCallback<MerchantPaymentModel>() {
            @Override
            public void onSuccess(MerchantPaymentModel model) {
                if (type == HttpRequestType.HTTP_USER_INTEGRAL_OUT_LINE_PAY) {
                    BalancePayResultFragment.start(getContext(), model.message, model.data.amount_format, shopName);
                    getActivity().finish();
                    return;
                }
                shopName = model.data.shop_name;
                ViewUtils.loadAvatar(getContext(), model.data.headimg, imageViewHeadImg);
                textViewNickName.setText(model.data.nickname);
                textViewUserBalance.setText(model.data.user_money_format);
                textViewUserntegral.setText(model.data.pay_point);
                textViewCueWord.setText(model.data.cue_word);
            }
        }, true);
    }
}
