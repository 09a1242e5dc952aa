/*
 * Shows the platform deposit cards as a list, built on CommonSimpleListFragment's request and list
 * helpers. onCreateView inflates the view through the parent, sets up the root tabs, attaches the
 * recycler view and sends the first request. The response arrives in onDataLoaded, which parses it
 * and hands the card list on. A card-refresh event resets the page index to 1 and requests again,
 * and tapping a card opens its usage records.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.yishopcustomer.Adapter.DepositCardAdapter;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.ResponseModel.DepositCardModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;

public class DepositCardPlatformFragment extends CommonSimpleListFragment {

    @Override
    public BaseQuickAdapter createAdapter() {
        DepositCardAdapter adapter = new DepositCardAdapter();
        // A card opens its usage records, as the shop cards' rows do.
        adapter.setOnItemClickListener((cards, view, position) -> CardUsageFragment.start(getContext(), adapter.getItem(position).card_id));
        return adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_deposit_card_platform;
    }

    @Override
    protected void onDataLoaded(String jsonString) {
        ResponseParser.parse(jsonString, DepositCardModel.class, new ResponseParser.ResponseCallback<DepositCardModel>() {
            @Override
            public void onSuccess(DepositCardModel responseModel) {
                // Only the list inside the parsed model's data is passed to the parent's list
                // handling.
                DepositCardPlatformFragment.this.setListData(responseModel.data.list);
            }
        }, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RootTabManager.create(getActivity(), view);
        // The recycler view is attached before refreshData sends the first request.
        setRecyclerView(mRecyclerView);
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        // The card-list request is tagged with the parent's refresh request code.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.DEPOSIT_CARD_LIST, getRefreshRequestCode());
        // the pending reload flag is consumed by this request
        httpRequest.showLoading = needReload;
        // The flag is cleared right after it is read, so a loading indicator shows only for the
        // first request after needReload is set. Later refreshes run without it.
        needReload = false;
        addRequest(httpRequest);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_REFRESH_CARD_INFO:
                // Resets to the first page before reloading, so the refreshed list starts from the
                // top; all other event types fall through to the parent's handling.
                pageIndex = 1;
                refreshData();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }
}
