/*
 * Lists orders page by page for one status tab, from the normal or the virtual order API, and lets
 * the user tick orders for batch delete or merged payment. initRecyclerView reads the status, API
 * and store url from the intent, sets up the header and tabs, then makes the first request.
 * onDataLoaded flattens each order into rows through addOrderRows. selectedOrderIds holds the
 * ticks: checkbox clicks fill it, addOrderRows reads it, and refreshList clears it. getPayOrderIds
 * turns it into the id string that OrderOperation's delete and merge-pay requests take.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.OrderSearchActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.OrderListAdapter;
import com.quatevex.yishopcustomer.Other.OrderTabController;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsRecyclerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsSingleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.Model;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.PickupModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.TotalModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 我的订单：按状态（全部/待付款/待发货/待收货/待评价）分页列出订单，虚拟订单用另一个接口（KEY_API）。
 * 每个订单拆成标题、商品、自提点、合计、按钮、分隔几行；勾选的订单可批量删除或合并付款。
 */
public class OrderListFragment extends OrderOperation {

    @BindView(R.id.fragment_order_list_all_textView)
    TextView mOrderListAllTextView;
    @BindView(R.id.fragment_order_list_await_pay_textView)
    TextView mOrderListAwaitPayTextView;
    @BindView(R.id.fragment_order_list_await_ship_textView)
    TextView mOrderListAwaitShipTextView;
    /**
     * This tab is hidden in initRecyclerView and is not part of tabs(), so it never takes the
     * shared tab styling or selection.
     */
    @BindView(R.id.fragment_order_list_await_verificat_textView)
    TextView mOrderListAwaitVerificatTextView;
    @BindView(R.id.fragment_order_list_await_receive_textView)
    TextView mOrderListAwaitReceiveTextView;
    @BindView(R.id.fragment_order_list_await_review_textView)
    TextView mOrderListAwaitReviewTextView;
    @BindView(R.id.fragment_order_list_await_receive_layout)
    LinearLayout mOrderListAwaitReviewLayout;
    @BindView(R.id.order_status_linear_layout)
    LinearLayout tabLayout;
    @BindView(R.id.linearlayout_free_order)
    View linearlayout_free_order;
    /**
     * The bottom bar with select-all, batch delete and merge pay. It shows only while the list has
     * rows.
     */
    @BindView(R.id.fragment_order_list_operate_layout)
    View mOperateLayout;
    @BindView(R.id.image_checkbox)
    ImageView mSelectAllButton;
    @BindView(R.id.tv_batch_delete)
    TextView mBatchDelete;
    @BindView(R.id.tv_merge_pay)
    TextView mMergePay;
    @BindView(R.id.img_back)
    View img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_search)
    View img_search;
    @BindView(R.id.btn_more_dark)
    View btn_more_dark;

    /**
     * all, unpayed, unshipped, shipped or unevaluate; sent as order_status.
     */
    private String orderStatus = "all";
    /**
     * The list's API: the order list, or the virtual order list.
     */
    private String apiUrl = ApiUrls.API_ORDER_LIST;
    /**
     * True when the list API is the virtual order list. It decides the title, the type dropdown
     * tab, the search type and whether the free-order entry may show.
     */
    private boolean virtualOrders;
    /**
     * Mirrors the select-all checkbox. updateSelectAllState recomputes it after every change.
     */
    private boolean allSelected = false;
    /**
     * order_id of each ticked title row, sent joined by commas.
     */
    private HashSet<String> selectedOrderIds = new HashSet<>();
    /**
     * Kept so the selection code can walk and redraw the rows.
     */
    private OrderListAdapter orderAdapter;

    public static void start(Context context, String status, String api) {
        // Without a store url the requests keep their default host.
        start(context, status, api, null);
    }

    /**
     * Opens the list in ShellActivity; a null status shows all orders, a null api the normal
     * orders, and a store url sends the requests to that store.
     */
    public static void start(Context context, String status, String api, String storeUrl) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderListFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "1");
        intent.putExtra(RequestKey.KEY_ORDER_STATUS.getValue(), status);
        intent.putExtra(RequestKey.KEY_API.getValue(), api);
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        orderAdapter = new OrderListAdapter();
        orderAdapter.onClickListener = this;
        return orderAdapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        // The empty view asks the user to go shopping. reloadData sends that button to the home
        // tab.
        emptyModel.emptyTitle = getString(R.string.emptyOrderListTitle);
        emptyModel.emptyButton = getString(R.string.goShopping);
    }

    /**
     * The empty view's button goes shopping on the home tab.
     */
    @Override
    protected void reloadData() {
        ((YSCBaseActivity) getActivity()).openIndexTab();
    }

    @Override
    protected void initRecyclerView() {
        // The intent is read after the base setup. The first request waits until the end of this
        // method, when orderStatus and apiUrl are final.
        super.initRecyclerView();
        Intent intent = getActivity().getIntent();
        String status = intent.getStringExtra(RequestKey.KEY_ORDER_STATUS.getValue());
        // A null or empty status keeps "all", and a null or empty api keeps the normal order list.
        if (!StringUtil.isEmpty(status)) {
            orderStatus = status;
        }
        String api = intent.getStringExtra(RequestKey.KEY_API.getValue());
        if (!StringUtil.isEmpty(api)) {
            apiUrl = api;
        }
        // Compared before the host is replaced below, since the replaced URL would no longer equal
        // the constant.
        virtualOrders = ApiUrls.API_VIRTUAL_ORDER_LIST.equals(apiUrl);
        // A store's own orders are asked of the store's host.
        apiUrl = NavListUtils.replaceHost(apiUrl, intent.getStringExtra(RequestKey.KEY_STORE_URL.getValue()));

        // The type dropdown: 我的订单 is tab 0, 虚拟订单 tab 1.
        OrderTabController.create(getContext(), mRecyclerView.getRootView(), virtualOrders ? 1 : 0);
        tv_title.setText(virtualOrders ? "虚拟订单" : "我的订单");
        img_back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        // The more button is only hidden here; its click listener is still set.
        if (!AppState.getInstance().showMoreButton) {
            btn_more_dark.setVisibility(View.GONE);
        }
        btn_more_dark.setOnClickListener(this);
        // Stays hidden until a response reports free-purchase orders.
        linearlayout_free_order.setVisibility(View.GONE);
        linearlayout_free_order.setOnClickListener(this);
        mOrderListAwaitVerificatTextView.setVisibility(View.GONE);

        // All five status tabs share the same colors, selector background and click handler.
        for (TextView tab : tabs()) {
            tab.setTextColor(colorManager.getSelectedDefaultColors());
            tab.setBackground(drawableManager.createOrderListTabSelector());
            tab.setOnClickListener(this);
        }
        // A status that tabOf does not know highlights the All tab, but orderStatus keeps the
        // unknown string, and refreshData still sends it.
        selectTab(tabOf(orderStatus));

        mSelectAllButton.setOnClickListener(this);
        mBatchDelete.setOnClickListener(this);
        mMergePay.setOnClickListener(this);
        mSelectAllButton.setImageDrawable(drawableManager.createCheckSelector());
        // Hidden until onDataLoaded finds rows.
        mOperateLayout.setVisibility(View.GONE);

        refreshData();
    }

    /**
     * The five selectable tabs, in layout order. The verification tab is left out.
     */
    private TextView[] tabs() {
        return new TextView[]{mOrderListAllTextView, mOrderListAwaitPayTextView, mOrderListAwaitShipTextView,
                mOrderListAwaitReceiveTextView, mOrderListAwaitReviewTextView};
    }

    private TextView tabOf(String status) {
        // status is never null here, because orderStatus starts as "all" and is replaced only by
        // non-empty values.
        switch (status) {
            case "unpayed":
                return mOrderListAwaitPayTextView;
            case "unshipped":
                return mOrderListAwaitShipTextView;
            case "shipped":
                return mOrderListAwaitReceiveTextView;
            case "unevaluate":
                return mOrderListAwaitReviewTextView;
            default:
                return mOrderListAllTextView;
        }
    }

    private void selectTab(TextView selected) {
        for (TextView tab : tabs()) {
            // Compared by identity, so exactly the chosen tab is selected and every other tab is
            // cleared.
            tab.setSelected(tab == selected);
        }
    }

    private void switchStatus(String status) {
        orderStatus = status;
        selectTab(tabOf(status));
        // refreshList restarts at page 1 and drops the ticks, so a new tab never keeps selections
        // from the old one.
        refreshList();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(apiUrl, getRefreshRequestCode());
        // 待评价 is an evaluate status; the other tabs are order statuses.
        if ("unevaluate".equals(orderStatus)) {
            // For example, the 待评价 tab sends order_status=all with evaluate_status=unevaluate,
            // while "unpayed" sends order_status=unpayed with evaluate_status=all.
            request.add("order_status", "all");
            request.add("evaluate_status", orderStatus);
        } else {
            request.add("order_status", orderStatus);
            request.add("evaluate_status", "all");
        }
        // The page number comes from the base list state; the page size is fixed at 10.
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", "10");
        // The loading indicator shows only for a request that follows refreshList. The flag is
        // cleared at once, so other requests made by this list go without it.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    public void refreshList() {
        // Back to the first page, with the ticks and the select-all checkbox cleared, before
        // reloading.
        pageIndex = 1;
        totalPages = 1;
        needReload = true;
        selectedOrderIds.clear();
        mSelectAllButton.setSelected(false);
        refreshData();
    }

    @Override
    public void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // page_count from each reply sets how many pages there are.
                totalPages = model.data.page.page_count;
                mMergePay.setVisibility(model.data.show_merge_pay_button ? View.VISIBLE : View.GONE);
                // The way to the free-purchase orders shows while there are some.
                boolean freeOrders = !StringUtil.isEmpty(model.data.freebuy_order_counts) && !"0".equals(model.data.freebuy_order_counts);
                // A count that is empty or "0" hides the free-order entry, and the virtual list
                // never shows it.
                linearlayout_free_order.setVisibility(freeOrders && !virtualOrders ? View.VISIBLE : View.GONE);

                List<Object> list = new ArrayList<>();
                // A leading divider is added only on the first page, and only when that page has
                // orders.
                if (!StringUtil.isEmpty(model.data.list) && pageIndex == 1) {
                    list.add(new DividerModel());
                }
                for (OrderListModel order : model.data.list) {
                    addOrderRows(list, order);
                }
                setListData(list);
                // Decided from the adapter's full data after setListData, not from this page
                // alone.
                mOperateLayout.setVisibility(orderAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
                // Recounts the ticks against the new rows and redraws them.
                updateSelectAllState();
            }
        }, true);
    }

    /**
     * One order's rows: title, goods (a recycler row for several goods or gifts), pickup point,
     * total, buttons ("more" first when there are five or more) and a divider.
     */
    private void addOrderRows(List<Object> list, OrderListModel order) {
        OrderTitleModel title = new OrderTitleModel();
        title.shop_id = order.shop_id;
        title.shop_name = order.shop_name;
        title.shop_url = order.shop_url;
        title.store_id = order.store_id;
        title.order_id = order.order_id;
        title.shop_type = order.shop_type;
        // Restores the tick from the set, so a row built again shows as ticked if its id is
        // already selected.
        title.selected = selectedOrderIds.contains(order.order_id);
        // For order type 6, a non-empty groupon status text replaces the order status text in the
        // title.
        if (order.order_type == 6 && !TextUtils.isEmpty(order.groupon_status_format)) {
            title.order_status = order.groupon_status_format;
        } else {
            title.order_status = order.order_status_format;
        }
        list.add(title);

        // A gifts order has exactly one goods whose gifts_list is non-empty.
        boolean isGiftsOrder = order.goods_list.size() == 1 && order.goods_list.get(0).gifts_list != null
                && order.goods_list.get(0).gifts_list.size() > 0;
        // Two goods, or one goods with gifts, give a recycler row; one plain goods gives a single
        // row; no goods adds no goods row.
        if (order.goods_list.size() > 1 || isGiftsOrder) {
            GoodsRecyclerModel recyclerModel = new GoodsRecyclerModel();
            recyclerModel.goods_list = order.goods_list;
            list.add(recyclerModel);
        } else if (order.goods_list.size() == 1) {
            GoodsSingleModel single = new GoodsSingleModel();
            single.order_id = order.goods_list.get(0).order_id;
            single.goods_name = order.goods_list.get(0).goods_name;
            single.goods_image = order.goods_list.get(0).goods_image;
            single.sku_image = order.goods_list.get(0).sku_image;
            single.goods_type = order.goods_list.get(0).goods_type;
            list.add(single);
        }

        // The pickup row appears only when pickup_name is non-empty.
        if (!TextUtils.isEmpty(order.pickup_name)) {
            PickupModel pickup = new PickupModel();
            pickup.pickname = order.pickup_name;
            pickup.pickup_id = order.pickup_id;
            list.add(pickup);
        }

        TotalModel total = new TotalModel();
        total.mGoodsNumber = order.goods_num;
        total.mGoodsAmount = order.order_amount_format;
        total.pay_status = order.pay_status;
        total.money_paid = order.money_paid;
        total.mGoodsShippingFee = order.shipping_fee;
        total.mGoodsPriceEdit = order.change_amount;
        list.add(total);

        // No button row is added when there are no buttons, or for an order of type 6 whose
        // groupon_status is 2.
        if ((order.order_type != 6 || order.groupon_status != 2) && !StringUtil.isEmpty(order.button_list)) {
            OrderStatusModel status = new OrderStatusModel();
            // Five or more buttons get "更多" prepended, so five become six. The order's own list is
            // changed, and each reply brings fresh order objects.
            if (order.button_list.size() >= 5) {
                OrderStatusModel.ButtonBean bean = new OrderStatusModel.ButtonBean();
                bean.name = "更多";
                bean.code = "more_button";
                order.button_list.add(0, bean);
            }
            status.button_list = order.button_list;
            status.order_id = order.order_id;
            status.complaint_id = order.complaint_id;
            status.shop_id = order.shop_id;
            status.order_sn = order.order_sn;
            status.delay_days = order.delay_days;
            status.order_status = order.order_status;
            status.group_sn = order.group_sn;
            status.shop_url = order.shop_url;
            status.store_id = order.store_id;
            status.share_id = order.share_id;
            status.share_url = order.share_url;
            status.share_image = order.share_image;
            status.share_title = order.share_title;
            status.share_desc = order.share_description;
            // Empty unless one of the cancel cases below applies.
            status.cancelTip = "";
            // Only when order_status is 0 or 10 and shipping_status is 0. order_cancel 3 says the
            // shop refused the cancel request, 1 says the shop is reviewing it, and any other
            // value adds no tip.
            if ((order.order_status == 0 || order.order_status == 10) && order.shipping_status == 0) {
                if (order.order_cancel == 3) {
                    status.cancelTip = "商家拒绝取消订单申请";
                } else if (order.order_cancel == 1) {
                    status.cancelTip = "商家审核取消订单申请";
                }
            }
            list.add(status);
        }
        // Each order ends with a divider, so the orders never run together.
        list.add(new DividerModel());
    }

    private void updateSelectAllState() {
        // Each title row stands for one loaded order.
        int titles = 0;
        for (Object item : orderAdapter.getData()) {
            if (item instanceof OrderTitleModel) {
                titles++;
            }
        }
        // For example, 3 titles with 3 selected ids gives true, while an empty list gives false
        // even though both counts are 0.
        allSelected = titles > 0 && selectedOrderIds.size() == titles;
        mSelectAllButton.setSelected(allSelected);
        // Redraws every row so the title checkboxes match their models.
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Every id followed by a comma, e.g. "12,34,".
     */
    @Override
    protected String getPayOrderIds() {
        // The ids come in the HashSet's iteration order, not list order. An empty set gives "".
        StringBuilder result = new StringBuilder();
        for (String id : selectedOrderIds) {
            result.append(id).append(",");
        }
        return result.toString();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_REFRESH_ORDER_LIST:
                // Goes through refreshList, so the list restarts at page 1 and drops the ticks.
                refreshList();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // A click that ViewUtils.isFastClick counts as fast is dropped, except on the select-all
        // checkbox or while popShowing is set.
        if (ViewUtils.isFastClick() && view.getId() != R.id.image_checkbox && !popShowing) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                dispatchCallbackFinish();
                break;
            case R.id.img_search:
                Intent intent = new Intent(getContext(), OrderSearchActivity.class);
                // Search gets type 3 from the virtual list and 0 from the normal list.
                intent.putExtra(RequestKey.KEY_TYPE.getValue(), virtualOrders ? 3 : 0);
                startActivity(intent);
                break;
            case R.id.btn_more_dark:
                YSCBaseActivity activity = (YSCBaseActivity) getActivity();
                // The menu is set up before it is toggled, anchored on the window's decor view.
                activity.initPopupMenu();
                activity.moreMenu.toggle(activity.getWindow().getDecorView());
                break;
            case R.id.linearlayout_free_order:
                // Opens the free-purchase order list with status "all" and the value -1.
                OrderListFreeFragment.start(getContext(), "all", -1);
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
            case R.id.fragment_order_list_await_receive_textView:
                switchStatus("shipped");
                break;
            case R.id.fragment_order_list_await_review_textView:
                switchStatus("unevaluate");
                break;
            case R.id.tv_merge_pay:
                if (selectedOrderIds.size() == 0) {
                    showToast("请勾选待合并付款的订单！");
                } else {
                    // The ids go in getPayOrderIds' form, for example "12,34,".
                    requestMergePay(getPayOrderIds());
                }
                break;
            case R.id.tv_batch_delete:
                if (selectedOrderIds.size() == 0) {
                    showToast("请勾选待删除订单！");
                } else {
                    requestDelete(getPayOrderIds());
                }
                break;
            case R.id.image_checkbox:
                // Select-all flips the flag and rebuilds the set from the title rows, so it ends
                // up holding either every loaded order id or none.
                allSelected = !allSelected;
                selectedOrderIds.clear();
                for (Object item : orderAdapter.getData()) {
                    if (item instanceof OrderTitleModel) {
                        OrderTitleModel model = (OrderTitleModel) item;
                        model.selected = allSelected;
                        if (allSelected) {
                            selectedOrderIds.add(model.order_id);
                        }
                    }
                }
                // Recomputes allSelected from the counts, so with no rows it falls back to false.
                updateSelectAllState();
                break;
            default:
                if (ViewUtils.getViewType(view) == ViewType.VIEW_TYPE_CHECKBOX) {
                    // The checkbox's position tag is its adapter position, and the item there is
                    // expected to be a title row.
                    OrderTitleModel model = (OrderTitleModel) orderAdapter.getItem(StringUtil.getPosition(view));
                    model.selected = !model.selected;
                    if (model.selected) {
                        selectedOrderIds.add(model.order_id);
                    } else {
                        selectedOrderIds.remove(model.order_id);
                    }
                    updateSelectAllState();
                } else {
                    // Other clicks, including the order buttons, go to OrderOperation.
                    super.onClick(view);
                }
                break;
        }
    }
}
