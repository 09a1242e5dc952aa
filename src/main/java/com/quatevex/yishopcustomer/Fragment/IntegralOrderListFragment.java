/*
 * Lists points-exchange orders page by page and routes order actions to exchange-specific screens.
 * initRecyclerView sets the shared operation URLs and triggers the first refreshData. The response
 * reaches onDataLoaded, which flattens each order into an order row, an optional status-and-button
 * row and a divider. pageIndex and searchKeyword, both read in refreshData, decide which page and
 * filter are requested. Subclasses reuse this flow by overriding refreshData or the layout.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.IntegralMallActivity;
import com.quatevex.yishopcustomer.Adapter.MultiItemAdapter;
import com.quatevex.yishopcustomer.Adapter.OrderListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.ViewModel.ExchangeModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderListFragment extends OrderOperation {

    /**
     * Sent as "name" only when non-empty; it is set by the search subclass.
     */
    protected String searchKeyword;

    @Override
    public void openOrderDetail(String orderId) {
        IntegralOrderDetailFragment.start(getContext(), orderId);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        MultiItemAdapter adapter = new OrderListAdapter();
        adapter.onClickListener = this;
        return adapter;
    }

    /**
     * Leaves the order list for the points mall and finishes the current activity.
     */
    @Override
    protected void reloadData() {
        startActivityWith(IntegralMallActivity.class, null);
        getActivity().finish();
    }

    /**
     * The empty state keeps the parent's model and changes only its title and button text.
     */
    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = getString(R.string.emptyOrderListTitle);
        emptyModel.emptyButton = getString(R.string.goExchange);
    }

    /**
     * The URLs are assigned after super.initRecyclerView and before refreshData. That call
     * dispatches to any subclass override, which is why the detail fragment reads its order id
     * before calling this.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        confirmUrl = ApiUrls.ORDER_CONFIRM_URL;
        orderUrl = ApiUrls.ORDER_URL;
        cancelConfirmUrl = ApiUrls.ORDER_CANCEL_CONFIRM_URL;
        refreshData();
    }

    /**
     * Reads the adapter item one before position; the cast requires that item to be an order from
     * the loaded list.
     */
    @Override
    public void openPickupMap(int position) {
        openMap(((ExchangeModel.DataBean.ListBean)adapter.getItem(position-1)).pickup_id);
    }

    /**
     * totalPages comes from the page count. A cancel notice is possible only for order_status 0 or
     * 10 with shipping_status 0: order_cancel 1 gives the under-review text, 3 gives the rejected
     * text, and 0 or any other value gives none. The status row is added when there are buttons or
     * a notice, and five or more buttons get "更多" prepended, so five become six.
     */
    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, ExchangeModel.class, new ResponseParser.ResponseCallback<ExchangeModel>() {
            @Override
            public void onSuccess(ExchangeModel model) {
                totalPages = model.data.page.page_count;
                List<Object> dataList = new ArrayList<>();
                for (ExchangeModel.DataBean.ListBean order : model.data.list) {
                    dataList.add(order);
                    String text = "";
                    if ((order.order_status == 0 || order.order_status == 10) && order.shipping_status == 0) {
                        switch (order.order_cancel) {
                            case 0:
                            case 3:
                                if (order.order_cancel == 3) {
                                    text = "商家拒绝取消订单申请";
                                }
                                break;
                            case 1:
                                text = "商家审核取消订单申请";
                                break;
                        }
                    }
                    if (!StringUtil.isEmpty(order.button_list) || !StringUtil.isEmpty(text)) {

                        OrderStatusModel orderStatusModel = new OrderStatusModel();
                        if (order.button_list != null && order.button_list.size()>= 5){
                            OrderStatusModel.ButtonBean buttonBean = new OrderStatusModel.ButtonBean();
                            buttonBean.name = "更多";
                            buttonBean.code = "more_button";
                            order.button_list.add(0, buttonBean);
                        }
                        orderStatusModel.button_list = order.button_list;

                        orderStatusModel.order_id = order.order_id;
                        orderStatusModel.shop_id = order.shop_id;
                        orderStatusModel.order_sn = order.order_sn;
                        orderStatusModel.delay_days = order.delay_days;
                        orderStatusModel.order_status = order.order_status;
                        orderStatusModel.complaint_id = order.complaint_id;
                        orderStatusModel.shop_name = order.shop_name;
                        orderStatusModel.cancelTip = text;
                        dataList.add(orderStatusModel);
                    }
                    dataList.add(new DividerModel());
                }
                setListData(dataList);
            }
        },true);
    }

    /**
     * The money and order id are passed in the opposite order to this method's parameters.
     */
    @Override
    public void openPayment(String orderId, String money) {
        OrderPayFragment.start(getContext(), money, orderId,null,null,true);
    }

    /**
     * Resetting pageIndex first makes the reload start again at page 1.
     */
    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_REFRESH_ORDER_LIST:
            case EVENT_ORDER_CHANGE_ADDRESS:
            case EVENT_INTEGRAL_AFTER_SALE:
                pageIndex = 1;
                refreshData();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }

    /**
     * Marks every intent prepared by the base class as an integral order.
     */
    @Override
    protected void onPrepareIntent(Intent intent) {
        intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), true);
    }

    @Override
    protected void batchApply(String orderId) {
        BatchAfterSaleFragment.start(getContext(), orderId,null, true);
    }

    @Override
    public void openLogistics(String id) {
        ExpressFragment.start(getContext(),id,"exchange");
    }

    /**
     * money is not used; the order serial and the value 2 are passed to the address screen.
     */
    @Override
    protected void changeAddress(String orderSn, String money) {
        OrderChangeAddressFragment.start(getContext(), orderSn, 2, null);
    }

    /**
     * pageIndex is sent under two keys. Caching is turned off, and needReload is cleared each time
     * a request is queued.
     */
    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.INTEGRAL_ORDER_LIST_URL, getRefreshRequestCode());
        request.add("page[cur_page]", pageIndex);
        request.add("go", pageIndex);
        if (!StringUtil.isEmpty(searchKeyword)) {
            request.add("name", searchKeyword);
        }
        request.useCache = false;
        needReload = false;
        addRequest(request);
    }
}
