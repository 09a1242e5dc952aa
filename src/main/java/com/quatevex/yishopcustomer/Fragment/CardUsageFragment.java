/*
 * A paged list that shows the usage records of one card. start opens it inside ShellActivity with
 * the fragment name and card id as extras, and onCreate reads the id back from the host's intent.
 * Every onResume reloads the data: refreshData sends the card id and the current page, and
 * onDataLoaded parses the reply and hands its list to setListData.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.CardDetailAdapter;
import com.quatevex.yishopcustomer.ResponseModel.CardUsageModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CardUsageFragment extends CommonSimpleListFragment {

    /**
     * Holds "---" only until onCreate. If the intent has no card id extra, getStringExtra gives
     * null and that replaces it.
     */
    private String cardId = "---";

    public static void start(Context context, String cardId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CardUsageFragment");
        // The card id under this key is what onCreate reads back from the host activity's intent.
        intent.putExtra(RequestKey.KEY_CARD_ID.getValue(), cardId);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new CardDetailAdapter();
    }

    @Override
    protected void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, CardUsageModel.class, new ResponseParser.ResponseCallback<CardUsageModel>() {
            @Override
            public void onSuccess(CardUsageModel responseModel) {
                // The parsed page's records are handed to the inherited list handling.
                setListData(responseModel.data.list);
            }
        }, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.cardUsageActivity);
        cardId = getActivity().getIntent().getStringExtra(RequestKey.KEY_CARD_ID.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after creation.
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.CARD_USAGE_URL, getRefreshRequestCode());
        request.add("card_id", cardId);
        // pageIndex and needReload are inherited. Only the request made right after needReload is
        // set shows a loading indicator; the flag is then reset, so later page loads stay silent.
        request.add("page[cur_page]", pageIndex);
        if (needReload) {
            request.showLoading = true;
            needReload = false;
        } else {
            request.showLoading = false;
        }
        addRequest(request);
    }
}
