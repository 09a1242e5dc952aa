/*
 * Shows the signed-in user's member cards as a paged list inside ShellActivity, built on
 * CommonSimpleListFragment. start launches the shell with the fragment name and menu flags passed
 * as string extras. initRecyclerView sets the title and fires the first refreshData, which posts
 * the current pageIndex to the member card list endpoint. The reply arrives in onDataLoaded, which
 * parses it, stores the page count and passes the rows to setListData. Tapping an item opens
 * MemberCardInfoFragment for that card.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.MemberCardAdapter;
import com.quatevex.yishopcustomer.ResponseModel.MemberCardModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.HttpRequest;

/**
 * 会员卡
 *
 */
public class MemberCardFragment extends CommonSimpleListFragment {
    /**
     * Every extra is passed as a string, including the boolean flags and menu style 3.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MemberCardFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        MemberCardAdapter adapter = new MemberCardAdapter();
        // The adapter sends its item clicks back to this fragment's onClick.
        adapter.clickListener = this;
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle(R.string.UserCardActivity);
        // The first page is requested as soon as the list is set up.
        refreshData();
    }

    @Override
    public void onDataLoaded(String data) {
        ResponseParser.parse(data, MemberCardModel.class, new ResponseParser.ResponseCallback<MemberCardModel>() {
            @Override
            public void onParsed(MemberCardModel response) {
                // page_count from the response goes into the inherited totalPages field before the
                // rows are set.
                totalPages = response.data.page.page_count;
                MemberCardFragment.this.setListData(response.data.list);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Fast taps return early, so a double tap cannot open two detail screens.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(view);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                // The tapped item's extra info is read as a String and passed on, with null as the
                // third argument.
                MemberCardInfoFragment.start(
                        getContext(),
                        ViewUtils.getExtraInfo(view, String.class),
                        null);
                break;
            default:
                super.onClick(view);
                break;
        }

    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.MEMBER_CARD_LIST, getRefreshRequestCode());
        request.add("page[cur_page]", pageIndex);
        // needReload is used once: only that request shows the loading indicator, and the flag is
        // reset so later refreshes load quietly.
        if (needReload) {
            request.showLoading = true;
            needReload = false;
        } else {
            request.showLoading = false;
        }
        // ONLY_REQUEST_NETWORK skips the cache, so the list always reflects the server.
        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
    }

}
