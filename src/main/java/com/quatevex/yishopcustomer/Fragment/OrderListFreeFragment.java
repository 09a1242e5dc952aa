/*
 * Lists free-purchase or dine-in orders page by page for one of four status tabs and an optional
 * name keyword, and turns each returned order into a run of adapter rows. The type read from the
 * intent in onCreate picks the list and delete endpoints, the title and the tab in the type
 * dropdown. initRecyclerView then sets up the tabs and sends the first request. Tab clicks, the
 * search box and refresh events change orderStatus or searchKeyword and then call refreshList.
 * refreshData always sends both fields with the current page, and order buttons are handled by the
 * OrderOperation base class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.OrderSearchActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.OrderListAdapter2;
import com.quatevex.yishopcustomer.Other.OrderTabController;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GiftsListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.Model;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.PickupModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.TotalModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由购订单（type -1）和堂内点餐订单（type 1）：按状态分页列出，可按关键字搜索；订单按钮沿用 OrderOperation，
 * 删除走各自的删除接口。
 */
public class OrderListFreeFragment extends OrderOperation {
    @BindView(R.id.fragment_order_list_all_textView)
    TextView mOrderListAllTextView;
    @BindView(R.id.fragment_order_list_await_pay_textView)
    TextView mOrderListAwaitPayTextView;
    @BindView(R.id.fragment_order_list_await_ship_textView)
    TextView mOrderListAwaitShipTextView;
    @BindView(R.id.fragment_order_list_await_review_textView)
    TextView mOrderListAwaitReviewTextView;
    @BindView(R.id.fragment_order_list_search_input)
    EditText mOrderListSearchInput;
    @BindView(R.id.fragment_order_list_search_imageView)
    ImageView mOrderListSearchButton;
    @BindView(R.id.btn_more_dark)
    View btn_more_dark;
    @BindView(R.id.img_back)
    View img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_search)
    View img_search;
    @BindView(R.id.fragment_order_list_operate_layout)
    View mOperateLayout;
    @BindView(R.id.image_checkbox)
    ImageView mSelectAllButton;
    @BindView(R.id.tv_batch_delete)
    TextView mBatchDelete;

    /**
     * 0 the free-purchase list, 1 the dine-in list (OrderFreeSearchFragment's list types).
     */
    private int listType;
    /**
     * Server value of the selected tab; initRecyclerView replaces it with the intent's status when
     * that status is non-empty.
     */
    private String orderStatus = "all";
    /**
     * Sent as the name filter on every list request; it stays empty until the user searches and is
     * kept across tab switches.
     */
    private String searchKeyword = "";

    /**
     * Opens this fragment inside ShellActivity. A tab is highlighted only when status is one of
     * "all", "unpayed", "unshipped" or "unevaluate". Type 1 opens the dine-in list; any other
     * value opens the free-purchase list.
     */
    public static void start(Context context, String status, int type) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderListFreeFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "1");
        intent.putExtra(RequestKey.KEY_ORDER_STATUS.getValue(), status);
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any type other than 1 maps to 0, including a missing extra (default -1), so start(ctx,
        // "all", -1) opens the free-purchase list and only type 1 opens the dine-in one. deleteUrl
        // is set here, before the view is built, so the inherited delete action uses the matching
        // endpoint.
        listType = getActivity().getIntent().getIntExtra(RequestKey.KEY_TYPE.getValue(), -1) == 1 ? 1 : 0;
        deleteUrl = listType == 1 ? ApiUrls.API_DINE_IN_ORDER_DELETE : ApiUrls.API_FREE_ORDER_DELETE;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_list_free;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        OrderListAdapter2 orderAdapter = new OrderListAdapter2();
        // The adapter gets the same 0/1 list type, and clicks on its rows come back to this
        // fragment's onClick.
        orderAdapter.listMode = listType;
        orderAdapter.onClickListener = this;
        return orderAdapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = getString(R.string.emptyOrderListTitle);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The status from start() is applied before selectTab and the first refreshData, so the
        // same tab is highlighted and queried; a null or empty extra keeps "all".
        String status = getActivity().getIntent().getStringExtra(RequestKey.KEY_ORDER_STATUS.getValue());
        if (!StringUtil.isEmpty(status)) {
            orderStatus = status;
        }
        tv_title.setText(listType == 1 ? "堂内点餐订单" : "自由购订单");
        // The type dropdown: 自由购订单 is tab 2, 堂内点餐订单 tab 3.
        OrderTabController.create(getContext(), mRecyclerView.getRootView(), listType == 1 ? 3 : 2);
        img_back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        mOrderListSearchButton.setOnClickListener(this);
        // Any editor action, such as the keyboard's search or done key, runs the search and
        // consumes the event.
        mOrderListSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        // Visibility follows a global AppState flag, but the click listener is set either way.
        if (!AppState.getInstance().showMoreButton) {
            btn_more_dark.setVisibility(View.GONE);
        }
        btn_more_dark.setOnClickListener(this);
        // Free orders are deleted one at a time.
        mOperateLayout.setVisibility(View.GONE);
        // All four tabs share one color set and one selector drawable, so only the selected flag
        // set by selectTab tells them apart.
        for (TextView tab : tabs()) {
            tab.setTextColor(colorManager.getSelectedDefaultColors());
            tab.setBackground(drawableManager.createOrderListTabSelector());
            tab.setOnClickListener(this);
        }
        selectTab();
        refreshData();
    }

    private TextView[] tabs() {
        return new TextView[]{mOrderListAllTextView, mOrderListAwaitPayTextView, mOrderListAwaitShipTextView, mOrderListAwaitReviewTextView};
    }

    /**
     * Exactly one tab is selected for each of the four known values; any other status leaves all
     * four unselected but is still sent to the server.
     */
    private void selectTab() {
        mOrderListAllTextView.setSelected("all".equals(orderStatus));
        mOrderListAwaitPayTextView.setSelected("unpayed".equals(orderStatus));
        mOrderListAwaitShipTextView.setSelected("unshipped".equals(orderStatus));
        mOrderListAwaitReviewTextView.setSelected("unevaluate".equals(orderStatus));
    }

    /**
     * Runs on every tab click, including the tab already shown, so tapping it again also reloads.
     */
    private void switchStatus(String status) {
        orderStatus = status;
        selectTab();
        refreshList();
    }

    private void search() {
        // Reads the input as typed, without trimming; an empty box clears the filter on the next
        // request.
        searchKeyword = mOrderListSearchInput.getText().toString();
        refreshList();
    }

    @Override
    public void refreshData() {
        // The endpoint follows listType. The page size is fixed at 10, and pageIndex and the
        // request code come from the base class.
        HttpRequest request = new HttpRequest(listType == 1 ? ApiUrls.API_DINE_IN_ORDER_LIST : ApiUrls.API_FREE_ORDER_LIST, getRefreshRequestCode());
        request.add("order_status", orderStatus);
        request.add("name", searchKeyword);
        request.add("page[page_size]", "10");
        request.add("page[cur_page]", pageIndex);
        // The loading indicator shows only when needReload was set. The flag is cleared at once,
        // so later page loads run without it until something sets it again.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    public void openOrderDetail(String orderId) {
        // The detail page is given the same 0/1 list type as this list.
        OrderDetailFreeFragment.start(getContext(), orderId, listType);
    }

    @Override
    public void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // page_count is kept in totalPages for the base class paging.
                totalPages = model.data.page.page_count;
                List<Object> rows = new ArrayList<>();
                // A leading divider is added only to the first page of a non-empty result, because
                // later pages follow the trailing divider of the previous page's last order.
                if (!StringUtil.isEmpty(model.data.list) && pageIndex == 1) {
                    rows.add(new DividerModel());
                }
                for (OrderListModel order : model.data.list) {
                    addOrderRows(rows, order);
                }
                // Only this page's rows are passed; merging them with earlier pages is left to the
                // base class.
                setListData(rows);
            }
        }, true);
    }

    /**
     * One order: title (with the table number), each goods followed by its gifts, pickup point,
     * total, buttons and a divider.
     */
    private void addOrderRows(List<Object> rows, OrderListModel order) {
        OrderTitleModel title = new OrderTitleModel();
        title.shop_id = order.shop_id;
        title.shop_name = order.shop_name;
        // reachbuy_code fills the title's table number.
        title.table_number = order.reachbuy_code;
        title.order_id = order.order_id;
        // Group-buy orders (order_type 6) show groupon_status_format when the server sends one.
        // Type 6 with an empty group status, or any other type, falls back to order_status_format.
        title.order_status = order.order_type == 6 && !TextUtils.isEmpty(order.groupon_status_format)
                ? order.groupon_status_format : order.order_status_format;
        rows.add(title);
        for (GoodsListModel goods : order.goods_list) {
            rows.add(goods);
            // gifts_list is a map; its values follow their goods row in the map's iteration order.
            if (goods.gifts_list != null) {
                for (GiftsListModel gift : goods.gifts_list.values()) {
                    rows.add(gift);
                }
            }
        }
        // The pickup row is added only when a pickup name is present.
        if (!TextUtils.isEmpty(order.pickup_name)) {
            PickupModel pickup = new PickupModel();
            pickup.pickname = order.pickup_name;
            pickup.pickup_id = order.pickup_id;
            rows.add(pickup);
        }
        TotalModel total = new TotalModel();
        total.mGoodsNumber = order.goods_num;
        total.mGoodsAmount = order.order_amount_format;
        total.mGoodsShippingFee = order.shipping_fee;
        rows.add(total);
        // An order without buttons gets no button row, only the total and the divider.
        if (!StringUtil.isEmpty(order.button_list)) {
            OrderStatusModel status = new OrderStatusModel();
            // With five or more buttons, a "更多" entry with code more_button is put in front, so
            // five server buttons become six. The insert changes the order's own button_list,
            // which the status row then shares.
            if (order.button_list.size() >= 5) {
                OrderStatusModel.ButtonBean more = new OrderStatusModel.ButtonBean();
                more.name = "更多";
                more.code = "more_button";
                order.button_list.add(0, more);
            }
            status.button_list = order.button_list;
            status.order_id = order.order_id;
            status.order_sn = order.order_sn;
            status.shop_id = order.shop_id;
            status.complaint_id = order.complaint_id;
            status.share_id = order.share_id;
            status.share_url = order.share_url;
            status.share_image = order.share_image;
            status.share_title = order.share_title;
            status.share_desc = order.share_description;
            status.cancelTip = "";
            rows.add(status);
        }
        rows.add(new DividerModel());
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // A refresh-order-list event reloads through refreshList; every other event goes to
        // OrderOperation.
        if (EventType.fromValue(eventMessage.getType()) == EventType.EVENT_REFRESH_ORDER_LIST) {
            refreshList();
        } else {
            super.onEvent(eventMessage);
        }
    }

    @Override
    public void onClick(View view) {
        // The click is dropped when ViewUtils reports a fast repeat click and no popup is showing;
        // while a popup is showing, the click passes through.
        if (ViewUtils.isFastClick() && !popShowing) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                dispatchCallbackFinish();
                break;
            case R.id.img_search:
                Intent intent = new Intent(getContext(), OrderSearchActivity.class);
                // The search page gets KEY_TYPE 1, plus this list's 0/1 type as params_type.
                intent.putExtra(RequestKey.KEY_TYPE.getValue(), 1);
                intent.putExtra("params_type", listType);
                startActivity(intent);
                break;
            case R.id.fragment_order_list_search_imageView:
                search();
                break;
            case R.id.btn_more_dark:
                // Casts the host to YSCBaseActivity; the popup menu is initialised before it is
                // toggled against the window's decor view.
                YSCBaseActivity activity = (YSCBaseActivity) getActivity();
                activity.initPopupMenu();
                activity.moreMenu.toggle(activity.getWindow().getDecorView());
                break;
            case R.id.fragment_order_list_all_textView:
                switchStatus("all");
                break;
            case R.id.fragment_order_list_await_pay_textView:
                switchStatus("unpayed");
                break;
            case R.id.fragment_order_list_await_ship_textView:
                switchStatus("unshipped");
                break;
            case R.id.fragment_order_list_await_review_textView:
                switchStatus("unevaluate");
                break;
            default:
                // Every other id, such as the order buttons from the adapter, is handled by
                // OrderOperation.
                super.onClick(view);
                break;
        }
    }
}
