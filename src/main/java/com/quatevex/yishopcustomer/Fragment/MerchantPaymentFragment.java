package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.MerchantPaymentModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 向商家付款: after scanning a shop's payment code, the user enters the amount and pays it from the
 * balance; the result screen follows.
 */
public class MerchantPaymentFragment extends YSCBaseFragment {

    @BindView(R.id.imageViewHeadImg)
    RoundedImageView imageViewHeadImg;
    @BindView(R.id.textViewNickName)
    TextView textViewNickName;
    @BindView(R.id.textViewUserBalance)
    TextView textViewUserBalance;
    @BindView(R.id.textViewCueWord)
    TextView textViewCueWord;
    @BindView(R.id.textViewPaymentAmount)
    TextView textViewPaymentAmount;
    @BindView(R.id.editTextPaymentAmount)
    EditText editTextPaymentAmount;
    @BindView(R.id.fragment_login_action_button)
    View fragment_login_action_button;
    @BindView(R.id.imageViewBackground)
    ImageView imageViewBackground;

    private String paymentIden;
    private String shopName;

    /**
     * @param paymentIden the shop's payment identity the scanned code gave
     */
    public static void start(Context context, String paymentIden) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MerchantPaymentFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), context.getString(R.string.merchantPayment));
        intent.putExtra(RequestKey.KEY_PAYMENT_IDEN.getValue(), paymentIden);
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_merchant_payment;
        paymentIden = getActivity().getIntent().getStringExtra(RequestKey.KEY_PAYMENT_IDEN.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        imageViewBackground.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        textViewPaymentAmount.setText(R.string.paymentAmount);
        editTextPaymentAmount.setHint(R.string.hintPaymentAmount);
        fragment_login_action_button.setOnClickListener(v -> pay());
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_SCAN_CODE_PAYMENT, HttpRequestType.HTTP_SCAN_CODE_INDEX.getCode());
        request.add("payment_iden", paymentIden);
        addRequest(request);
    }

    private void pay() {
        String amount = editTextPaymentAmount.getText().toString().trim();
        if (StringUtil.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            showToastRes(R.string.hintPaymentAmount);
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_SCAN_CODE_PAYMENT, HttpRequestType.HTTP_USER_SCAN_CODE_PAYMENT.getCode(), RequestMethod.POST);
        request.add("payment_iden", paymentIden);
        request.add("amount", amount);
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        if (type != HttpRequestType.HTTP_SCAN_CODE_INDEX && type != HttpRequestType.HTTP_USER_SCAN_CODE_PAYMENT) {
            super.handleResponseSucceed(requestCode, response);
            return;
        }
        ResponseParser.parse(response, MerchantPaymentModel.class, new ResponseParser.ResponseCallback<MerchantPaymentModel>() {
            @Override
            public void onSuccess(MerchantPaymentModel model) {
                if (type == HttpRequestType.HTTP_USER_SCAN_CODE_PAYMENT) {
                    BalancePayResultFragment.start(getContext(), model.message, model.data.amount_format, shopName);
                    getActivity().finish();
                    return;
                }
                shopName = model.data.shop_name;
                ViewUtils.loadAvatar(getContext(), model.data.headimg, imageViewHeadImg);
                textViewNickName.setText(model.data.nickname);
                textViewUserBalance.setText(model.data.user_money_format);
                textViewCueWord.setText(getString(R.string.formatPayToShop, shopName));
            }
        }, true);
    }
}
