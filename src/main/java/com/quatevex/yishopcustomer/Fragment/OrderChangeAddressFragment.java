/*
 * Shows the change-address screen for one order and submits either a new delivery address or new
 * pickup details (pickup point, time and consignee). initRecyclerView reads the order id, order
 * type and optional store URL from the launching intent, then refreshData loads the order;
 * onDataLoaded turns the reply into rows, either the old address plus selectable addresses, or a
 * single OrderInfoBean whose row index is kept in orderInfoPosition. Clicks open pickers with
 * startActivityForResult, and onActivityResult, the HTTP_TIME and consignee responses and onEvent
 * edit that OrderInfoBean in place and redraw its row. Submitting first shows a confirm dialog,
 * and only its confirmation sends the POST. Type 2 switches to the integral endpoints and type 3
 * adds is_gift=1 to every request.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.OrderChangeAddressAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Address.AddressModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ConsigneeModel;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderChangeAddressModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.ViewModel.Order.ChangeAddressOld;
import com.quatevex.yishopcustomer.ViewModel.Order.ConsigneeChangeInfo;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderChangeAddressFragment extends CommonSimpleListFragment {

    /**
     * Payload of the last load, set in onDataLoaded; requests read the order and shop ids from it,
     * and its pickup_user_list is replaced by each consignee-list reply so applyPickupResult can
     * index it.
     */
    OrderChangeAddressModel.DataBean data;

    /**
     * Built in createAdapter; its items are the rows from onDataLoaded, mixing a notice, models
     * and at most one OrderInfoBean.
     */
    OrderChangeAddressAdapter adapter;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set in onDataLoaded from the order's pickup_id; picks which fields submitAddressChange posts
     * and which confirm text is shown.
     */
    boolean pickupMode = false;
    /**
     * Optional; when non-empty it replaces the default host for every request and is passed on to
     * each picker.
     */
    String storeUrl;
    String orderId;
    /**
     * Only set in pickup mode, where the rows are notice, divider and order info, so it ends up as
     * 2.
     */
    int orderInfoPosition;

    // 订单类型：2 积分订单，3 赠品订单
    int type;

    /**
     * The type argument ("pickup_time" or "pickup_user") shadows the order-type field, and
     * requestCode decides which case of handleResponseSucceed handles the reply.
     */
    private void requestPickupList(String type, int requestCode, String pickupId) {
        String url = ViewUtils.getBaseUrl();

        if (!StringUtil.isEmpty(storeUrl)) {
            url = storeUrl;
        }

        String pickupUrl = url + "/user/order/get-pickup-list.html";
        // this.type is the order type, not the parameter; integral orders use their own
        // pickup-list path.
        if (this.type == 2) {
            pickupUrl = url + "/user/integral/get-pickup-list.html";
        }

        HttpRequest httpRequest = new HttpRequest(pickupUrl, requestCode);
        httpRequest.setAjax(true);
        httpRequest.add("type", type);
        httpRequest.add("order_id", data.order_info.order_id);
        httpRequest.add("shop_id", data.order_info.shop_id);
        // pickupId is passed in rather than read from data, because after the user picks another
        // point the new id must be queried.
        httpRequest.add("pickup_id", pickupId);

        if (this.type == 3) { //赠品订单
            httpRequest.add("is_gift", "1");
        }

        addRequest(httpRequest);
    }

    /**
     * Reached only after the dialog opened from the submit button is confirmed; the arguments are
     * ignored.
     */
    @Override
    public void onConfirmDialogConfirmed(int type, int which, int extra) {
        submitAddressChange();
    }

    /**
     * Returns the id of the first address row marked "1", or null when none is checked.
     */
    private String getCheckedAddressId() {
        String address_id = null;
        for (Object o : adapter.getData()) {
            if (o instanceof AddressModel) {
                AddressModel model = (AddressModel) o;
                if (model.checked.equals("1")) {
                    address_id = model.address_id;
                    break;
                }
            }
        }
        return address_id;
    }

    @Override
    protected void handleResponseSucceed(int what, final String jsonString) {
        // what is the code the request was built with, so each request type maps to its own case.
        HttpRequestType type = HttpRequestType.fromCode(what);
        switch (type) {
            // The change event is posted before this screen closes, so other screens showing the
            // order can reload.
            case HTTP_SUBMIT: {
                ResponseParser.parse(jsonString, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        // 通知订单地址已修改
                        EventBus.getDefault().post(new EventMessage(
                                EventType.EVENT_ORDER_CHANGE_ADDRESS.getValue()
                        ));

                        showToast(model.message);
                        dispatchCallbackFinish();
                    }
                }, true);

                break;
            }

            // Fills the available times into the order info row in place; afterChangePickup is
            // cleared because times for the current pickup point have now arrived.
            case HTTP_TIME: {
                ResponseParser.parse(jsonString, OrderChangeAddressModel.class, new ResponseParser.ResponseCallback<OrderChangeAddressModel>() {
                    @Override
                    public void onSuccess(OrderChangeAddressModel model) {
                        OrderChangeAddressModel.OrderInfoBean orderInfo = (OrderChangeAddressModel.OrderInfoBean) adapter.getItem(orderInfoPosition);
                        orderInfo.best_pickup_time = model.data.best_pickup_time;
                        orderInfo.is_show_more = model.data.is_show_more;
                        orderInfo.afterChangePickup = false;

                        adapter.notifyItemChanged(orderInfoPosition);
                    }
                });

                break;
            }

            // The list is saved in data before the picker opens, so the item_position it returns
            // indexes the same list.
            case HTTP_CHANGE_CONSIGNEE: {
                ResponseParser.parse(jsonString, OrderChangeAddressModel.class, new ResponseParser.ResponseCallback<OrderChangeAddressModel>() {
                    @Override
                    public void onSuccess(OrderChangeAddressModel model) {
                        data.pickup_user_list = model.data.pickup_user_list;
                        openConsigneeList(model.data.pickup_user_list);
                    }
                });

                break;
            }

            default: {
                super.handleResponseSucceed(what, jsonString);
                break;
            }
        }
    }

    /**
     * Does nothing while no times are loaded, for example right after the pickup point changed;
     * the saved indexes let the picker reopen on the last choice, and its result comes back as
     * REQUEST_CODE_BEST_TIME.
     */
    private void startBestTimePicker() {
        OrderChangeAddressModel.OrderInfoBean orderInfoBean = (OrderChangeAddressModel.OrderInfoBean) adapter.getItem(orderInfoPosition);

        if (StringUtil.isEmpty(orderInfoBean.best_pickup_time)) {
            return;
        }

        Intent intent = BestTimeFragment.createIntent(
                getContext(),
                orderInfoBean.best_pickup_time,
                orderInfoBean.bestTimeLeftIndex,
                orderInfoBean.bestTimeRightIndex,
                orderInfoBean.is_show_more,
                orderInfoBean.shop_id,
                orderInfoBean.pickup_id,
                orderInfoBean.bestTimeMiddleIndex
        );

        putCommonExtras(intent);

        startActivityForResult(intent, RequestCode.REQUEST_CODE_BEST_TIME.getValue());
    }

    private void openConsigneeList(ArrayList<ConsigneeModel> model) {
        OrderChangeAddressModel.OrderInfoBean orderInfoBean = (OrderChangeAddressModel.OrderInfoBean) adapter.getItem(orderInfoPosition);

        // Shares REQUEST_PICK with the pickup point picker; the isConsigneeList extra is what
        // applyPickupResult uses to tell the two results apart.
        Intent intent = PickUpFragment.createIntent(getContext(), data.order_info.shop_id);
        intent.putExtra("isConsigneeList", true);
        intent.putExtra(RequestKey.KEY_PICKUP_ID.getValue(), orderInfoBean.pickup_user_id);
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderInfoBean.order_id);
        intent.putParcelableArrayListExtra(RequestKey.KEY_PICKUP_LIST.getValue(), model);

        putCommonExtras(intent);

        startActivityForResult(intent, RequestCode.REQUEST_PICK.getValue());
    }

    /**
     * Launches ShellActivity, which hosts this fragment by the name given; storeUrl is added only
     * when non-empty, and initRecyclerView reads these extras back.
     */
    public static void start(Context context, String orderId, int type, String storeUrl) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderChangeAddressFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), type);

        if (!StringUtil.isEmpty(storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }

        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new OrderChangeAddressAdapter();
        // The adapter forwards item clicks to this fragment's onClick.
        adapter.onClickListener = this;
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        getActivity().setTitle("修改地址");

        // These must be read before refreshData, which uses all three; a missing type gives 1, so
        // the plain endpoint without is_gift is used.
        this.type = getActivity().getIntent().getIntExtra(RequestKey.KEY_TYPE.getValue(), 1);
        this.orderId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        this.storeUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());

        tvSubmit.setBackground(DrawableManager.getInstance().createEnabledSelector());
        ViewUtils.setViewType(tvSubmit, ViewType.VIEW_TYPE_SUBMIT);
        tvSubmit.setOnClickListener(this);

        refreshData();
    }

    @Override
    protected void onDataLoaded(String response) {
        // 解析
        ResponseParser.parse(response, OrderChangeAddressModel.class, new ResponseParser.ResponseCallback<OrderChangeAddressModel>() {
            @Override
            public void onSuccess(OrderChangeAddressModel model) {
                data = model.data;

                List list = new ArrayList();

                // The notice is always row 0, in both layouts.
                list.add(Html.fromHtml("<font color='" + AppState.getInstance().getPrimaryColor() + "'>付款后只能修改一次，</font> 且会影响物流时效，因油费变化、物流配送等原因可能会导致修改地址失败，请您谅解。"));

                // An empty or "0" pickup_id marks a delivery order.
                if (StringUtil.isEmpty(data.order_info.pickup_id) || "0".equals(data.order_info.pickup_id)) { //非上门自提订单
                    pickupMode = false;
                    // The second argument says whether another address may be added: 3 saved with
                    // a limit of 5 gives true, 5 with 5 gives false.
                    list.add(new ChangeAddressOld(
                            data.order_info.consignee + "，" + data.order_info.tel + "，" + data.order_info.region_name + data.order_info.address,
                            data.have_address < data.user_address_limit_count
                    ));

                    for (AddressModel addressModel : data.list) {
                        // For example region "A", detail "B" and house "12" give "AB 12"; an empty
                        // house adds nothing.
                        addressModel.address_name = addressModel.region_code_format + addressModel.address_detail;

                        if (!StringUtil.isEmpty(addressModel.address_house)) {
                            addressModel.address_name += " " + addressModel.address_house;
                        }

                        list.add(addressModel);
                    }

                } else { //上门自提订单
                    pickupMode = true;

                    list.add(new DividerModel());

                    // A non-empty top-level pickup_name overrides the one inside order_info before
                    // the row is shown.
                    if (!StringUtil.isEmpty(data.pickup_name)) {
                        data.order_info.pickup_name = data.pickup_name;
                    }

                    list.add(data.order_info);

                    // Rows are notice (0), divider (1) and order info (2), so size 3 minus 1 gives
                    // 2.
                    orderInfoPosition = list.size() - 1; //订单信息的position
                    requestPickupList("pickup_time", HttpRequestType.HTTP_TIME.getCode(), data.order_info.pickup_id);
                }

                setListData(list);
            }
        });
    }

    /**
     * 提交修改地址或者自提点/自提时间
     */
    private void submitAddressChange() {
        // Same endpoint as refreshData, sent here as POST with the chosen values.
        String url = ApiUrls.API_ORDER_CHANGE_ADDRESS;
        if (type == 2) { //积分订单
            url = ApiUrls.API_INTEGRAL_ORDER_CHANGE_ADDRESS;
        }

        HttpRequest httpRequest = new HttpRequest(
                NavListUtils.replaceHost(url, storeUrl),
                HttpRequestType.HTTP_SUBMIT.getCode(),
                RequestMethod.POST);

        httpRequest.setAjax(true);
        httpRequest.add("id", orderId);

        if (type == 3) { // 赠品订单
            httpRequest.add("is_gift", "1");
        }

        if (pickupMode) { //提交自提选择
            OrderChangeAddressModel.OrderInfoBean orderInfo = (OrderChangeAddressModel.OrderInfoBean) adapter.getItem(orderInfoPosition);

            // A time is required only when times were offered: a non-empty best_pickup_time with
            // an empty pickup_time shows a toast and sends nothing.
            if (!StringUtil.isEmpty(orderInfo.best_pickup_time) && StringUtil.isEmpty(orderInfo.pickup_time)) {
                showToast("请选择自提时间！");
                return;
            }

            httpRequest.add("data[shop_id]", orderInfo.shop_id);
            httpRequest.add("data[pickup_id]", orderInfo.pickup_id);
            httpRequest.add("data[pickup_name]", orderInfo.pickup_name);
            // Name and mobile are joined with a full-width comma into one field.
            httpRequest.add("data[pickup_user]", orderInfo.pickup_user_name + "，" + orderInfo.pickup_user_mobile);
            httpRequest.add("data[pickup_user_id]", orderInfo.pickup_user_id);
            httpRequest.add("data[pickup_time]", orderInfo.pickup_time);
        } else { //提交收货地址
            // May be null when no address row is checked; it is still added.
            String addressId = getCheckedAddressId();

            httpRequest.add("address_id", addressId);
        }

        addRequest(httpRequest);
    }

    /**
     * Its result arrives as REQUEST_PICK without the isConsigneeList flag, so applyPickupResult
     * treats it as a new pickup point.
     */
    public void openPickupSelector() {
        OrderChangeAddressModel.OrderInfoBean orderInfo = (OrderChangeAddressModel.OrderInfoBean) adapter.getItem(orderInfoPosition);

        Intent intent = CheckoutPickupFragment.createIntent(getContext());
        intent.putExtra(RequestKey.KEY_PICKUP_ID.getValue(), orderInfo.pickup_id);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), data.order_info.shop_id);
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), data.order_info.order_id);

        putCommonExtras(intent);

        startActivityForResult(intent, RequestCode.REQUEST_PICK.getValue());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers leave the current choices untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_BEST_TIME: {
                applyBestTimeResult(data);
                break;
            }

            case REQUEST_PICK: {
                applyPickupResult(data);
                break;
            }

            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    /**
     * Missing indexes read as -1, the same value used when the picker state is reset.
     */
    private void applyBestTimeResult(Intent data) {
        String bestPickupTime = data.getStringExtra(RequestKey.KEY_BEST_TIME.getValue());
        int leftIndex = data.getIntExtra(RequestKey.KEY_LEFT_INDEX.getValue(), -1);
        int rightIndex = data.getIntExtra(RequestKey.KEY_RIGHT_INDEX.getValue(), -1);
        int middleIndex = data.getIntExtra(RequestKey.KEY_MIDDLE_INDEX.getValue(), -1);

        OrderChangeAddressModel.OrderInfoBean orderInfo = (OrderChangeAddressModel.OrderInfoBean) adapter.getItem(orderInfoPosition);
        orderInfo.pickup_time = bestPickupTime;
        orderInfo.bestTimeLeftIndex = leftIndex;
        orderInfo.bestTimeRightIndex = rightIndex;
        orderInfo.bestTimeMiddleIndex = middleIndex;

        adapter.notifyItemChanged(orderInfoPosition);
    }

    private void applyPickupResult(Intent data) {
        // Missing item_position reads as 0. It is used as an index into data.pickup_user_list from
        // the last consignee list fetch.
        int itemPosition = data.getIntExtra("item_position", 0);
        boolean isConsigneeList = data.getBooleanExtra("isConsigneeList", false);
        OrderChangeAddressModel.OrderInfoBean orderInfo = (OrderChangeAddressModel.OrderInfoBean) adapter.getItem(orderInfoPosition);

        if (isConsigneeList) { //收货人列表
            orderInfo.pickup_user_id = this.data.pickup_user_list.get(itemPosition).consignee_id;
            orderInfo.pickup_user_name = this.data.pickup_user_list.get(itemPosition).consignee_name;
            orderInfo.pickup_user_mobile = this.data.pickup_user_list.get(itemPosition).consignee_tel;
        } else { //自提点列表
            // A new pickup point invalidates the old time: pickup_time, best_pickup_time and the
            // indexes are reset and times are fetched again, and until that reply arrives
            // startBestTimePicker does nothing.
            PickUpModel pickUpModel = data.getParcelableExtra("pickup_data");
            orderInfo.pickup_id = pickUpModel.pickup_id;
            orderInfo.pickup_name = pickUpModel.pickup_name;
            orderInfo.pickup_time = "";
            orderInfo.afterChangePickup = true; //重置重新更改自提点标记

            orderInfo.best_pickup_time = null; //重置
            orderInfo.bestTimeLeftIndex = -1;
            orderInfo.bestTimeRightIndex = -1;
            orderInfo.bestTimeMiddleIndex = -1;

            //请求自提时间列表
            requestPickupList("pickup_time", HttpRequestType.HTTP_TIME.getCode(), pickUpModel.pickup_id);
        }

        adapter.notifyItemChanged(orderInfoPosition);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within ViewUtils' short interval are dropped.
        if (ViewUtils.isFastClick()) return;

        ViewType viewType = ViewUtils.getViewType(v);

        switch (viewType) {
            case VIEW_TYPE_CHECKBOX: { //选择收货地址
                AddressModel addressModel = ViewUtils.getExtraInfo(v, AddressModel.class);

                // Tapping the address that is already checked changes nothing.
                if ("1".equals(addressModel.checked)) return;

                // Matching by address_id marks the tapped address "1" and every other address "0",
                // then the whole list is redrawn.
                for (Object o : adapter.getData()) {
                    if (o instanceof AddressModel) {
                        AddressModel item = (AddressModel) o;

                        if (addressModel.address_id.equals(item.address_id)) {
                            item.checked = "1";
                        } else {
                            item.checked = "0";
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                break;
            }

            case VIEW_TYPE_PICK_UP: { //选择自提点
                openPickupSelector();
                break;
            }

            case VIEW_TYPE_ADD: {
                // No result is awaited here; the list reloads when onEvent receives
                // EVENT_ADD_ADDRESS.
                AddressFragment.start(getContext(), null);

                break;
            }

            case VIEW_TYPE_PICK_TIME: { //自提时间列表
                startBestTimePicker();
                break;
            }

            case VIEW_TYPE_CONSIGNEE: { //多收货人
                // The consignee list is fetched fresh on each tap, and its reply opens the picker.
                OrderChangeAddressModel.OrderInfoBean orderInfoBean = (OrderChangeAddressModel.OrderInfoBean) adapter.getItem(orderInfoPosition);
                //请求收货人列表
                requestPickupList("pickup_user", HttpRequestType.HTTP_CHANGE_CONSIGNEE.getCode(), orderInfoBean.pickup_id);
                break;
            }

            case VIEW_TYPE_SUBMIT: {

                if (pickupMode) { //提交自提信息
                    // The submit only happens after confirmation, in onConfirmDialogConfirmed; the
                    // dialog text depends on the mode.
                    showConfirmDialog(R.string.orderChangePickupConfirm);
                } else {
                    showConfirmDialog(R.string.orderChangeAddressConfirm);
                }

                break;
            }

            default: {
                super.onClick(v);
                break;
            }
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        switch (EventType.fromValue(message.getType())) {
            case EVENT_ADD_ADDRESS: {
                refreshData();
                break;
            }

            case EVENT_MULTISTORE_ADD_CONSIGNEE: {
                // Only an edit to the consignee currently chosen is applied; a deleted consignee
                // keeps its name and mobile but loses its id, and bad JSON is caught and logged.
                if (StringUtil.isEmpty(message.getMessage())) return;

                try {
                    OrderChangeAddressModel.OrderInfoBean orderInfoBean = (OrderChangeAddressModel.OrderInfoBean) adapter.getItem(orderInfoPosition);
                    ConsigneeChangeInfo model = JsonUtils.fromJson(message.getMessage(), ConsigneeChangeInfo.class);

                    if (StringUtil.isEmpty(model.consignee_id) || !model.consignee_id.equals(orderInfoBean.pickup_user_id)) {
                        return;
                    } else {
                        orderInfoBean.pickup_user_id = model.consignee_id;
                        orderInfoBean.pickup_user_name = model.consignee_name;
                        orderInfoBean.pickup_user_mobile = model.consignee_tel;

                        if (model.is_delete) { //已删除状态
                            orderInfoBean.pickup_user_id = "";
                        }

                        adapter.notifyItemChanged(orderInfoPosition);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            default: {
                super.onEvent(message);
                break;
            }
        }
    }

    /**
     * Every picker opened from here gets the store URL, the integral flag for type 2 and
     * change_address=true.
     */
    protected Intent putCommonExtras(Intent intent) {
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);

        if (type == 2) {
            intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), true);
        }

        intent.putExtra("change_address", true);

        return intent;
    }

    /**
     * Called on start and after an address is added; rebuilds all rows, so pickup choices made so
     * far are replaced by the server's values.
     */
    @Override
    public void refreshData() {
        String url = ApiUrls.API_ORDER_CHANGE_ADDRESS;
        if (type == 2) { //积分订单
            url = ApiUrls.API_INTEGRAL_ORDER_CHANGE_ADDRESS;
        }

        HttpRequest httpRequest = new HttpRequest(NavListUtils.replaceHost(url, storeUrl),
                getRefreshRequestCode()
        );

        httpRequest.add("id", orderId);

        if (type == 3) { // 赠品订单
            httpRequest.add("is_gift", "1");
        }

        addRequest(httpRequest);
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Returns false, switching off the superclass's refresh.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_change_address;
    }
}
