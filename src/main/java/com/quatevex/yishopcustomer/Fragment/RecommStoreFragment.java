/*
 * Lists the stores the user recommended, ten per page, inside a ShellActivity that requires
 * sign-in. start opens the host with this fragment's name, and initRecyclerView triggers the first
 * load. Each reply sets totalPages from the page info and passes the list to the base class
 * through setListData.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.RecommStoreAdapter;
import com.quatevex.yishopcustomer.ResponseModel.RecommStoreModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;

import app.resources.base.HttpRequest;

/**
 * 我推荐的店铺：店名、地址、电话和审核状态（未通过时显示原因）
 */
public class RecommStoreFragment extends CommonSimpleListFragment {

    /**
     * Starts the host activity directly with a fixed title, with sign-in required through the
     * "true" KEY_REQUIRE_SIGNIN extra.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "RecommStoreFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "推荐的店铺");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new RecommStoreAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        refreshData();
    }

    @Override
    protected void onDataLoaded(String data) {
        // Unlike the recharge screens, this uses the three-argument form of ResponseParser.parse.
        ResponseParser.parse(data, RecommStoreModel.class, new ResponseParser.ResponseCallback<RecommStoreModel>() {
            @Override
            public void onSuccess(RecommStoreModel model) {
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_RECOMM_STORE_LIST, getRefreshRequestCode());
        // Same paging as the other lists: the base list's pageIndex with a page size of 10.
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        // The loading indicator shows only while needReload is set; the flag is then cleared, so
        // later page loads stay silent.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
