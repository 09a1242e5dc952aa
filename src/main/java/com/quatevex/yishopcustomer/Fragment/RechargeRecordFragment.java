/*
 * Pages through the user's recharge records, ten per request, and hands each page's rows and the
 * total page count to the base list.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Adapter.RechargeRecordAdapter;
import com.quatevex.yishopcustomer.ResponseModel.RechargeRecord.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * 充值记录: the user's recharges, paid or not.
 */
public class RechargeRecordFragment extends CommonSimpleListFragment {

    @Override
    public BaseQuickAdapter createAdapter() {
        return new RechargeRecordAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle(R.string.rechargeRecord);
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_RECHARGE_RECORD, getRefreshRequestCode());
        // pageIndex is kept by the base list; each call asks for that page with a fixed page size
        // of 10.
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        // The loading indicator shows only while needReload is set, and clearing the flag keeps
        // later calls quiet until it is set again.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // The reply's page_count becomes totalPages before setListData receives the page's
                // rows.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        }, true);
    }
}
