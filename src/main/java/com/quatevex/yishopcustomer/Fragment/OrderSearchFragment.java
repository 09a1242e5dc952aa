/*
 * Shows a searchable, paged list of orders and lets the user select orders for batch delete or
 * merged payment. A search from the button or the keyboard action stores searchKeyword and calls
 * refreshList, which resets paging and selection before refreshData sends the request.
 * onDataLoaded then flattens each returned order into a run of row models for the adapter: title,
 * goods, optional pickup, total, optional buttons and a divider. Selection lives both in
 * selectedOrderIds and in each OrderTitleModel's selected flag. onClick keeps the two in step, and
 * updateSelectAllState matches the select-all button to them.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Adapter.OrderListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsRecyclerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsSingleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.Model;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.PickupModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.TotalModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ArithUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Builds on OrderOperation for paging fields, requests and order actions, and adds keyword search
 * and multi-select on top of them.
 */
public class OrderSearchFragment extends OrderOperation {

    /**
     * True when every loaded order title is selected. updateSelectAllState recomputes it after
     * each load or selection change, and the select-all click toggles it.
     */
    public boolean allSelected = false;

    /**
     * Order ids the user has ticked. They are joined by getPayOrderIds, and the set is cleared on
     * every refresh so ids never outlive the page that showed them.
     */
    public HashSet<String> selectedOrderIds = new HashSet<>();

    /**
     * Keyword sent as the "name" parameter. It is read from the input only when a search is
     * triggered, not on each keystroke.
     */
    public String searchKeyword;

    @BindView(R.id.activity_root_tabWrapperLinearLayout)
    View activity_root_tabWrapperLinearLayout;

    @BindView(R.id.tv_search)
    TextView mOrderListSearchButton;

    @BindView(R.id.fragment_order_list_operate_layout)
    View mOperateLayout;

    @BindView(R.id.fragment_order_list_search_input)
    EditText mOrderListSearchInput;

    @BindView(R.id.image_checkbox)
    ImageView mSelectAllButton;

    @BindView(R.id.tv_batch_delete)
    TextView mBatchDelete;

    @BindView(R.id.tv_merge_pay)
    TextView mMergePay;

    @BindView(R.id.img_back)
    View img_back;

    @BindView(R.id.root_view)
    View root_view;

    private OrderListAdapter orderAdapter;

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter is kept in a field because selection code later walks getData() and
        // getItem() on it.
        orderAdapter = new OrderListAdapter();
        // Routes row-level clicks, such as the per-order checkbox, into this fragment's onClick.
        orderAdapter.onClickListener = this;
        return orderAdapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_search;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = getString(R.string.emptyOrderListTitle);
        emptyModel.emptyButton = getString(R.string.goShopping);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The tab strip is hidden here because this screen filters only by keyword; refreshData
        // sends "all" for both status filters.
        activity_root_tabWrapperLinearLayout.setVisibility(View.GONE);
        mOrderListSearchButton.setOnClickListener(this);
        /**
         * 强行弹出键盘
         */
        ViewUtils.showKeyboard(getActivity(), mOrderListSearchInput);

        // Any editor action from the keyboard runs the search, whatever its actionId. Returning
        // true consumes the event.
        mOrderListSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            searchKeyword = mOrderListSearchInput.getText().toString();
            refreshList();
            return true;
        });
        mSelectAllButton.setOnClickListener(this);
        mBatchDelete.setOnClickListener(this);
        mMergePay.setOnClickListener(this);
        img_back.setOnClickListener(this);

        // The select-all image follows the view's selected state, which updateSelectAllState sets.
        mSelectAllButton.setImageDrawable(drawableManager.createCheckSelector());
    }

    @Override
    public void onDataLoaded(String response) {

        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                root_view.setBackgroundColor(getResources().getColor(R.color.colorTen));
                // Stores the page count from the response in the inherited totalPages.
                totalPages = model.data.page.page_count;
                mOperateLayout.setVisibility(View.VISIBLE);
                if (model.data.show_merge_pay_button) {
                    mMergePay.setVisibility(View.VISIBLE);
                } else {
                    mMergePay.setVisibility(View.GONE);
                }

                // 填充数据部分
                List<Object> list = new ArrayList<>();

                // Only the first page gets a leading divider, so appended pages do not start with
                // an extra gap.
                if (!StringUtil.isEmpty(model.data.list) && pageIndex == 1) {
                    list.add(new DividerModel());
                }

                // Each order becomes several consecutive rows. countOrderTitles and the select-all
                // loop depend on exactly one OrderTitleModel per order.
                for (OrderListModel orderListModel : model.data.list) {

                    OrderTitleModel orderTitle = new OrderTitleModel();
                    orderTitle.shop_id = orderListModel.shop_id;
                    orderTitle.shop_name = orderListModel.shop_name;
                    orderTitle.shop_url = orderListModel.shop_url;
                    orderTitle.store_id = orderListModel.store_id;
                    // The title takes groupon_status_format only when order_type is 6 and that
                    // text is non-empty. Otherwise it falls back to order_status_format.
                    if (orderListModel.order_type == 6 && !TextUtils.isEmpty(orderListModel.groupon_status_format)) {
                        orderTitle.order_status = orderListModel.groupon_status_format;
                    } else {
                        orderTitle.order_status = orderListModel.order_status_format;
                    }
                    orderTitle.order_id = orderListModel.order_id;
                    orderTitle.shop_type = orderListModel.shop_type;
                    list.add(orderTitle);

                    // Each order is assumed to have at least one goods entry, since get(0) is read
                    // in both branches. An order with one item that carries gifts is treated like
                    // a multi-item order.
                    boolean isGiftsOrder = orderListModel.goods_list.size() == 1 && orderListModel.goods_list.get(0).gifts_list.size() > 0;
                    if (orderListModel.goods_list.size() > 1 || isGiftsOrder) {
                        // 超过一件商品的订单进行数据重组
                        GoodsRecyclerModel recyclerModel = new GoodsRecyclerModel();
                        recyclerModel.goods_list = orderListModel.goods_list;
                        list.add(recyclerModel);
                    } else {
                        // Single-item orders get a flat row that copies only the fields the
                        // single-goods row uses.
                        GoodsSingleModel single = new GoodsSingleModel();
                        single.order_id = orderListModel.goods_list.get(0).order_id;
                        single.goods_name = orderListModel.goods_list.get(0).goods_name;
                        single.goods_image = orderListModel.goods_list.get(0).goods_image;
                        single.sku_image = orderListModel.goods_list.get(0).sku_image;
                        single.goods_type = orderListModel.goods_list.get(0).goods_type;
                        list.add(single);
                    }

                    // A pickup row is added only when pickup_name is non-empty.
                    if (!TextUtils.isEmpty(orderListModel.pickup_name)) {
                        PickupModel pickup = new PickupModel();
                        pickup.pickname = orderListModel.pickup_name;
                        pickup.pickup_id = orderListModel.pickup_id;
                        list.add(pickup);
                    }

                    TotalModel total = new TotalModel();

                    total.mGoodsNumber = orderListModel.goods_num;
                    total.mGoodsAmount = orderListModel.order_amount_format;

                    total.pay_status = orderListModel.pay_status;
                    total.money_paid = orderListModel.money_paid;
                    total.mGoodsShippingFee = orderListModel.shipping_fee;

                    // change_amount is copied only when ViewUtils.isNull reports a value.
                    // Otherwise mGoodsPriceEdit keeps its default.
                    if (!ViewUtils.isNull(orderListModel.change_amount)) {
                        total.mGoodsPriceEdit = orderListModel.change_amount;
                    }

                    // When cash_back_amount parses above zero, the displayed amount is replaced by
                    // subtract2 of order_amount and cash_back_amount, formatted by format2.
                    // Non-numeric strings here would throw from the parse calls.
                    if (!StringUtil.isEmpty(orderListModel.cash_back_amount) && Float.parseFloat(orderListModel.cash_back_amount) > 0) {
                        total.mGoodsAmount = ArithUtils.format2(ArithUtils.subtract2(Double.parseDouble(orderListModel.order_amount), Double.parseDouble(orderListModel.cash_back_amount)));
                    }

                    list.add(total);
                    // Button rows are skipped when order_type is 6 and groupon_status is 2, and
                    // when button_list is empty.
                    if ((orderListModel.order_type != 6 || orderListModel.groupon_status != 2) && !StringUtil.isEmpty(orderListModel.button_list)) {

                        OrderStatusModel status = new OrderStatusModel();
                        // With five or more buttons, a "more_button" entry is inserted at index 0
                        // of the order's own list, so five buttons become six. status then shares
                        // that same list.
                        if (orderListModel.button_list.size() >= 5) {
                            OrderStatusModel.ButtonBean bean = new OrderStatusModel.ButtonBean();
                            bean.name = "更多";
                            bean.code = "more_button";
                            orderListModel.button_list.add(0, bean);
                        }
                        status.button_list = orderListModel.button_list;

                        status.order_id = orderListModel.order_id;
                        status.complaint_id = orderListModel.complaint_id;
                        status.shop_id = orderListModel.shop_id;
                        status.order_sn = orderListModel.order_sn;
                        status.delay_days = orderListModel.delay_days;
                        status.order_status = orderListModel.order_status;
                        status.order_status = orderListModel.order_status;
                        status.group_sn = orderListModel.group_sn;
                        status.shop_url = orderListModel.shop_url;
                        status.share_id = orderListModel.share_id;
                        status.share_url = orderListModel.share_url;
                        status.share_image = orderListModel.share_image;
                        status.share_title = orderListModel.share_title;
                        status.share_desc = orderListModel.share_description;

                        String cancelTip = "";

                        // cancelTip is filled only for order_status 0 or 10 with shipping_status
                        // 0. order_cancel 3 and 1 each give their own text; 0 or any other value
                        // leaves it empty.
                        if ((orderListModel.order_status == 0 || orderListModel.order_status == 10) && orderListModel.shipping_status == 0) {
                            if (orderListModel.order_cancel == 0 || orderListModel.order_cancel == 3) {
                                if (orderListModel.order_cancel == 3) {
                                    cancelTip = "商家拒绝取消订单申请";
                                }
                            } else if (orderListModel.order_cancel == 1) {
                                cancelTip = "商家审核取消订单申请";
                            }
                        }

                        status.cancelTip = cancelTip;

                        list.add(status);
                    }

                    list.add(new DividerModel());
                }

                // Hands the rows to the inherited setListData, which decides whether they replace
                // or extend the adapter's data.
                setListData(list);
                // The operate bar is made visible unconditionally above, then hidden again here
                // when getData() is empty after setListData.
                if (orderAdapter.getData().size() == 0) {
                    mOperateLayout.setVisibility(View.GONE);
                }
                // Runs after the data is set, so the title count includes the rows just loaded.
                updateSelectAllState();
                // Reattaches the listener that handleDelayConfirmResponse clears, so row clicks
                // work again after the next successful load.
                orderAdapter.onClickListener = OrderSearchFragment.this;

            }
        }, true);
    }

    @Override
    public void refreshList() {
        // Resets to the first page. needReload makes the next request show the loading indicator.
        pageIndex = 1;
        needReload = true;
        // Selection is cleared before the request, so ids from the previous result never carry
        // over to the new list.
        selectedOrderIds.clear();
        mSelectAllButton.setSelected(false);
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_ORDER_LIST, getRefreshRequestCode());
        request.add("name", searchKeyword);
        request.add("order_status", "all");
        request.add("evaluate_status", "all");
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", "10");
        // Only the first request after refreshList shows loading. The flag is reset at once, so
        // later page loads and event-driven reloads run without it.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    public void handleDelayConfirmResponse(String response) {
        // Detaches row clicks while the inherited handler processes the response. onDataLoaded
        // restores the listener.
        orderAdapter.onClickListener = null;
        super.handleDelayConfirmResponse(response);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {

            case EVENT_REFRESH_ORDER_LIST:
                // Same reset as refreshList except needReload is left alone, so this reload
                // normally shows no loading indicator.
                pageIndex = 1;
                selectedOrderIds.clear();
                mSelectAllButton.setSelected(false);
                refreshData();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }

    @Override
    public String getPayOrderIds() {
        // Joins the ids with a comma after each one. For example, {"7","9"} gives "7,9," or
        // "9,7,", because HashSet order is not fixed. An empty set gives "".
        String result = "";
        Iterator<String> iterator = selectedOrderIds.iterator();
        while (iterator.hasNext()) {
            result += iterator.next() + ",";
        }
        return result;
    }

    private void updateSelectAllState() {
        // Compares the count of selected ids to the count of title rows. With no orders loaded, 0
        // equals 0, so allSelected becomes true.
        if (selectedOrderIds.size() == countOrderTitles()) {
            allSelected = true;
            mSelectAllButton.setSelected(true);
        } else {
            allSelected = false;
            mSelectAllButton.setSelected(false);
        }
        // Redraws every row so each title's checkbox reflects its selected flag.
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Counts orders by their title rows, since each order spans several adapter rows.
     */
    private int countOrderTitles() {
        int result = 0;
        for (int i = 0; i < orderAdapter.getData().size(); i++) {
            Object item = orderAdapter.getItem(i);
            if (item instanceof OrderTitleModel) {
                result++;
            }
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        // 防抖动
        if (!ViewUtils.isFastClick() || view.getId() == R.id.image_checkbox || popShowing) {
            switch (view.getId()) {
                case R.id.tv_merge_pay:
                    if (selectedOrderIds.size() == 0) {
                        showToast("请勾选待合并付款的订单！");
                    } else {
                        // Merge pay and batch delete both send the same comma-joined id string.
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
                    // Select-all toggles: it clears the set, then either marks every title and
                    // re-adds its id, or unmarks every title and leaves the set empty.
                    allSelected = !allSelected;
                    selectedOrderIds.clear();
                    for (int i = 0; i < orderAdapter.getData().size(); i++) {
                        Object item = orderAdapter.getItem(i);
                        if (item instanceof OrderTitleModel) {
                            OrderTitleModel model = (OrderTitleModel) item;
                            model.selected = allSelected;
                            if (allSelected) {
                                selectedOrderIds.add(model.order_id);
                            }
                        }
                    }
                    updateSelectAllState();
                    break;
                case R.id.img_back:
                    dispatchCallbackFinish();
                    break;
                case R.id.tv_search:
                    searchKeyword = mOrderListSearchInput.getText().toString();
                    refreshList();
                    break;
                default:
                    ViewType type = ViewUtils.getViewType(view);
                    // The clicked view is mapped to a row position, which is used to fetch that
                    // row's model.
                    int position = StringUtil.getPosition(view);
                    switch (type) {
                        case VIEW_TYPE_CHECKBOX:
                            // A checkbox view is assumed to belong to an OrderTitleModel row,
                            // since the item is cast without a check.
                            OrderTitleModel model = (OrderTitleModel) orderAdapter.getItem(position);
                            model.selected = !model.selected;
                            if (model.selected) {
                                selectedOrderIds.add(model.order_id);
                            } else {
                                selectedOrderIds.remove(model.order_id);
                            }
                            updateSelectAllState();
                            break;
                        default:
                            // Any other row click goes to OrderOperation's order actions.
                            super.onClick(view);
                            break;
                    }
                    break;
            }
        }
    }
}
