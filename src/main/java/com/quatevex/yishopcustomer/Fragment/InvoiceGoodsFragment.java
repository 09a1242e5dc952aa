/*
 * Shows the invoice goods as a list that never refreshes, with no request made.
 * CommonSimpleListFragment asks createAdapter for the adapter, and readGoods fills it from the
 * host activity's intent. The close button and any other clicks go through the one onClick.
 * readGoods is package-static, so InvoiceInfoFragment builds the same list from the same extra.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Adapter.InvoiceGoodsAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.InvoiceGoodsModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.JsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票涉及的商品：列出打开它的页面以 KEY_INVOICE_INFO_GOODS（InvoiceGoodsModel 列表的 JSON）交来的商品，
 * 关闭按钮关掉页面。不发请求。
 */
public class InvoiceGoodsFragment extends CommonSimpleListFragment {

    @BindView(R.id.fragment_invoice_goods_closeImageView)
    ImageView mCloseButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invoice_goods;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter gets its whole data set here, once, because isRefreshEnabled is false and
        // onDataLoaded ignores any data.
        return new InvoiceGoodsAdapter(readGoods(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fragment is the listener, so the close tap reaches onClick below.
        mCloseButton.setOnClickListener(this);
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
        if (v == mCloseButton) {
            dispatchCallbackFinish();
        } else {
            // Clicks other than close keep the base class's handling.
            super.onClick(v);
        }
    }

    /**
     * The goods the host's intent carries under KEY_INVOICE_INFO_GOODS; an empty list without it.
     */
    static ArrayList<InvoiceGoodsModel> readGoods(YSCBaseFragment fragment) {
        // The JSON is read from the host activity's intent, not from the fragment arguments, so
        // the fragment must be attached when this runs.
        String json = fragment.getActivity().getIntent().getStringExtra(RequestKey.KEY_INVOICE_INFO_GOODS.getValue());
        List<InvoiceGoodsModel> goods = JsonUtil.parseList(json, InvoiceGoodsModel.class);
        // A null parse result becomes an empty list, so the adapter always gets a list. Otherwise
        // the goods are copied into a new ArrayList to match the return type.
        return goods == null ? new ArrayList<>() : new ArrayList<>(goods);
    }
}
