/*
 * Pays a shop from the user's balance after its payment code was scanned. It reuses the shop
 * payment screen and changes only the request it sends, the layout, the labels and the prompt that
 * names the shop. start() puts the payment identity into the intent under the same key that the
 * constructor hands to the parent.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.MerchantPaymentModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import butterknife.BindView;

/**
 * 向商家付款: after scanning a shop's payment code, the user enters the amount and pays it from the
 * balance; the result screen follows.
 */
public class MerchantPaymentFragment extends ShopPaymentFragment {

    @BindView(R.id.textViewPaymentAmount)
    TextView textViewPaymentAmount;
    @BindView(R.id.imageViewBackground)
    ImageView imageViewBackground;

    public MerchantPaymentFragment() {
        // The parent gets the scan-code payment API, its request type, the request parameter name
        // "payment_iden" and the intent key that start() fills. The parameter and the extra
        // therefore have to stay paired with KEY_PAYMENT_IDEN.
        super(ApiUrls.API_SCAN_CODE_PAYMENT, HttpRequestType.HTTP_USER_SCAN_CODE_PAYMENT, "payment_iden", RequestKey.KEY_PAYMENT_IDEN.getValue());
    }

    /**
     * @param paymentIden the shop's payment identity the scanned code gave
     */
    public static void start(Context context, String paymentIden) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MerchantPaymentFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), context.getString(R.string.merchantPayment));
        intent.putExtra(RequestKey.KEY_PAYMENT_IDEN.getValue(), paymentIden);
        // The sign-in flag is passed as the string "true", not as a boolean extra.
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and before onCreateView runs, because the fragment lifecycle
        // calls onCreate first. The view pass that follows then has this fragment's layout in
        // place.
        layoutResId = R.layout.fragment_merchant_payment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound views are touched only after super.onCreateView has built the view. Before
        // that they are not bound.
        imageViewBackground.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        textViewPaymentAmount.setText(R.string.paymentAmount);
        editTextPaymentAmount.setHint(R.string.hintPaymentAmount);
        return view;
    }

    @Override
    protected void showPaymentPage(MerchantPaymentModel model) {
        // The model is not read here; the prompt is filled only from shopName, which the parent
        // holds.
        textViewCueWord.setText(getString(R.string.formatPayToShop, shopName));
    }
}
