/*
 * Lists the user's platform bargain orders page by page, filtered by one of four status tabs.
 * launch opens the screen inside ShellActivity and can pass a starting status; initRecyclerView
 * styles the tabs, highlights the one matching that status and sends the first request.
 * refreshData posts the status and page number to the bargain order list endpoint, and
 * onDataLoaded parses the reply into a page count and list rows. Tab taps, the
 * EVENT_REFRESH_ORDER_LIST event and refreshList all go back to page one before requesting again,
 * and orderStatus is the state that every request sends.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.platbargain.PlatBargainOrderAdapter;
import com.quatevex.yishopcustomer.Fragment.OrderOperation;
import com.quatevex.yishopcustomer.Other.OrderTabController;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.PlatBargainOrderModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.callback.ActivityCallback;

public class PlatBargainOrderFragment extends OrderOperation implements ActivityCallback {

    /**
     * These bound fields are filled by PlatBargainOrderFragment_ViewBinding and are valid only
     * between binding and unbind.
     */
    @BindView(R.id.btn_more_dark)
    View btn_more_dark;

    @BindView(R.id.tv_bargain_order_type_all)
    TextView tv_bargain_order_type_all;
    @BindView(R.id.tv_bargain_order_type_active)
    TextView tv_bargain_order_type_active;
    @BindView(R.id.tv_bargain_order_type_success)
    TextView tv_bargain_order_type_success;
    @BindView(R.id.tv_bargain_order_type_fail)
    TextView tv_bargain_order_type_fail;

    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.img_back)
    View img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.img_search)
    View img_search;

    /**
     * One of bargain_all, bargain_active, bargain_success or bargain_fail when set by this class;
     * it is sent as the status parameter of each request.
     */
    private String orderStatus = "bargain_all";
    private PlatBargainOrderAdapter orderAdapter;
    private PlatBargainOrderModel orderModel;


    /**
     * ShellActivity receives the fragment as a name string and every option as a string extra; a
     * null orderStatus adds no extra, so initRecyclerView falls back to bargain_all.
     */
    public static void launch(Context context, String orderStatus) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PlatBargain.PlatBargainOrderFragment");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "1");
        intent.putExtra(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        if (orderStatus != null) {
            intent.putExtra(RequestKey.KEY_ORDER_STATUS.getValue(), orderStatus);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_plat_bargain_order_list;
    }

    /**
     * Instead of requesting this list again, reloadData starts PlatBargainFragment.
     */
    @Override
    protected void reloadData() {
        PlatBargainFragment.start(getContext());
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Setting the fragment as the adapter's clickListener lets clicks forwarded by the adapter
        // reach onClick, whose default branch handles goods and order views.
        orderAdapter = new PlatBargainOrderAdapter();
        orderAdapter.clickListener = this;
        return orderAdapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        // The base defaults are filled first so these two strings replace only the button and
        // title text.
        super.setDefaultEmptyModel();
        emptyModel.emptyButton = getString(R.string.goPlatBargain);
        emptyModel.emptyTitle = getString(R.string.emptyPlatBargainActivity);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        tv_title.setText("我的砍价");

        OrderTabController.create(getContext(), rootLayout, 6);
        img_back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        // The search icon is hidden, and its click case in onClick does nothing.
        img_search.setVisibility(View.GONE);
        // Only the visibility depends on showMoreButton. The click listener is attached either way.
        if (!AppState.getInstance().showMoreButton) {
            btn_more_dark.setVisibility(View.GONE);
        }
        btn_more_dark.setOnClickListener(this);
        // Each tab is given the colors and background for the selected state that selectTab
        // switches on and off.
        tv_bargain_order_type_all.setTextColor(colorManager.getSelectedDefaultColors());
        tv_bargain_order_type_all.setBackground(drawableManager.createOrderListTabSelector());
        tv_bargain_order_type_active.setTextColor(colorManager.getSelectedDefaultColors());
        tv_bargain_order_type_active.setBackground(drawableManager.createOrderListTabSelector());
        tv_bargain_order_type_success.setTextColor(colorManager.getSelectedDefaultColors());
        tv_bargain_order_type_success.setBackground(drawableManager.createOrderListTabSelector());
        tv_bargain_order_type_fail.setTextColor(colorManager.getSelectedDefaultColors());
        tv_bargain_order_type_fail.setBackground(drawableManager.createOrderListTabSelector());

        tv_bargain_order_type_all.setOnClickListener(this);
        tv_bargain_order_type_active.setOnClickListener(this);
        tv_bargain_order_type_success.setOnClickListener(this);
        tv_bargain_order_type_fail.setOnClickListener(this);

        // The intent value replaces the field's initial value; when the extra is missing the
        // result is null and falls back to bargain_all.
        orderStatus = getActivity().getIntent().getStringExtra(RequestKey.KEY_ORDER_STATUS.getValue());
        if (orderStatus == null) {
            orderStatus = "bargain_all";
        }

        // A status other than the four known values matches no case, so no tab is highlighted, yet
        // refreshData still sends that value unchanged.
        switch (orderStatus) {
            case "bargain_all":
                selectTab(tv_bargain_order_type_all);
                break;
            case "bargain_active":
                selectTab(tv_bargain_order_type_active);
                break;
            case "bargain_success":
                selectTab(tv_bargain_order_type_success);
                break;
            case "bargain_fail":
                selectTab(tv_bargain_order_type_fail);
                break;

        }

        // Sends the request for the first page with the status chosen above.
        refreshData();

    }


    @Override
    public void onDataLoaded(String responseString) {
        // Only code 0 updates the screen; any other code leaves the current rows and page count as
        // they were.
        orderModel = JsonUtils.fromJson(responseString, PlatBargainOrderModel.class);
        if (orderModel.code == 0) {
            totalPages = orderModel.data.page.page_count;
            setListData(orderModel.data.list);
        }
    }

    @Override
    public void refreshList() {
        // For example, on page 3 of bargain_active, tapping the success tab sets orderStatus
        // first, then this resets pageIndex to 1 and totalPages to 1 and sets needReload so the
        // new request shows the loading indicator.
        pageIndex = 1;
        totalPages = 1;
        needReload = true;
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are ignored.
        if (ViewUtils.isFastClick()) {
            return;
        }

        int viewId = v.getId();

        switch (viewId) {
            case R.id.img_back:
                dispatchCallbackFinish();
                break;
            case R.id.img_search:
                break;
            case R.id.btn_more_dark:
                ((YSCBaseActivity) getActivity()).initPopupMenu();
                ((YSCBaseActivity) getActivity()).moreMenu.toggle(getActivity().getWindow().getDecorView());
                break;
            case R.id.tv_bargain_order_type_all:
                orderStatus = "bargain_all";
                selectTab(tv_bargain_order_type_all);
                refreshList();
                break;
            case R.id.tv_bargain_order_type_active:
                orderStatus = "bargain_active";
                selectTab(tv_bargain_order_type_active);
                refreshList();
                break;
            case R.id.tv_bargain_order_type_success:
                orderStatus = "bargain_success";
                selectTab(tv_bargain_order_type_success);
                refreshList();
                break;
            case R.id.tv_bargain_order_type_fail:
                orderStatus = "bargain_fail";
                selectTab(tv_bargain_order_type_fail);
                refreshList();
                break;

            default:
                // Views with no fixed ID carry a view type and an extra object; for goods and
                // order types that object is cast to a String ID, and any other type goes to the
                // base class.
                final ViewType viewType = ViewUtils.getViewType(v);
                final Object object = ViewUtils.getExtraInfo(v, Object.class);
                switch (viewType) {
                    case VIEW_TYPE_GOODS:
                        String goodsId = (String) object;
                        Intent intent = new Intent(getContext(), GoodsActivity.class);
                        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
                        startActivity(intent);
                        break;
                    case VIEW_TYPE_ORDER:
                        String orderId = (String) object;
                        openOrderDetail(orderId);
                        break;
                    default:
                        super.onClick(v);
                        break;

                }
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        // Only the order list refresh event is handled here; every other event goes to the base
        // class.
        final EventType eventType = EventType.fromValue(message.getType());
        switch (eventType) {
            case EVENT_REFRESH_ORDER_LIST:
                refreshList();
                break;
            default:
                super.onEvent(message);
                break;
        }
    }


    /**
     * All four tabs are cleared before one is set, so exactly one tab stays selected.
     */
    public void selectTab(TextView selectedTabTextView) {
        tv_bargain_order_type_all.setSelected(false);
        tv_bargain_order_type_active.setSelected(false);
        tv_bargain_order_type_success.setSelected(false);
        tv_bargain_order_type_fail.setSelected(false);
        selectedTabTextView.setSelected(true);
    }

    @Override
    public void refreshData() {
        HttpRequest r = new HttpRequest(ApiUrls.PLAT_BARGAIN_ORDER_LIST, getRefreshRequestCode());
        r.add("status", orderStatus);
        r.add("page[cur_page]", pageIndex);
        // The page size is fixed at 10 rows, and pageIndex chooses which page the endpoint
        // returns.
        r.add("page[page_size]", "10");
        // The loading indicator follows needReload, which is then cleared, so only the first
        // request after a reset shows it and later page loads do not.
        r.showLoading = needReload;
        needReload = false;
        addRequest(r);
    }
}
