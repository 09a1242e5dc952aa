/*
 * Edits the invoice title and taxpayer number for checkout. It lists the same goods that
 * InvoiceGoodsFragment reads, through its readGoods. The current invoice, if the intent carries
 * one, fills both fields when the view is created. Confirm packs the trimmed fields into a new
 * InvoiceCompanyModel, returns it as the RESULT_OK data under the same KEY_INVOICE_INFO key, and
 * then closes the page.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Adapter.InvoiceGoodsAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.InvoiceCompanyModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 发票信息：填写抬头与纳税人识别号（KEY_INVOICE_INFO 带来当前的），列出开票的商品
 * （KEY_INVOICE_INFO_GOODS，行布局的 id 即 fragment_invoice_info_goods_*）；确定后把抬头交回结算页。
 * 抬头留空即不开发票。不发请求。
 */
public class InvoiceInfoFragment extends CommonSimpleListFragment {

    @BindView(R.id.submit_button_two)
    TextView mOkButton;
    @BindView(R.id.fragment_invoice_info_buttonWrapperRelativeLayout)
    View bottomLayout;

    private EditText mCompanyEditText;
    private EditText mTaxpayerEditText;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invoice_info;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new InvoiceGoodsAdapter(InvoiceGoodsFragment.readGoods(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // These two fields are found by id rather than bound, and they are used only in onClick,
        // after this has run.
        mCompanyEditText = view.findViewById(R.id.fragment_invoice_info_company_editText);
        mTaxpayerEditText = view.findViewById(R.id.fragment_invoice_info_vat_label_editText);
        InvoiceCompanyModel invoice = getActivity().getIntent().getParcelableExtra(RequestKey.KEY_INVOICE_INFO.getValue());
        // With no invoice extra, both fields start empty.
        if (invoice != null) {
            mCompanyEditText.setText(invoice.name);
            mTaxpayerEditText.setText(invoice.taxpayer);
        }
        mOkButton.setText(R.string.confirm);
        mOkButton.setOnClickListener(this);
        return view;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void onDataLoaded(String data) {
    }

    @Override
    public void onClick(View v) {
        if (v == mOkButton) {
            Intent intent = new Intent();
            // Both values are trimmed, so a title of only spaces comes back as "", which means no
            // invoice. The taxpayer number is sent back even when the title is empty.
            intent.putExtra(RequestKey.KEY_INVOICE_INFO.getValue(), new InvoiceCompanyModel(mCompanyEditText.getText().toString().trim(),
                    mTaxpayerEditText.getText().toString().trim()));
            // The result is set before the finish call so that the caller receives it when the
            // page closes.
            dispatchActivityResult(Activity.RESULT_OK, intent);
            dispatchCallbackFinish();
        } else {
            super.onClick(v);
        }
    }
}
