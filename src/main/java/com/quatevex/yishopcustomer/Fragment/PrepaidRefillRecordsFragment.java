/*
 * Shows a paged list of prepaid refill payment records inside ShellActivity. launch opens the
 * shell with this fragment's name. Setting up the list sets the title and requests the first page.
 * The response text reaches onDataLoaded, which parses it, stores the page count and passes the
 * rows to setListData. Paging state (pageIndex, totalPages, needReload) comes from the base class
 * and is shared with it.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.PrepaidRefillRecordAdapter;
import com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill.PrepaidRefillRecordsDataModel;
import com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill.PrepaidRefillRecordsModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.HttpRequest;

public class PrepaidRefillRecordsFragment extends CommonSimpleListFragment {
    public static void launch(Context fromActivity) {
        Intent intent = new Intent();
        intent.setClass(fromActivity, ShellActivity.class);
        // The fragment is named by a plain string, so renaming the class does not update this
        // value.
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PrepaidRefillRecordsFragment");
        // The menu flag is sent as the string "true", not as a boolean extra.
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        fromActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pullable_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new PrepaidRefillRecordAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle(R.string.paymentRecords);
        refreshData();
    }

    @Override
    protected void onDataLoaded(String msg) {

        ResponseParser.parse(msg, PrepaidRefillRecordsModel.class, new ResponseParser.ResponseCallback<PrepaidRefillRecordsModel>() {
            @Override
            public void onSuccess(PrepaidRefillRecordsModel model) {
                PrepaidRefillRecordsDataModel data = model.data;
                // The server's page count goes into the inherited totalPages. With ten rows per
                // page, a page_count of 3 covers up to 30 records.
                totalPages = data.page.page_count;
                setListData(data.list);
            }
        }, true);

    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_PREPAID_REFILL_RECORDS, getRefreshRequestCode());
        // The page size is fixed at 10, while the page number comes from the inherited pageIndex.
        request.add("page[page_size]", "10");
        request.add("page[cur_page]", pageIndex);

        // The loading indicator appears only on the first request after needReload was set.
        // Resetting the flag means later page requests run without it.
        request.showLoading = needReload;
        needReload = false;

        addRequest(request);
    }

}
