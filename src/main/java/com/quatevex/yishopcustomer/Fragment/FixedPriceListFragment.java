/*
 * Shows a paged list of fixed-price offers inside ShellActivity, optionally limited to one shop
 * and one store host. startFixedPriceList puts the shop id and store URL into the intent, and
 * onCreateView reads them back, builds the tab bar, creates a countdown task and triggers the
 * first load. refreshData sends a request for the current page to buildRequestUrl, and
 * onDataLoaded turns the reply into list rows, a page count and possibly a new activity title.
 * Item clicks pass the clicked item's id to openDetail. The countdown task is shared with the
 * adapter until onDestroy releases it.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopMultipleFormatsActivity;
import com.quatevex.yishopcustomer.Adapter.FixedPriceAdapter;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.FixedPrice.FixedPriceListModel;
import com.quatevex.yishopcustomer.ResponseModel.FixedPrice.Model;
import com.quatevex.yishopcustomer.Util.UrlRouter;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;
import app.resources.util.JsonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import lib.countdown.core.timer.CountDownTask;

import java.util.ArrayList;
import java.util.List;

public class FixedPriceListFragment extends CommonSimpleListFragment {

    /**
     * Both are read from the intent in onCreateView and stay null when the extra was not passed;
     * shopId changes the request path and storeUrl the request host.
     */
    protected String shopId;
    protected String storeUrl;

    protected FixedPriceAdapter fixedPriceAdapter;

    /**
     * Replaced on every initCountDownTask call, and the adapter is handed the same reference each
     * time.
     */
    protected CountDownTask countDownTask;

    /**
     * Stays null until a response carries a non-empty title; openDetail passes it on to the detail
     * screen.
     */
    private String activityTitle;

    /**
     * Starts empty, so onCreateView falls back to the shop or default tab bar unless navigation
     * JSON arrives in the intent.
     */
    private List<DataModel.SiteNavListBean> siteNavList = new ArrayList<>();
    /**
     * Defaults from AppState; replaced from the intent only when navigation JSON is present.
     */
    private String mainColor = AppState.getInstance().getPrimaryColorHex();
    private String secondColor = AppState.getInstance().getSecondaryColorHex();

    /**
     * Detaches the countdown task from the adapter before cancelling it. Either field may still
     * be null if the view was never created.
     */
    private void releaseResources() {
        if (fixedPriceAdapter != null) {
            fixedPriceAdapter.setCountDownTask(null);
        }
        if (countDownTask != null) {
            countDownTask.cancel();
        }
    }

    /**
     * 启动Fragment
     *
     * @param context 发起的Activity
     */
    public static void startFixedPriceList(Context context, String shopId, String storeUrl) {
        Intent intent = new Intent();
        // ShellActivity picks the fragment to host by this simple class name.
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), FixedPriceListFragment.class.getSimpleName());
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "1");
        // Empty values are left out, so the matching getStringExtra calls in onCreateView return
        // null.
        if (!StringUtil.isEmpty(shopId)) {
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        }
        if (!StringUtil.isEmpty(storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The cast requires createFixedPriceAdapter to return a FixedPriceAdapter, so subclasses
        // overriding that hook must keep that type.
        fixedPriceAdapter = (FixedPriceAdapter) createFixedPriceAdapter();
        // Routes item clicks back to onClick in this fragment.
        fixedPriceAdapter.clickListener = this;
        // Must run after the adapter is assigned, because initCountDownTask hands the countDownTask to
        // fixedPriceAdapter.
        initCountDownTask();
        return fixedPriceAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Default title, which onDataLoaded may later replace with the title sent by the server.
        getActivity().setTitle(R.string.activityFixedPrice);
    }

    @Override
    public void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onFailure(String errorString) {
                // 未参与活动时显示提示页面
                if (errorString.contains("未参与")) {
                    InvalidFragment.showErrorInfo(getActivity().getSupportFragmentManager(), -1, errorString, false);
                    getActivity().setTitle("系统提示");
                } else {
                    // Any other error falls back to the default handling of the callback.
                    super.onFailure(errorString);
                }
            }

            @Override
            public void onSuccess(Model model) {
                // Page count and rows come from the same response.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);

                // An empty or missing title keeps whatever title is already shown.
                if (!StringUtil.isEmpty(model.data.fixed_price_act_title)) {
                    activityTitle = model.data.fixed_price_act_title;
                    getActivity().setTitle(activityTitle);
                }
            }
        });
    }

    /**
     * If shopId is "12", every ".html" in the base URL becomes "-12.html", so "list.html" turns
     * into "list-12.html"; the result is then passed with storeUrl to NavListUtils.replaceHost.
     */
    protected String buildRequestUrl() {
        String url = ApiUrls.API_FIXED_PRICE_LIST;
        if (!StringUtil.isEmpty(shopId)) {
            url = url.replace(".html", "-" + shopId + ".html");
        }
        return NavListUtils.replaceHost(url, storeUrl);
    }

    /**
     * Hook for subclasses to swap the item layout or adapter.
     */
    protected BaseQuickAdapter<FixedPriceListModel, BaseViewHolder> createFixedPriceAdapter() {
        return new FixedPriceAdapter<>(R.layout.item_fixed_price);
    }

    public void openDetail(String id) {
        FixedPriceDetailFragment.launch(this.getContext(), id, storeUrl, activityTitle);
    }

    @SuppressWarnings("ConstantConditions")
    public void initCountDownTask() {
        countDownTask = CountDownTask.create();
        fixedPriceAdapter.setCountDownTask(countDownTask);
    }

    @Override
    public void onClick(View view) {

        // Drops repeated taps that arrive too quickly.
        if (ViewUtils.isFastClick()) {
            return;
        }

        ViewType viewType = ViewUtils.getViewType(view);
        // The item's id is taken from the view's extra info; views that are not items are passed
        // to the base class.
        int actId = StringUtil.getExtraInfo(view);
        switch (viewType) {
            case VIEW_TYPE_ITEM: {
                openDetail(String.valueOf(actId));
                break;
            }
            default: {
                super.onClick(view);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Intent intent = getActivity().getIntent();

        // Read before refreshData runs at the end of this method, so buildRequestUrl already sees
        // them.
        shopId = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        storeUrl = intent.getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        String navigations = intent.getStringExtra(RequestKey.KEY_NAVLIST_DATA.getValue());
        // The colors are overwritten only after the list parses; if parsing throws, the error is
        // printed and the list and colors keep their defaults.
        if (!StringUtil.isEmpty(navigations)) {
            try {
                this.siteNavList = JsonUtil.parseList(navigations, DataModel.SiteNavListBean.class);
                this.mainColor = intent.getStringExtra(RequestKey.KEY_MAIN_COLOR.getValue());
                this.secondColor = intent.getStringExtra(RequestKey.KEY_SECOND_COLOR.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Three cases: tabs built from the passed navigation list, shop tabs when only a store URL
        // is known, or the default tabs.
        if (!StringUtil.isEmpty(this.siteNavList)) {
            RootTabManager.createWithTabColor(getActivity(), view, this.siteNavList, this.mainColor, (v) -> {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // The tab's tag holds its index into siteNavList.
                int position = (int) v.getTag();

                String text = ViewUtils.getExtraInfo(v, String.class);
                String customerTab = (String) v.getTag(R.id.name);
                String link = this.siteNavList.get(position).nav_link;

                // UrlRouter gets the first try. If it does not handle the link, the tab's extra
                // text goes to UrlRouter2, or else a custom tab name opens
                // ShopMultipleFormatsActivity.
                if (UrlRouter.routeUrl(getContext(), link, shopId, navigations, mainColor, secondColor)) {
                    return;
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        UrlRouter2 urlHandler = new UrlRouter2();
                        urlHandler.handleUrl(getContext(), text);
                    } else if (!TextUtils.isEmpty(customerTab)) {
                        Intent formatsIntent = new Intent();
                        formatsIntent.setClass(getContext(), ShopMultipleFormatsActivity.class);
                        this.startActivity(formatsIntent);
                        // The tab name is sent as an EventBus message, not as an intent extra.
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_SHOPFORMATS_CUSTOM_VIEW.getValue(), customerTab));
                    }
                }
            });
        } else if (!StringUtil.isEmpty(storeUrl)) {
            RootTabManager.createForShop(getActivity(), view, shopId, storeUrl);
        } else {
            RootTabManager.create(getActivity(), view);
        }

        mRecyclerView.setHasFixedSize(true);

        // Runs after the ids and tab bar are set up, so the first request uses this intent's shop
        // and host.
        initCountDownTask();
        refreshData();

        return view;
    }

    @Override
    public void onDestroy() {
        // Release the countdown task before the base class tears down.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void refreshData() {

        // The URL is rebuilt on every call, so it uses the current shopId and storeUrl.
        HttpRequest request = new HttpRequest(buildRequestUrl(), getRefreshRequestCode());

        request.add("page[cur_page]", pageIndex);

        // showLoading applies to this request only. The flag is cleared so later requests do not
        // force a reload unless needReload is set again.
        request.showLoading = needReload;
        // Cleared right after use, so only this request shows loading unless needReload is set
        // again.
        needReload = false;

        addRequest(request);
    }

    @Override
    protected int getLayoutResId() {
        // Uses the layout named fragment_group_buy_list.
        return R.layout.fragment_group_buy_list;
    }

}
