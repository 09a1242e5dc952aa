/*
 * Shows the paged income record list, fetching each page over HTTP and handing the parsed rows to
 * a list adapter. The base list fragment drives the flow: setup triggers a refresh, the response
 * text comes back through onDataLoaded, and the parsed page count and rows are written into its
 * paging state.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.Adapter.DistribIncomeRecordAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribIncomeRecordModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.HttpRequest;

public class DistribIncomeRecordFragment extends CommonSimpleListFragment {
    @Override
    public BaseQuickAdapter createAdapter() {
        return new DistribIncomeRecordAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Loads the first page as soon as the list exists, so the screen never waits for a manual
        // refresh.
        refreshData();
    }

    @Override
    protected void onDataLoaded(String data) {

        ResponseParser.parse(data, DistribIncomeRecordModel.class, new ResponseParser.ResponseCallback<DistribIncomeRecordModel>() {
            @Override
            public void onSuccess(DistribIncomeRecordModel model) {
                // Stores the server's page count so the base class can tell whether more pages
                // remain.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_DISTRIB_INCOME_RECORD, getRefreshRequestCode());
        // Sends the current page index with a fixed page size of 10 rows.
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        request.showLoading = needReload;
        // The loading indicator shows only when a reload was pending, and the flag is cleared so
        // later page loads run without it.
        needReload = false;
        addRequest(request);
    }
}
