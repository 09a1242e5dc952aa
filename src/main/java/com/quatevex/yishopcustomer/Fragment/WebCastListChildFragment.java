/*
 * Shows one category of live broadcasts as a paged list, with the category id handed in through
 * newInstance. initRecyclerView reads the id and sends the first request, and each response sets
 * the page count and the rows. Tapping a row opens the live player, or for an ended broadcast
 * opens the finish page and closes this screen.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.LivePlayerActivity;
import com.quatevex.yishopcustomer.Adapter.WebCastListAdapter;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.WebCastListModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

public class WebCastListChildFragment extends CommonSimpleListFragment {
    private WebCastListAdapter adapter;
    /**
     * Stays empty when the fragment has no arguments, and is then sent as an empty cat_id.
     */
    private String catId = "";

    /**
     * The id is stored under "cat_id", the key that initRecyclerView reads back.
     */
    public static WebCastListChildFragment newInstance(String catId) {
        WebCastListChildFragment fragment = new WebCastListChildFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", catId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Starts the finish page first, then asks the host to finish through dispatchCallbackFinish.
     */
    private void openLiveFinish(String liveId) {
        LiveFinishFragment.start(getContext(), liveId, null);
        dispatchCallbackFinish();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new WebCastListAdapter();
        adapter.clickListener = this;
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        if (getArguments() != null){
            catId = getArguments().getString("cat_id");
        }

        refreshData();
    }

    @Override
    protected void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, WebCastListModel.class, new ResponseParser.ResponseCallback<WebCastListModel>() {
            @Override
            public void onSuccess(WebCastListModel responseModel) {
                totalPages = responseModel.data.page.page_count;
                setListData(responseModel.data.list);
            }
        }, true);
    }

    void openLivePlayer(String roomId, String imgUrl) {
        Intent intent = new Intent(getContext(), LivePlayerActivity.class);
        intent.putExtra(RequestKey.KEY_ROOM_ID.getValue(), roomId);
        // The cover image URL goes under a plain string key rather than a RequestKey.
        intent.putExtra("prepareImageStr", imgUrl);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        int position = StringUtil.getPosition(v);

        switch (viewType) {

            // Follow taps are consumed here and do nothing.
            case VIEW_TYPE_FOLLOW:

                break;
            case VIEW_TYPE_ITEM:
                // position indexes the adapter's current list, so this is the item whose row was
                // tapped.
                WebCastListModel.DataBean.ListBean item = adapter.getItem(position);
                // 状态 "2" 表示直播已结束
                if ("2".equals(item.status)) {
                    openLiveFinish(item.id);
                } else {
                    openLivePlayer(item.id, ViewUtils.getImageUrl(item.live_img));
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void refreshData() {
        // No page size is sent; only the category and the page number go with the request.
        HttpRequest request = new HttpRequest(ApiUrls.webCastList, getRefreshRequestCode());
        request.add("cat_id", catId);
        request.add("page[cur_page]", pageIndex);
        // needReload is consumed here, so only the request right after it was set shows loading.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
