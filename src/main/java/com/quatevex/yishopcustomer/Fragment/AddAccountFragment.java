/*
 * Collects a withdrawal account and posts it to the add-account API. onCreateView labels the
 * generic form rows, hides the parts this form does not use and starts in bank-card mode. Tapping
 * the type row switches between the two types, which also shows or hides the bank row. submit
 * checks the required fields, adds the captcha only after the server has asked for it, and sends
 * the request. The reply then either closes the screen, shows a warning, or reveals the captcha
 * row for the next try.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.ResponseModel.AddAccount.TypeOneModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 添加提现账户: type (bank card or Alipay), holder, account number and, for a bank card, the bank.
 * The server may ask for the picture captcha after failed tries.
 */
public class AddAccountFragment extends YSCBaseFragment {

    /** 1 银行卡，2 支付宝 */
    private static final String TYPE_BANK = "1";
    /**
     * Sent as account_type exactly as written; setAccountType treats any value other than
     * TYPE_BANK as this second type.
     */
    private static final String TYPE_ALIPAY = "2";

    @BindView(R.id.item_add_account_one_relative)
    LinearLayout mRelativeLayoutOne;
    @BindView(R.id.item_add_account_one_text_view)
    TextView mTextViewOneOne;
    @BindView(R.id.item_add_account_one_ediText)
    TextView mTextViewOneTwo;
    @BindView(R.id.item_add_account_two_text_view)
    TextView mTextViewTwoOne;
    @BindView(R.id.item_add_account_two_ediText)
    CommonEditText mEditTextTwoTwo;
    @BindView(R.id.item_add_account_three_text_view)
    TextView mTextViewThreeOne;
    @BindView(R.id.send_code)
    TextView mTextViewThreeThree;
    @BindView(R.id.item_add_account_three_ediText)
    CommonEditText mEditTextThreeTwo;
    @BindView(R.id.img_show_password)
    ImageView imgShowPassword;
    @BindView(R.id.item_add_account_four_text_view)
    TextView mTextViewFourOne;
    @BindView(R.id.item_add_account_four_ediText)
    CommonEditText mEditTextFourTwo;
    @BindView(R.id.item_add_account_four_relative)
    LinearLayout mRelativeLayoutFour;
    @BindView(R.id.item_add_account_all_relative)
    LinearLayout mRelativeLayoutAll;
    @BindView(R.id.fragment_add_account_tipLayout)
    LinearLayout mTipLayout;
    @BindView(R.id.submit_button)
    Button mTextViewSubmit;
    @BindView(R.id.layout_captcha)
    View captchaLayout;
    @BindView(R.id.captcha_edittext)
    EditText captchaEdittext;
    @BindView(R.id.captcha)
    ImageView captcha;
    @BindView(R.id.layout_waring)
    View warningLayout;
    @BindView(R.id.warning_tip)
    TextView warningTip;
    @BindView(R.id.root_view)
    View root_view;
    @BindView(R.id.stepview)
    HorizontalStepView stepView;

    /**
     * The current type, which submit also reads to decide whether the bank field is required and
     * sent.
     */
    private String accountType = TYPE_BANK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_add_account;
        // The title is set on the host activity in onCreate, before any view exists.
        getActivity().setTitle(R.string.addAccount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTextViewOneOne.setText(R.string.accountType);
        mTextViewTwoOne.setText(R.string.accountName);
        mTextViewThreeOne.setText(R.string.accountNumber);
        mTextViewFourOne.setText(R.string.bankName);
        mTextViewSubmit.setText(R.string.submit);
        // The send-code text and the step view are not used on this form and stay hidden; the
        // captcha and warning rows stay hidden until needed.
        mTextViewThreeThree.setVisibility(View.GONE);
        stepView.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        warningLayout.setVisibility(View.GONE);
        // Sets the initial label and the bank row's visibility so the form matches accountType
        // before any tap.
        setAccountType(TYPE_BANK);
        mRelativeLayoutOne.setOnClickListener(this);
        mTextViewOneTwo.setOnClickListener(this);
        imgShowPassword.setOnClickListener(this);
        mTextViewSubmit.setOnClickListener(this);
        captcha.setOnClickListener(this);
        return view;
    }

    private void setAccountType(String type) {
        accountType = type;
        // Any value other than the bank type shows the second type's label and hides the bank row.
        mTextViewOneTwo.setText(TYPE_BANK.equals(type) ? R.string.bankCard : R.string.alipay);
        mRelativeLayoutFour.setVisibility(TYPE_BANK.equals(type) ? View.VISIBLE : View.GONE);
    }

    private void showWarning(String message) {
        warningLayout.setVisibility(View.VISIBLE);
        warningTip.setText(message);
    }

    private void submit() {
        // Values are trimmed, so a field holding only spaces counts as empty.
        String name = mEditTextTwoTwo.getText().toString().trim();
        String number = mEditTextThreeTwo.getText().toString().trim();
        String bank = mEditTextFourTwo.getText().toString().trim();
        // The bank name is required only for type 1. For example, type 2 with a name and number
        // filled in passes even when the bank field is blank.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(number) || (TYPE_BANK.equals(accountType) && StringUtil.isEmpty(bank))) {
            showWarning(getString(R.string.fillAccountInfo));
            return;
        }
        // Clears any old warning before the new attempt.
        warningLayout.setVisibility(View.GONE);
        // The same request code is used for both account types.
        HttpRequest request = new HttpRequest(ApiUrls.API_WITHDRAWAL_ACCOUNT_ADD, HttpRequestType.HTTP_ADD_ACCOUNT_TYPE_TWO.getCode(), RequestMethod.POST);
        request.add("account_type", accountType);
        request.add("account_name", name);
        request.add("account_number", number);
        // For type 2, bank_name is sent as an empty string, even if text was typed into that field
        // while type 1 was selected.
        request.add("bank_name", TYPE_BANK.equals(accountType) ? bank : "");
        // The captcha row's visibility doubles as the flag that the server asked for a captcha.
        // Once shown, it is never hidden again here, so every later submit includes it.
        if (captchaLayout.getVisibility() == View.VISIBLE) {
            request.add("captcha", captchaEdittext.getText().toString());
        }
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        // Other request codes go to the base class.
        if (HttpRequestType.fromCode(requestCode) != HttpRequestType.HTTP_ADD_ACCOUNT_TYPE_TWO) {
            super.handleResponseSucceed(requestCode, response);
            return;
        }
        ResponseParser.parse(response, TypeOneModel.class, new ResponseParser.ResponseCallback<TypeOneModel>() {
            @Override
            public void onParsed(TypeOneModel model) {
                // A reply with show_captcha set reveals the captcha row and loads a fresh picture
                // into it.
                if (model.show_captcha) {
                    captchaLayout.setVisibility(View.VISIBLE);
                    // The timestamp makes the URL different on every load, so a new picture is
                    // requested rather than a cached copy.
                    ViewUtils.loadImage(getContext(), ApiUrls.API_CAPTCHA + "?" + System.currentTimeMillis(), captcha);
                }
            }

            @Override
            public void onSuccess(TypeOneModel model) {
                // On success, the server's message is shown as a toast and the host activity is
                // closed.
                showToast(model.message);
                getActivity().finish();
            }

            @Override
            public void onFailure(String message) {
                // Failures appear in the warning row rather than as a toast.
                showWarning(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_add_account_one_relative:
            case R.id.item_add_account_one_ediText:
                // A tap on the row or on its value switches the type: 1 becomes 2, and any other
                // value becomes 1.
                setAccountType(TYPE_BANK.equals(accountType) ? TYPE_ALIPAY : TYPE_BANK);
                break;
            case R.id.img_show_password:
                // Switches masking of the account number field on and off.
                ViewUtils.togglePasswordVisibility(mEditTextThreeTwo, imgShowPassword);
                break;
            case R.id.captcha:
                // Tapping the picture reloads it with a new timestamp.
                ViewUtils.loadImage(getContext(), ApiUrls.API_CAPTCHA + "?" + System.currentTimeMillis(), captcha);
                break;
            case R.id.submit_button:
                submit();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
