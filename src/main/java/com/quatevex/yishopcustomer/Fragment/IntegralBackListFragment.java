/*
 * Shows a paged list of integral after-sale records fetched from the integral back list API, and
 * tapping an entry opens its detail screen. refreshData builds the request from pageIndex and an
 * optional searchKeyword. The response arrives in onDataLoaded, which updates totalPages and hands
 * the list to the parent. needReload is a one-shot flag: refreshData copies it into showLoading
 * and clears it, so only a reloadList request shows a loading indicator.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.Adapter.IntegralBackAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Integral.IntegralBackListModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.zhongcizx.www.R;

import com.quatevex.yishopcustomer.constants.EventType;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class IntegralBackListFragment extends CommonSimpleListFragment {

    protected String searchKeyword;

    @Override
    public BaseQuickAdapter createAdapter() {

        IntegralBackAdapter adapter = new IntegralBackAdapter();
        adapter.setOnItemClickListener((parent, itemView, position) -> {
            IntegralBackListModel.DataBean.ListBean dataBean = adapter.getItem(position);
            // Opens the detail screen for the tapped row's back_id.
            BackDetailFragment.start(getContext(), dataBean.back_id,true);
        });
        adapter.addChildClickViewIds(R.id.tv_title,R.id.tv_status);
        adapter.setOnItemChildClickListener((parent, itemView, position) -> {

        });
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The first load after setup runs without a loading indicator.
        needReload = false;
        refreshData();
    }

    @Override
    protected void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, IntegralBackListModel.class, new ResponseParser.ResponseCallback<IntegralBackListModel>() {
            @Override
            public void onSuccess(IntegralBackListModel model) {
                // totalPages is overwritten with the server's page count on every response.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        });
    }

    public void reloadList() {
        pageIndex = 1;
        needReload = true;
        refreshData();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {

            case EVENT_REFRESH_BACK_DETAIL:
            case EVENT_INTEGRAL_AFTER_SALE:
                // Example: if the list was on page 3 of 5, both values return to 1 and page 1 is
                // requested again. needReload is left false, so no loading indicator appears.
                pageIndex = 1;
                totalPages = 1;
                refreshData();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }
    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_INTEGRAL_BACK_LIST, getRefreshRequestCode());
        httpRequest.add("page[cur_page]", pageIndex);
        // The name filter is sent only when a keyword exists, so an empty search fetches the
        // unfiltered list.
        if (!StringUtil.isEmpty(searchKeyword)) {
            httpRequest.add("name", searchKeyword);
        }
        httpRequest.showLoading = needReload;
        needReload = false;
        addRequest(httpRequest);
    }
}
