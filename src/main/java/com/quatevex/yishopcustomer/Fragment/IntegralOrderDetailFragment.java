/*
 * Shows one points-exchange order as a multi-type list with a row of action buttons. It reuses the
 * list fragment's flow: the inherited initRecyclerView calls the overridden refreshData, which
 * requests the detail endpoint for orderId. onDataLoaded turns the parsed response into list rows,
 * stores orderInfo and sets up the status text and buttons. Button clicks come back to onClick
 * here, and bus events either reload the order or close the screen. orderInfo is shared with
 * openPickupMap and the button callbacks, so those assume a load has succeeded.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.GoodsIntegralActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.MultiItemAdapter;
import com.quatevex.yishopcustomer.Adapter.OrderDetailAdapter3;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutDividerModel;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.Model;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderAddressModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.QrcodeModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.TitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.TotalModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ButtonListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.callback.TextViewAdder;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits the list fragment's order operations and URLs; only the request, the adapter, the row
 * building and the event handling differ.
 */
public class IntegralOrderDetailFragment extends IntegralOrderListFragment {
    @BindView(R.id.linearlayout_buttons)
    LinearLayout linearlayout_buttons;

    @BindView(R.id.fragment_order_detail_button_layout)
    LinearLayout mButtonLayout;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    /**
     * Set from each successful response and null before the first one, so openPickupMap and the
     * button callbacks depend on a completed load.
     */
    OrderInfoModel orderInfo;

    /**
     * Read from the launching intent in initRecyclerView and sent as "id" on every refresh.
     */
    private String orderId;
    /**
     * Opens this fragment inside ShellActivity with the menu enabled. The fragment is named by a
     * string literal, so renaming the class does not update this extra.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "IntegralOrderDetailFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    /**
     * Here the clicked id is a goods id. Tapping a goods row opens the exchange goods page with
     * the integral flag set, rather than opening a detail screen as the parent does.
     */
    @Override
    public void openOrderDetail(String goodsId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), true);
        intent.setClass(getActivity(), GoodsIntegralActivity.class);
        startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        MultiItemAdapter adapter = new OrderDetailAdapter3();
        adapter.onClickListener = this;
        return adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * orderId must be read before super.initRecyclerView, because the parent's initRecyclerView
     * calls refreshData, which sends orderId.
     */
    @Override
    protected void initRecyclerView() {
        getActivity().setTitle("兑换详情");
        orderId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        super.initRecyclerView();
    }

    /**
     * Replaces the paged list request with a single request for this order id, plus is_exchange
     * set to 1.
     */
    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.INTEGRAL_ORDER_DETAIL_URL, getRefreshRequestCode());

        request.add("id", orderId);
        request.add("is_exchange", 1);
        addRequest(request);
    }

    /**
     * Uses the loaded order's pickup point instead of looking up an item by position, so position
     * is ignored.
     */
    @Override
    public void openPickupMap(int position) {
        openMap(orderInfo.pickup_id);
    }

    /**
     * Rows are added in a fixed order: status, code, divider, address, divider, title, at most one
     * goods row, two dividers, totals, divider and finally the order object itself. The same
     * DividerModel instance is added several times.
     */
    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                orderInfo = model.data.order_info;
                List<Object> deliveryList = new ArrayList<>();
                DividerModel dividerModel = new DividerModel();
                CheckoutDividerModel checkoutDividerModel = new CheckoutDividerModel();
                OrderStatusModel orderStatusModel = new OrderStatusModel();
                orderStatusModel.order_status = orderInfo.order_status_format;
                deliveryList.add(orderStatusModel);

                QrcodeModel qrcodeModel = new QrcodeModel();
                // The order serial number is what the code row displays.
                qrcodeModel.virtual_code = orderInfo.order_sn;
                deliveryList.add(qrcodeModel);
                deliveryList.add(dividerModel);
                OrderAddressModel orderAddressModel = new OrderAddressModel();
                // An empty or "0" pickup_id means delivery, so the consignee and shipping address
                // are shown. Otherwise the pickup contact and pickup point details are used, and
                // orderInfo.pickup must be present.
                if (StringUtil.isEmpty(orderInfo.pickup_id) || "0".equals(orderInfo.pickup_id)) {
                    orderAddressModel.consignee = orderInfo.consignee;
                    orderAddressModel.tel = orderInfo.tel;
                    orderAddressModel.address = orderInfo.region_name + " " + orderInfo.address;
                } else {
                    orderAddressModel.consignee = orderInfo.pickup_user_name;
                    orderAddressModel.tel = orderInfo.pickup_user_mobile;
                    // pickupTime stays unset when the order has no pickup time.
                    if (!StringUtil.isEmpty(orderInfo.pickup_time)) {
                        orderAddressModel.pickupTime = "自提时间：" + orderInfo.pickup_time;
                    }
                    orderAddressModel.address = orderInfo.region_name + " " + orderInfo.pickup.pickup_address + " (自提点：" + orderInfo.pickup.pickup_name + "，自提点联系方式：" + orderInfo.pickup.pickup_tel + ")";
                }

                deliveryList.add(orderAddressModel);
                deliveryList.add(dividerModel);
                TitleModel titleModel = new TitleModel();
                titleModel.title = "兑换单商品";
                deliveryList.add(titleModel);
                // Only the first goods entry is shown. goods_points is rewritten in place on the
                // parsed model, e.g. "100" becomes "100" + the points word, then gets " + " and the
                // formatted price when exchange_price > 0.
                if (!StringUtil.isEmpty(orderInfo.goods_list)) {
                    orderInfo.goods_list.get(0).goods_points = orderInfo.goods_list.get(0).goods_points + AppState.getInstance().integralName;
                    if (orderInfo.goods_list.get(0).exchange_price > 0) {
                        orderInfo.goods_list.get(0).goods_points = orderInfo.goods_list.get(0).goods_points + " + " + ViewUtils.formatPrice(String.valueOf(orderInfo.goods_list.get(0).exchange_price));
                    }
                    deliveryList.add(orderInfo.goods_list.get(0));
                } else if (! StringUtil.isEmpty(orderInfo.delivery_list)) {
                    OrderInfoModel.GoodsListBean goodsListBean = new OrderInfoModel.GoodsListBean();
                    if (!StringUtil.isEmpty(orderInfo.delivery_list.get(0).goods_list)) {
                        GoodsModel goodsModel = orderInfo.delivery_list.get(0).goods_list.get(0);
                        goodsListBean.goods_points = goodsModel.goods_points + AppState.getInstance().integralName;
                        if (goodsModel.exchange_price > 0) {
                            goodsListBean.goods_points = goodsListBean.goods_points + " + " + ViewUtils.formatPrice(String.valueOf(goodsModel.exchange_price));
                        }
                        goodsListBean.goods_image = goodsModel.goods_image;
                        goodsListBean.goods_name = goodsModel.goods_name;
                        goodsListBean.goods_id = goodsModel.goods_id;
                        goodsListBean.order_goods_number = goodsModel.delivery_number;
                        deliveryList.add(goodsListBean);
                    }
                }
                deliveryList.add(checkoutDividerModel);
                deliveryList.add(dividerModel);
                TotalModel totalModel = new TotalModel();
                // The money fields are filled only when order_amount parses to a non-zero value.
                // For example, "0.00" gives 0 and leaves them unset, while a non-numeric string
                // makes Float.parseFloat throw.
                totalModel.order_point_format = orderInfo.order_points + AppState.getInstance().integralName;
                if (!StringUtil.isEmpty(orderInfo.order_amount) && Float.parseFloat(orderInfo.order_amount) != 0) {
                    totalModel.order_amount_format = ViewUtils.formatPrice(orderInfo.order_amount);
                    totalModel.surplus_format = ViewUtils.formatPrice(orderInfo.surplus);
                    totalModel.money_paid_format = ViewUtils.formatPrice(orderInfo.money_paid);
                }
                deliveryList.add(totalModel);
                deliveryList.add(dividerModel);
                deliveryList.add(orderInfo);
                setListData(deliveryList);

                // All three views are hidden first so that a reload which drops the status text or
                // the buttons does not leave the old ones visible.
                mButtonLayout.setVisibility(View.GONE);
                tvOrderStatus.setVisibility(View.GONE);
                linearlayout_buttons.setVisibility(View.GONE);
                // operate_text takes precedence. The receive-delay message appears only without
                // it, and only when delay_days is non-zero and order_status is 0.
                if (!StringUtil.isEmpty(model.data.operate_text)) {
                    tvOrderStatus.setText(model.data.operate_text);
                    tvOrderStatus.setVisibility(View.VISIBLE);
                    mButtonLayout.setVisibility(View.VISIBLE);
                } else {
                    if (orderInfo.delay_days != 0 && orderInfo.order_status == 0) {
                        tvOrderStatus.setText(String.format(getString(R.string.OrderReceiveDelay), orderInfo.delay_days));
                        tvOrderStatus.setVisibility(View.VISIBLE);
                        mButtonLayout.setVisibility(View.VISIBLE);
                    }
                }

                // The container is emptied before buttons are added, so repeated loads do not
                // stack them.
                if (! StringUtil.isEmpty(orderInfo.button_list)) {
                    linearlayout_buttons.removeAllViews();
                    mButtonLayout.setVisibility(View.VISIBLE);
                    linearlayout_buttons.setVisibility(View.VISIBLE);

                    // Too many buttons: prepend a "more" entry
                    if (orderInfo.button_list.size() >= 5) {
                        // The list is changed in place; for example, five buttons become six with
                        // "more" first. Each load parses a fresh list, so the entry is not added
                        // twice.
                        com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel.ButtonBean buttonBean = new com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel.ButtonBean();
                        buttonBean.code = "more_button";
                        buttonBean.name = getString(R.string.more);
                        orderInfo.button_list.add(0,buttonBean);
                    }
                    ButtonListUtils.addButtons(getContext(), orderInfo.button_list, new TextViewAdder(linearlayout_buttons) {
                        @Override
                        public void addSubtitle(TextView textView) {
                            // Subtitles are added disabled and get no click listener, so they
                            // trigger no action.
                            textView.setEnabled(false);
                            container.addView(textView);
                        }

                        @Override
                        public void addTextView(TextView textView) {
                            super.addTextView(textView);
                            // Each action button carries the order id as extra info for the shared
                            // click handling, so order_id must parse as an int.
                            StringUtil.setExtraInfo(textView, Integer.parseInt(orderInfo.order_id));
                            textView.setOnClickListener(IntegralOrderDetailFragment.this);
                        }
                    });

                }
            }
        });
    }
    /**
     * A back-detail click broadcasts the integral after-sale event before closing. The list
     * fragment's onEvent handles that event by reloading from page 1.
     */
    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        if (viewType == ViewType.VIEW_TYPE_BACK_DETAIL) {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_INTEGRAL_AFTER_SALE.getValue()));
            dispatchCallbackFinish();
        }else {
            super.onClick(v);
        }
    }
    /**
     * Refresh events reload this order, and the after-sale event finishes the hosting activity.
     * Any other event goes to the list fragment, whose EVENT_REFRESH_ORDER_LIST branch resets
     * pageIndex and then calls this class's refreshData.
     */
    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_REFRESH_BACK_DETAIL:
            case EVENT_COMPLAINT_REFRESH:
            case EVENT_ORDER_CHANGE_ADDRESS:
                refreshData();
                break;
            case EVENT_INTEGRAL_AFTER_SALE:
                getActivity().finish();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }
}
