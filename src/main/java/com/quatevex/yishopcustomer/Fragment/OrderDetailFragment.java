/*
 * Shows one order as a list of typed rows, with a bottom bar of operate text and order buttons.
 * initRecyclerView reads the order id from the intent and requests the order. onDataLoaded parses
 * the reply, keeps orderInfo and builds the rows. Then showButtons fills the bar. orderInfo is
 * shared by getCurrentOrderModel, showButtons and onClick, so each of them depends on a load
 * having succeeded. Events that can change the order reload it. Clicks this class does not handle
 * go on to OrderOperation.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.MultiItemAdapter;
import com.quatevex.yishopcustomer.Adapter.OrderDetailAdapter;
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
import com.quatevex.yishopcustomer.Util.ButtonListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.PickupCodeDialog;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情：状态、收货地址或自提点、店铺与商品（商品可申请售后）、金额、订单信息，底部为订单操作按钮。
 * 按钮沿用订单列表的操作（OrderOperation），操作成功后重新加载本单。
 */
public class OrderDetailFragment extends OrderOperation {
    @BindView(R.id.linearlayout_buttons)
    LinearLayout linearlayout_buttons;

    /**
     * Wraps the whole bottom bar, both the text line and the button row. showButtons hides it
     * unless one of them has content.
     */
    @BindView(R.id.fragment_order_detail_button_layout)
    LinearLayout mButtonLayout;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    /**
     * Read once from the intent and sent as the "id" parameter on every reload.
     */
    private String orderId;
    /**
     * Replaced on each successful load and null before the first one. The button handlers read the
     * current order from it.
     */
    private OrderInfoModel orderInfo;

    /**
     * Opens the detail of one order in ShellActivity; type is kept for the callers' signature
     * (0: a normal order).
     */
    public static void start(Context context, String orderId, int type) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderDetailFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), type);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        MultiItemAdapter adapter = new OrderDetailAdapter();
        // Row clicks from the adapter come back to this fragment's onClick.
        adapter.onClickListener = this;
        return adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // One order is shown whole, so there is no paging.
        return false;
    }

    @Override
    protected void initRecyclerView() {
        getActivity().setTitle("订单详情");
        // The id has to be set before refreshData below, which sends it.
        orderId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        super.initRecyclerView();
        refreshData();
    }

    @Override
    public void refreshData() {
        // Each call reloads the whole order. The rows and bottom bar are rebuilt from the reply,
        // not patched.
        HttpRequest request = new HttpRequest(ApiUrls.API_ORDER_INFO, getRefreshRequestCode());
        request.add("id", orderId);
        addRequest(request);
    }

    @Override
    public void refreshList() {
        // A detail has no paging state to reset, so refreshing the list is the same as reloading
        // the order.
        refreshData();
    }

    /**
     * Buy again from the detail asks for the order's store (position 0 stands for this order).
     */
    @Override
    protected com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel getCurrentOrderModel() {
        // Returns null until the first response has set orderInfo.
        if (orderInfo == null) {
            return null;
        }
        com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel model = new com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel();
        // Only the id, store and shop url are copied, which is what the buy-again path needs from
        // this order.
        model.order_id = orderInfo.order_id;
        model.store_id = orderInfo.store_id;
        model.shop_url = orderInfo.shop_url;
        return model;
    }

    /**
     * Rows in display order: status, a virtual or pickup order's code and a divider, address
     * (none for a virtual order) and a divider, the buyer information given at checkout (a
     * virtual goods order's) and a divider, shop title, goods, divider, totals, divider, then the
     * order info itself (last: the buttons' fallback reads it there).
     */
    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // Stored before the rows are built, because showButtons and later clicks read it.
                orderInfo = model.data.order_info;
                List<Object> rows = new ArrayList<>();
                OrderStatusModel statusModel = new OrderStatusModel();
                statusModel.order_status = orderInfo.order_status_format;
                rows.add(statusModel);
                // The code row appears when the order has a virtual code or a pickup point. Its
                // pickup flag is simply whether pickup is present.
                if (!StringUtil.isEmpty(orderInfo.virtual_code) || orderInfo.pickup != null) {
                    QrcodeModel qrcode = new QrcodeModel();
                    qrcode.order_sn = orderInfo.order_sn;
                    qrcode.virtual_code = orderInfo.virtual_code;
                    qrcode.validity_period = orderInfo.validity_period;
                    qrcode.pickup = orderInfo.pickup != null;
                    rows.add(qrcode);
                    rows.add(new DividerModel());
                }

                OrderAddressModel address = new OrderAddressModel();
                // An empty or "0" pickup_id means delivery. For example, region "A" and address
                // "B" give "A B". Any other pickup_id shows the pickup person and the pickup point
                // from orderInfo.pickup.
                if (StringUtil.isEmpty(orderInfo.pickup_id) || "0".equals(orderInfo.pickup_id)) {
                    address.consignee = orderInfo.consignee;
                    address.tel = orderInfo.tel;
                    address.address = orderInfo.region_name + " " + orderInfo.address;
                } else {
                    address.consignee = orderInfo.pickup_user_name;
                    address.tel = orderInfo.pickup_user_mobile;
                    if (!StringUtil.isEmpty(orderInfo.pickup_time)) {
                        address.pickupTime = "自提时间：" + orderInfo.pickup_time;
                    }
                    // The result has the form "<pickup_address> (自提点：<pickup_name>)". pickupTime
                    // is set only when pickup_time is non-empty.
                    address.address = orderInfo.pickup.pickup_address + " (自提点：" + orderInfo.pickup.pickup_name + ")";
                }
                // 虚拟商品订单不配送，没有收货地址
                if (orderInfo.buy_type != 7) {
                    // The address model is built for every order but added only when buy_type is
                    // not 7.
                    rows.add(address);
                    rows.add(new DividerModel());
                }
                // The checkout buyer information row needs order_data and a non-empty
                // user_information.
                if (orderInfo.order_data != null && !StringUtil.isEmpty(orderInfo.order_data.user_information)) {
                    rows.add(orderInfo.order_data);
                    rows.add(new DividerModel());
                }

                TitleModel title = new TitleModel();
                title.title = model.data.shop_name;
                rows.add(title);
                if (!StringUtil.isEmpty(orderInfo.goods_list)) {
                    // Goods models are added as rows directly. onClick later reads the same
                    // GoodsModel back from a row's extra info.
                    rows.addAll(orderInfo.goods_list);
                }
                // Two separators of different row types follow the goods: a checkout-style
                // divider, then the plain one.
                rows.add(new CheckoutDividerModel());
                rows.add(new DividerModel());

                TotalModel total = new TotalModel();
                // The formatted strings are for display. The raw amounts and pay_status below are
                // copied as well for the row's own checks.
                total.goods_amount_format = ViewUtils.formatPrice(orderInfo.goods_amount);
                total.shipping_fee_format = ViewUtils.formatPrice(orderInfo.shipping_fee);
                total.order_amount_format = ViewUtils.formatPrice(orderInfo.order_amount);
                total.surplus_format = ViewUtils.formatPrice(orderInfo.surplus);
                total.money_paid_format = ViewUtils.formatPrice(orderInfo.money_paid);
                total.order_amount = orderInfo.order_amount;
                total.surplus = orderInfo.surplus;
                total.money_paid = orderInfo.money_paid;
                total.pay_status = orderInfo.pay_status;
                // pay_status 1 labels the amount as paid (实付款); any other value labels it as still
                // to pay (需付款).
                total.pay_status_format = orderInfo.pay_status == 1 ? "实付款：" : "需付款：";
                rows.add(total);
                rows.add(new DividerModel());
                // The order info row goes last; the doc comment above notes the buttons' fallback
                // reads it there.
                rows.add(orderInfo);
                setListData(rows);

                // Called after orderInfo is set, since showButtons reads the delay, status and
                // button list from it.
                showButtons(model.data.operate_text);
            }
        }, true);
    }

    /**
     * The bottom bar: the operate text or the delayed-receipt note, and the order's buttons.
     */
    private void showButtons(String operateText) {
        // Everything is hidden first, so a reload that brings no text or buttons leaves no bar
        // from the previous load.
        mButtonLayout.setVisibility(View.GONE);
        tvOrderStatus.setVisibility(View.GONE);
        linearlayout_buttons.setVisibility(View.GONE);
        // The operate text takes precedence. The delay note shows only without it, and only when
        // delay_days is non-zero and order_status is 0.
        if (!StringUtil.isEmpty(operateText)) {
            tvOrderStatus.setText(operateText);
            tvOrderStatus.setVisibility(View.VISIBLE);
            mButtonLayout.setVisibility(View.VISIBLE);
        } else if (orderInfo.delay_days != 0 && orderInfo.order_status == 0) {
            // The string resource is formatted with delay_days; for example 3 fills in the number
            // of days the receipt was delayed by.
            tvOrderStatus.setText(String.format(getString(R.string.OrderReceiveDelay), orderInfo.delay_days));
            tvOrderStatus.setVisibility(View.VISIBLE);
            mButtonLayout.setVisibility(View.VISIBLE);
        }
        // Cleared before adding, so repeated loads do not stack buttons.
        linearlayout_buttons.removeAllViews();
        // With no buttons, the bar may still be visible for the text set above.
        if (StringUtil.isEmpty(orderInfo.button_list)) {
            return;
        }
        mButtonLayout.setVisibility(View.VISIBLE);
        linearlayout_buttons.setVisibility(View.VISIBLE);
        // Five or more buttons get a "more" entry at index 0, so five buttons become six with
        // "more" first. This changes orderInfo.button_list itself. Each call follows a fresh
        // parse, so the entry is not added twice.
        if (orderInfo.button_list.size() >= 5) {
            com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel.ButtonBean more = new com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel.ButtonBean();
            more.code = "more_button";
            more.name = getString(R.string.more);
            orderInfo.button_list.add(0, more);
        }
        ButtonListUtils.addButtons(getContext(), orderInfo.button_list, new TextViewAdder(linearlayout_buttons) {
            @Override
            public void addSubtitle(TextView textView) {
                // Subtitles are disabled so they do not take clicks.
                textView.setEnabled(false);
                container.addView(textView);
            }

            @Override
            public void addTextView(TextView textView) {
                super.addTextView(textView);
                // Position 0 stands for this order (getCurrentOrderModel); the id rides as the
                // extra info that OrderOperation reads.
                StringUtil.setPosition(textView, 0);
                // Integer.parseInt requires order_id to be a plain decimal number here, such as
                // "1024".
                StringUtil.setExtraInfo(textView, Integer.parseInt(orderInfo.order_id));
                // These clicks reach onClick and, having no matching row type, fall through to
                // OrderOperation.
                textView.setOnClickListener(OrderDetailFragment.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_ORDER_GOODS:
                // A goods row carries its goods id as the position.
                Intent intent = new Intent(getActivity(), GoodsActivity.class);
                // The goods id is passed to GoodsActivity as a string extra.
                intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), String.valueOf(StringUtil.getPosition(v)));
                startActivity(intent);
                break;
            case VIEW_TYPE_AFTER_SERVICE:
            case VIEW_TYPE_REFUND: {
                // After-sale and refund share one screen. The row's GoodsModel supplies the
                // record, goods and sku ids, and the order id comes from orderInfo.
                GoodsModel goods = ViewUtils.getExtraInfo(v, GoodsModel.class);
                AfterSaleFragment.start(getContext(), orderInfo.order_id, goods.record_id, goods.goods_id, goods.sku_id);
                break;
            }
            case VIEW_TYPE_BACK_DETAIL: {
                GoodsModel goods = ViewUtils.getExtraInfo(v, GoodsModel.class);
                BackDetailFragment.start(getContext(), goods.back_id, false);
                break;
            }
            case VIEW_TYPE_COMMENT:
                // The review is opened with this order's id and its shop id.
                openReview(orderInfo.order_id, orderInfo.shop_id);
                break;
            case VIEW_TYPE_CHECK_PICKUP_CODE:
                // The pickup code dialog is given the order serial number.
                new PickupCodeDialog(getContext(), orderInfo.order_sn).show();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // Any of these four events may change this order, so it is reloaded whole. Other events go
        // to the parent.
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_REFRESH_ORDER_LIST:
            case EVENT_REFRESH_BACK_DETAIL:
            case EVENT_COMPLAINT_REFRESH:
            case EVENT_ORDER_CHANGE_ADDRESS:
                refreshData();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }
}
