/*
 * Shows a paged list of group-buy goods for one activity id, taken from the hosting activity's
 * intent together with an optional store URL and shop id. refreshData sends the activity id and
 * current page to the list API, which is redirected to the store's host when a store URL is
 * present. onDataLoaded parses the reply, updates the page count, sets the title from the first
 * page and passes the rows to the inherited list. A countdown task is shared with the adapter: it
 * is rebuilt on each resume and cancelled on destroy. Tapping a buy-now view opens that goods
 * detail page.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.GroupBuyAdapter;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.ResponseModel.GroupBuyList.Model;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import lib.countdown.core.timer.CountDownTask;

public class GroupBuyListFragment extends CommonSimpleListFragment {
    private Model groupBuyList;
    private GroupBuyAdapter adapter;
    /**
     * This task is owned here and shared with the adapter. It is replaced in initCountDownTask and
     * cancelled in releaseListeners.
     */
    private CountDownTask countDownTask;

    private String actId; // 活动id
    private String storeUrl;
    private String shopId;


    /**
     * Both null checks cover a destroy that happens before createAdapter or onResume has set these
     * fields.
     */
    private void releaseListeners() {
        if (adapter != null) {
            adapter.setCountDownTask(null);
        }
        if (countDownTask != null) {
            countDownTask.cancel();
        }
    }

    /**
     * This intent sets no activity id, so actId stays null unless the caller adds that extra.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyListFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.setClass(context, ShellActivity.class);
        return intent;
    }

    /**
     * Runs on every resume and builds a fresh countDownTask. It relies on createAdapter having
     * already set adapter.
     */
    private void initCountDownTask() {
        // The previous task is cancelled before it is replaced, so repeated resumes do not leave
        // older tasks running.
        if (countDownTask != null) {
            countDownTask.cancel();
        }
        countDownTask = CountDownTask.create();
        adapter.setCountDownTask(countDownTask);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new GroupBuyAdapter();
        adapter.fragment = this;
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        getActivity().setTitle("");
        Intent intent = getActivity().getIntent();
        // Any of these extras may be absent. A null storeUrl keeps the default host and the
        // default tab bar.
        actId = intent.getStringExtra(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue());
        storeUrl = intent.getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        shopId = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        super.initRecyclerView();
    }

    @Override
    public void onDataLoaded(String content) {
        ResponseParser.parse(content, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onFailure(String content) {
                // A failure whose text contains this phrase replaces the list with an error screen
                // and a fixed title, and default failure handling is skipped.
                if (content.contains("未参与")) {
                    InvalidFragment.showErrorInfo(getActivity().getSupportFragmentManager(), -1, content, false);
                    getActivity().setTitle("系统提示");
                    return;
                }

                super.onFailure(content);
            }

            @Override
            public void onSuccess(Model responseModel) {
                groupBuyList = responseModel;
                // The parent's paging uses totalPages to decide whether more pages can be loaded.
                totalPages = groupBuyList.data.page.page_count;

                // The title is set only on page 1 and only while it is empty, so later pages and
                // any title set earlier are left as they are.
                if (pageIndex == 1) {
                    if (ViewUtils.isEmptyText(getActivity().getTitle())) {
                        getActivity().setTitle(responseModel.data.title);
                    }
                }

                setListData(responseModel.data.list);
            }
        });
    }

    public void openGoodsDetail(String goodsId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        if (!StringUtil.isEmpty(storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        intent.setClass(getActivity(), GoodsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Repeated taps in quick succession are dropped.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(view);

        // The view carries the goods id as an int extra, which is passed on as a String.
        int goodsId = StringUtil.getExtraInfo(view);

        switch (viewType) {
            case VIEW_TYPE_BUY_NOW: {
                openGoodsDetail(String.valueOf(goodsId));
                break;
            }
            default: {
                super.onClick(view);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // An empty storeUrl gives the standard tab bar. Otherwise the shop tab bar is built from
        // shopId and storeUrl.
        if (StringUtil.isEmpty(storeUrl)) {
            RootTabManager.create(getActivity(), root);
        } else {
            RootTabManager.createForShop(getActivity(), root, shopId, storeUrl);
        }
        // The first page request is sent as soon as the view is created.
        refreshData();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        initCountDownTask();
    }


    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(NavListUtils.replaceHost(ApiUrls.API_GROUP_BUY_LIST, storeUrl), getRefreshRequestCode());
        request.add("act_id", actId);
        // The "go" parameter carries the current pageIndex.
        request.add("go", pageIndex);
        // The loading indicator shows only while needReload is set. It is then cleared, so later
        // requests run without it until something sets it again.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_buy_list;
    }
}
