/*
 * Shows the outcome of a just-placed order. It reads order identifiers and payment flags from the
 * fragment arguments and requests either the integral or the normal order-result endpoint. On
 * success it builds a two-row list for OrderResultAdapter: an order row, then a ConfirmModel row.
 * Along the way it sets share data and the adapter's buyType, may show a cash-back dialog, and
 * posts inventory and checkout-finish events; on failure it closes the activity. Clicks on result
 * rows are routed by view type to order lists, details, malls or sharing.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.GiftCardsActivity;
import com.quatevex.yishopcustomer.Activity.IntegralMallActivity;
import com.quatevex.yishopcustomer.Adapter.OrderResultAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Result.ConfirmModel;
import com.quatevex.yishopcustomer.ResponseModel.Result.Model;
import com.quatevex.yishopcustomer.ResponseModel.Result.OrderModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.CashBackDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单后结果页
 */
public class ResultFragment extends CommonSimpleListFragment {
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 是否支付成功
     */
    private String paySuccess;
    /**
     * 支付方式
     */
    private String payType;
    /**
     * APP_KEY
     */
    private String appKey;
    /**
     * 订单编号
     */
    private String orderSn;
    /**
     * 积分订单
     */
    private boolean integral;
    /**
     * Assigned in createAdapter. onDataLoaded writes its flags and onClick reads its items, so
     * both rely on createAdapter having run.
     */
    private OrderResultAdapter orderResultAdapter;
    /**
     * The four share fields are filled only by a successful load whose response has both share_id
     * and share_url. Until then shareUrl stays null and the share click does nothing.
     */
    String shareUrl;
    String shareImage;
    /**
     * Starts empty, but a successful load overwrites it with whatever the response holds.
     */
    String shareTitle = "";
    String shareDescription = "";

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter holds a back-reference to this fragment. onClick reads orderResultAdapter, so
        // createAdapter must have run first.
        orderResultAdapter = new OrderResultAdapter();
        orderResultAdapter.fragment = this;
        return orderResultAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // Arguments are read here, before refreshData, because every request parameter and the
        // endpoint choice come from them.
        Bundle bundle = getArguments();
        // With no arguments, every string stays null and integral stays false. refreshData then
        // sends no parameters to the normal result endpoint.
        if (bundle != null) {
            orderId = bundle.getString(RequestKey.KEY_ORDER_ID.getValue());
            paySuccess = bundle.getString(RequestKey.KEY_ORDER_PAY_SUCCESS.getValue());
            payType = bundle.getString(RequestKey.KEY_ORDER_PAY_TYPE.getValue());
            orderSn = bundle.getString(RequestKey.KEY_ORDER_SN.getValue());
            integral = bundle.getBoolean(RequestKey.KEY_INTEGRAL.getValue());
            appKey = bundle.getString(RequestKey.KEY_APP_KEY.getValue());
        }

        mRecyclerView.setBackgroundColor(Color.WHITE);
        //刷新商品
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_GOODS.getValue()));

        refreshData();
    }

    @Override
    public void refreshData() {
        // integral picks the endpoint. It also later changes buyType, orderId and where
        // openOrdersByStatus navigates.
        String url = integral ? ApiUrls.INTEGRAL_ORDER_RESULT : ApiUrls.ORDER_RESULT;
        HttpRequest request = new HttpRequest(url, getRefreshRequestCode());

        // The id, sn and key parameters are each sent only when non-empty. Any of them may be
        // absent.
        if (!StringUtil.isEmpty(orderId)) {
            request.add("id", orderId);
        }

        if (!StringUtil.isEmpty(orderSn)) {
            request.add("order_sn", orderSn);
        }

        if (!StringUtil.isEmpty(appKey)) {
            request.add("key", appKey);
        }

        // Sent only when paySuccess is exactly "1". A value of "0" or null omits is_success
        // entirely.
        if ("1".equals(paySuccess)) {
            request.add("is_success", paySuccess);
        }

        if ("PAY_TYPE_PREPAID".equals(payType)) {
            request.add("is_prepaid", "1");
        }

        addRequest(request);
    }

    @Override
    public void onDataLoaded(String responseString) {
        // The model must have data.order and data.full_cut present, since both are dereferenced
        // below without checks.
        ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // Sharing is turned on only when both values are non-empty. Otherwise shareEnabled
                // and the share fields are left untouched.
                if (!StringUtil.isEmpty(model.data.share_id) && !StringUtil.isEmpty(model.data.share_url)) {
                    orderResultAdapter.shareEnabled = true;
                    shareUrl = model.data.share_url;
                    shareTitle = model.data.share_title;
                    shareDescription = model.data.share_description;
                    shareImage = model.data.share_image;
                }
                // Later assignments override this one. Prepaid sets 8, then integral sets 3, so an
                // order that is both ends with 3.
                orderResultAdapter.buyType = model.data.order.buy_type;
                //充值订单
                if ("PAY_TYPE_PREPAID".equals(payType)) {
                    orderResultAdapter.buyType = 8;
                }

                //积分订单
                if (integral) {
                    // For integral orders, orderId is replaced by the first order_list entry so
                    // openOrdersByStatus opens that order's detail. This requires a non-empty
                    // order_list.
                    orderId = model.data.order_list.get(0).order_id;
                    orderResultAdapter.buyType = 3;
                }

                //弹出返现窗口
                if (!ViewUtils.isNull(model.data.sum_cash_back_amount) && model.data.sum_cash_back_amount > 0.0
                        || !StringUtil.isEmpty(model.data.full_cut.nodes)
                        || !StringUtil.isEmpty(model.data.full_cut.point_count)
                        || !StringUtil.isEmpty(model.data.full_cut.bonus_count)) {
                    // && binds tighter than ||. The dialog appears when the cash-back amount is
                    // non-null and above zero, or when any of the three full_cut strings is
                    // non-empty.
                    showCashBackDialog(model);
                }
                //虚拟商品返回Order Sn
                if (model.data.order.buy_type == 7) {
                    // This tests the response's own buy_type, not the adapter value overridden
                    // above. For type 7, the first order_list entry's virtual_code is shown as the
                    // order number.
                    model.data.order.order_sn = model.data.order_list.get(0).virtual_code;
                }

                //构建订单结果数据源
                List<Object> list = new ArrayList<>();
                // The list always has exactly two rows: the order row at index 0 and this
                // ConfirmModel at index 1.
                ConfirmModel confirmModel = new ConfirmModel();
                if ("PAY_TYPE_PREPAID".equals(payType)) {
                    OrderModel orderModel = new OrderModel();
                    // For a prepaid refill, the row is built from info rather than order. A price
                    // of 50 displays as "50元".
                    orderModel.order_amount_format = model.data.info.price + "元";
                    orderModel.is_pay = model.data.info.status;
                    list.add(orderModel);
                    confirmModel.payStatus = model.data.info.status;
                } else {
                    list.add(model.data.order);
                    confirmModel.payStatus = model.data.order.is_pay;
                }

                // Read from data.order even for prepaid results, so the response must still carry
                // an order object.
                confirmModel.is_cod = model.data.order.is_cod;
                confirmModel.pay_type = payType; //传递支付方式
                confirmModel.group_sn = model.data.group_sn;
                list.add(confirmModel);
                // The list is set before the inventory and checkout-finish events are posted.
                setListData(list);
                //通知刷新库存及结算完成
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INVENTORY.getValue()));
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_CHECKOUT_FINISH.getValue()));
            }

            @Override
            public void onFailure(String message) {
                // Any parse or server failure closes the hosting activity instead of showing an
                // error row.
                getActivity().finish();
            }
        }, true);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The result is a single fixed page, so paging is off.
        return false;
    }

    /**
     * 打开订单列表
     *
     * @param orderStatus 订单状态
     */
    private void openOrderListByStatus(String orderStatus) {
        // For integral orders, the status argument is ignored and the order detail opens instead
        // (see openOrdersByStatus).
        openOrdersByStatus(orderStatus);
    }

    /**
     * 打开待支付订单列表
     */
    private void openUnpaidOrders() {
        openOrdersByStatus("unpayed");
    }

    /**
     * 打开虚拟订单列表
     */
    public void openVirtualOrders() {
        OrderListFragment.start(getContext(), null, ApiUrls.ORDER_LIST_VIRTUAL);
        dispatchCallbackFinish();
    }

    /**
     * 按状态打开订单列表，积分订单打开订单详情
     *
     * @param status 订单列表状态
     */
    public void openOrdersByStatus(String status) {
        // After a successful integral load, orderId holds the id taken from order_list, not the
        // one passed in the arguments.
        if (integral) {
            IntegralOrderDetailFragment.start(getContext(), orderId);
        } else {
            OrderListFragment.start(getContext(), status, null);
        }
        // Runs after either screen has been started.
        dispatchCallbackFinish();
    }

    /**
     * 打开团购订单详情
     *
     * @param groupSn 团购SN
     */
    private void openGroupOnDetail(String groupSn, int groupOnStatus) {
        // onClick always passes 0 as groupOnStatus, and unlike the order-list openers this does
        // not call dispatchCallbackFinish.
        Intent intent = UserGroupOnDetailFragment.newIntent(getContext());
        intent.putExtra(RequestKey.KEY_GROUP_SN.getValue(), groupSn);
        intent.putExtra(RequestKey.KEY_GROUPON_STATUS.getValue(), groupOnStatus);
        startActivity(intent);

    }

    /**
     * 返现弹框
     */
    private void showCashBackDialog(Model model) {
        // The dialog receives the whole response model, not only the amounts that triggered it.
        new CashBackDialog(getContext(), model).show();
    }


    @Override
    public void onClick(View v) {
        // Both the type and the row position are derived from the clicked view; position is only
        // used for the group-on case.
        final ViewType viewType = ViewUtils.getViewType(v);
        final int position = StringUtil.getPosition(v);

        switch (viewType) {
            case VIEW_TYPE_CONTINUE_SHOPPING:
                // Only hides the loading indicator; the result screen itself stays open.
                hideActivityLoading();
                break;
            case VIEW_TYPE_CONTINUE_EXCHANGE:
                // The mall is started first, then this activity finishes, so the mall replaces the
                // result screen.
                startActivityWithLoginCheck(IntegralMallActivity.class);
                getActivity().finish();
                break;
            case VIEW_TYPE_CONTINUE_PICKUP:
                GiftCardPickUpFragment.start(getContext());
                getActivity().finish();
                break;
            case VIEW_TYPE_ORDER_VIRTUAL:
                openVirtualOrders();
                break;
            case VIEW_TYPE_ORDER_LIST:
                openOrderListByStatus("unshipped");
                break;
            case VIEW_TYPE_ALL_ORDER:
                openOrderListByStatus("all");
                break;
            case VIEW_TYPE_UNPAID_ORDER_LIST:
                openUnpaidOrders();
                break;
            case VIEW_TYPE_CLOSE:
                dispatchCallbackFinish();
                break;
            case VIEW_TYPE_GROUPON_DETAIL:
                // The clicked row must be the ConfirmModel row (index 1); any other row type would
                // fail this cast.
                ConfirmModel confirmModel = (ConfirmModel) orderResultAdapter.getItem(position);
                openGroupOnDetail(confirmModel.group_sn, 0);
                break;
            case VIEW_TYPE_ORDER:
                startActivityWithLoginCheck(GiftCardsActivity.class);
                break;
            case VIEW_TYPE_RECORD:
                PrepaidRefillRecordsFragment.launch(getContext());
                break;
            case VIEW_TYPE_SHARE_ORDER:
                // Sharing stays silent until a load has supplied a share URL.
                if (!StringUtil.isEmpty(shareUrl)) {
                    ViewUtils.share(getContext(), shareUrl, shareTitle, shareDescription, shareImage);
                }
                break;
            default:
                // View types not handled here fall through to the base list fragment.
                super.onClick(v);
                break;
        }

    }
}
