/*
 * Shows a paged list of goods for one activity id. launch starts the shell activity with that id,
 * and onCreateView reads it back and calls refreshData, which sends the list request with the id
 * and the current page. The JSON reply reaches onDataLoaded, which stores the page count, sets the
 * title from the response and passes the list to the inherited list handling. Taps on goods open
 * GoodsActivity with the item id, and other taps go to the base class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.PurchaseListAdapter;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.ResponseModel.PurchaseListModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

public class PurchaseListFragment extends CommonSimpleListFragment {
    private String actId;

    /**
     * The fragment name, the menu flag and actId all go into the intent as strings, and actId is
     * the only one of them that refreshData later sends to the server.
     */
    public static void launch(Context mContext, String actId) {
        Intent intent = new Intent();
        intent.setClass(mContext, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PurchaseListFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), actId);
        mContext.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        PurchaseListAdapter adapter = new PurchaseListAdapter();
        adapter.onItemClickListener = this;
        return adapter;
    }

    @Override
    public void onDataLoaded(String jsonString) {
        ResponseParser.parse(jsonString, PurchaseListModel.class, new ResponseParser.ResponseCallback<PurchaseListModel>() {
            @Override
            public void onSuccess(PurchaseListModel pModel) {
                // page_count goes into the inherited totalPages field, and the activity name
                // replaces the empty title that onCreateView set.
                PurchaseListFragment.this.totalPages = pModel.data.page.page_count;
                getActivity().setTitle(pModel.data.act_name);
                PurchaseListFragment.this.setListData(pModel.data.list);
            }
        }, true);
    }

    public void openGoodsDetail(String goodsId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        intent.setClass(getActivity(), GoodsActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before anything else, so a double tap cannot open two
        // goods screens.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(view);
        // The goods id is read from the view's extra info as an int and turned back into a string
        // for the intent; goods taps return early and skip super.onClick.
        int goodsId = StringUtil.getExtraInfo(view);
        switch (viewType) {
            case VIEW_TYPE_GOODS:
                this.openGoodsDetail(String.valueOf(goodsId));
                return;
        }
        super.onClick(view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_buy_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RootTabManager.create(getActivity(), view);

        // actId must be read before refreshData, because the request sends it; it comes from the
        // host activity's intent, where launch put it.
        actId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ACT_ID.getValue());
        refreshData();
        // Clears the title until onDataLoaded sets it from the act_name in the response.
        getActivity().setTitle("");
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_PURCHASE_LIST, this.getRefreshRequestCode());
        request.add("act_id", actId);
        request.add("go", pageIndex);
        // The loading indicator shows only when needReload is set, and the flag is cleared right
        // away, so the next request runs without the indicator unless something sets the flag
        // again.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
