/*
 * Shows a paged list of after-sale cases, optionally limited to one record. The list is fetched
 * from the back-list API, and the parsed response supplies both the rows and the total page count
 * to the base list fragment. Row clicks go either to the case's detail screen or to its shop. All
 * other clicks and events fall through to the base class. A refresh-detail event restarts loading
 * from page one.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.BackAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Back.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * 待售后列表页
 */

public class BackListFragment extends CommonSimpleListFragment {
    /**
     * This is an optional filter: refreshData sends it as record_id only when it is non-empty, and
     * otherwise the request asks for all cases.
     */
    public String recordId;

    @Override
    public BaseQuickAdapter createAdapter() {
        BackAdapter adapter = new BackAdapter();
        // The fragment registers itself as the adapter's click listener, so taps on views inside
        // rows arrive in onClick below.
        adapter.clickListener = this;
        return adapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = getString(R.string.emptyOrderListTitle);
    }

    @Override
    public void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // The server's page_count replaces totalPages on every successful parse, so the
                // paging limit follows the latest response.
                totalPages = model.data.page.page_count;
                Log.d("BackListFragment", "onSuccess: pageCount = " + totalPages);
                Log.d("BackListFragment", "onSuccess: current_page = " + pageIndex);
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps arriving too quickly after the previous one are dropped, so one tap cannot open two
        // screens.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(view);
        int position = StringUtil.getPosition(view);

        switch (viewType) {
            case VIEW_TYPE_BACK_DETAIL:
                // The row carries the case's back id as its extra info.
                BackDetailFragment.start(getContext(), String.valueOf(StringUtil.getExtraInfo(view)), false);
                break;
            case VIEW_TYPE_SHOP:
                // Shop rows carry the shop id as a String extra, and openShop passes it on
                // unchanged.
                String shopId = ViewUtils.getExtraInfo(view, String.class);
                openShop(shopId);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * @description 打开商家
     */
    private void openShop(String shopId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShopActivity.class);
        // The shop id is stored under the string value of KEY_SHOP_ID, which is the key
        // ShopActivity must read it back with.
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }

    @Override
    public void onEvent(EventMessage event) {
        EventType eventType = EventType.fromValue(event.getType());
        switch (eventType) {
            case EVENT_REFRESH_BACK_DETAIL:
                // Both counters are reset to 1 before refreshData, so the reload asks for the
                // first page rather than whatever page was last reached.
                pageIndex = 1;
                totalPages = 1;
                refreshData();
                break;
            default:
                super.onEvent(event);
                break;
        }
    }


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The title is set and the first page is requested as soon as the RecyclerView is ready.
        getActivity().setTitle(R.string.awaitCancel);
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_BACK_LIST, getRefreshRequestCode());
        // needReload decides whether this request shows a loading indicator and is then cleared,
        // so only the first request after it is set shows one.
        request.showLoading = needReload;
        needReload = false;
        // The current page goes out as page[cur_page]; pageIndex starts the sequence from wherever
        // the base class or a refresh event left it.
        request.add("page[cur_page]", pageIndex);
        if (!StringUtil.isEmpty(recordId)) request.add("record_id", recordId);
        addRequest(request);
    }
}
