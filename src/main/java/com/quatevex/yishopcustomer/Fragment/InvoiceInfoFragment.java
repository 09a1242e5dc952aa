package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Adapter.InvoiceGoodsAdapter;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 发票信息：列出开票的商品（KEY_INVOICE_INFO_GOODS，行布局的 id 即 fragment_invoice_info_goods_*），
 * 确定关掉页面。不发请求。
 */
public class InvoiceInfoFragment extends CommonSimpleListFragment {

    @BindView(R.id.submit_button_two)
    TextView mOkButton;
    @BindView(R.id.fragment_invoice_info_buttonWrapperRelativeLayout)
    View bottomLayout;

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
            dispatchCallbackFinish();
        } else {
            super.onClick(v);
        }
    }
}
