/*
 * Runs a keyword search over the customer's orders for one of three list kinds, chosen by the
 * launching intent's "params_type" extra, and turns each page of results into a flat list of typed
 * rows for the adapter. startSearch and refreshData send the list request, and onDataLoaded parses
 * the reply into header, goods, gift, pickup, total, status and divider rows for each order. Row
 * taps come back through onClick, which opens other screens or starts the cancel, delete and
 * confirm requests. handleResponseSucceed handles those replies and reloads from page one. The ids
 * for delete and confirm are held in fields between the tap and the confirm-dialog callback.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.MapActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.OrderListAdapter2;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.CancelOrderModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GiftsListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.Model;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.PickupModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.TotalModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ListDialog;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.callback.CancellableAction;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderFreeSearchFragment extends CommonSimpleListFragment {
    /**
     * Value 1 selects the dine-in URLs and title and value 2 selects the gift URL, gift search
     * parameters and hint, and also suppresses pickup rows. Any other value uses the free-purchase
     * list URL. The value is also handed to the adapter as listMode and to the order detail
     * screen.
     */
    public int listType = 0;
    @BindView(R.id.fragment_order_list_operate_layout)
    View fragment_order_list_operate_layout;
    @BindView(R.id.activity_root_tabWrapperLinearLayout)
    View activity_root_tabWrapperLinearLayout;
    @BindView(R.id.img_back)
    View img_back;
    @BindView(R.id.root_view)
    View root_view;
    @BindView(R.id.fragment_order_list_search_input)
    EditText mOrderListSearchInput;
    @BindView(R.id.tv_search)
    TextView mOrderListSearchButton;

    /**
     * Copied from the input only in startSearch, so refreshes from paging or events reuse the last
     * submitted keyword, not whatever is currently typed.
     */
    private String searchKeyword = "";
    /**
     * Holds the tapped order's id from the delete tap until onConfirmDialogConfirmed receives the
     * matching dialog type.
     */
    private String deleteOrderId;
    /**
     * Holds the tapped order's id from the receive-confirm tap until onConfirmDialogConfirmed
     * receives the matching dialog type.
     */
    private String confirmOrderId;

    private OrderListAdapter2 orderAdapter;
    private ListDialog reasonDialog;
    /**
     * Filled by the first cancel reply and then kept. Later cancel taps reuse its reason list and
     * only overwrite data.order_id, so the reason request is sent at most once per fragment
     * instance.
     */
    CancelOrderModel cancelOrderData;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_search;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.listType = getActivity().getIntent().getIntExtra("params_type", 0);
        getActivity().setTitle("订单列表-自由购");
        // The first title applies to list types 0 and 2; only type 1 replaces it.
        if (this.listType == 1) getActivity().setTitle("订单列表-堂内点餐");
        RootTabManager.createWithFragment(getActivity(), view, this);

        this.activity_root_tabWrapperLinearLayout.setVisibility(View.VISIBLE);
        this.fragment_order_list_operate_layout.setVisibility(View.GONE);
        this.mOrderListSearchButton.setOnClickListener(this);
        if(listType == 2){
            mOrderListSearchInput.setHint("礼品名称/卡号/提货单号");
        }
        ViewUtils.showKeyboard(getActivity(), mOrderListSearchInput);
        // Any editor action, such as the keyboard's search or enter key, runs the search, and
        // returning true consumes the event.
        this.mOrderListSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            startSearch();
            return true;
        });
        img_back.setOnClickListener(this);
        mOrderListSearchButton.setOnClickListener(this);

        return view;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter reports its row button taps to this fragment's onClick, and listMode lets it
        // render according to the list kind.
        orderAdapter = new OrderListAdapter2();
        orderAdapter.listMode = this.listType;
        orderAdapter.onClickListener = this;
        return orderAdapter;
    }

    @Override
    public void onDataLoaded(String response) {
        root_view.setBackgroundColor(getResources().getColor(R.color.colorTen));
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // The page count comes straight from the server reply on every load, including
                // later pages.
                totalPages = model.data.page.page_count;
                List<Object> adapterList = new ArrayList<Object>();
                // The leading divider is added only on page 1 with a non-empty list; later pages
                // begin directly with their first order header because every order already ends
                // with its own divider.
                if (!StringUtil.isEmpty(model.data.list) && pageIndex == 1) {
                    DividerModel dividerModel = new DividerModel();
                    adapterList.add(dividerModel);
                }
                //添加头部
                for (OrderListModel orderListModel : model.data.list) {

                    // Each order expands in a fixed order. For example, an order with two goods,
                    // one gift on the first good, a pickup store and buttons yields: header,
                    // goods, gift, goods, pickup, total, status, divider.
                    OrderTitleModel orderTitleModel = new OrderTitleModel();
                    orderTitleModel.shop_id = orderListModel.shop_id;
                    orderTitleModel.shop_name = orderListModel.shop_name;
                    orderTitleModel.table_number = orderListModel.reachbuy_code;
                    orderTitleModel.order_id = orderListModel.order_id;
                    // Group-buy orders (order_type 6) show their group status text when the server
                    // supplies one, and fall back to the ordinary status text otherwise.
                    if (orderListModel.order_type == 6 && !TextUtils.isEmpty(orderListModel.groupon_status_format)) {
                        orderTitleModel.order_status = orderListModel.groupon_status_format;
                    } else {
                        orderTitleModel.order_status = orderListModel.order_status_format;
                    }
                    adapterList.add(orderTitleModel);

                    for (GoodsListModel goodsListModel : orderListModel.goods_list) {
                        adapterList.add(goodsListModel);
                        Map<String, GiftsListModel> gifts_list = goodsListModel.gifts_list;
                        // Orders whose goods have no gift map skip this step, and gift rows follow
                        // their goods row in the map's own iteration order.
                        if (gifts_list != null) {
                            Collection<GiftsListModel> values = gifts_list.values();
                            for (GiftsListModel giftsListModel : values) {
                                adapterList.add(giftsListModel);
                            }
                        }
                    }

                    //自提门店
                    if (!TextUtils.isEmpty(orderListModel.pickup_name) && listType != 2) {
                        PickupModel pickupModel = new PickupModel();
                        pickupModel.pickname = orderListModel.pickup_name;
                        pickupModel.pickup_id = orderListModel.pickup_id;
                        adapterList.add(pickupModel);
                    }

                    TotalModel totalModel = new TotalModel();
                    totalModel.mGoodsNumber = orderListModel.goods_num;
                    totalModel.mGoodsAmount = orderListModel.order_amount_format;
                    totalModel.mGoodsShippingFee = orderListModel.shipping_fee;
                    adapterList.add(totalModel);
                    // Group-buy orders with groupon_status 2 get neither a tip nor a status row;
                    // they go straight to the closing divider.
                    if (orderListModel.order_type == 6 && orderListModel.groupon_status == 2) {

                    } else {
                        String tips = "";
                        // A cancel tip is computed only for order_status 0 or 10 with
                        // shipping_status 0. Then order_cancel 3 gives the refused-cancel tip, 1
                        // gives the under-review tip, and 0 gives none. Example: status 10,
                        // shipping 0, order_cancel 1 produces a status row carrying the review tip
                        // even with an empty button list.
                        if ((orderListModel.order_status == 0 || orderListModel.order_status == 10) && orderListModel.shipping_status == 0) {
                            if (orderListModel.order_cancel == 0 || orderListModel.order_cancel == 3) {
                                if (orderListModel.order_cancel == 3) {
                                    tips = "商家拒绝取消订单申请";
                                }

                            } else if (orderListModel.order_cancel == 1) {
                                tips = "商家审核取消订单申请";
                            }
                        }
                        if (!StringUtil.isEmpty(orderListModel.button_list) || !StringUtil.isEmpty(tips)) {
                            OrderStatusModel orderStatusModel = new OrderStatusModel();
                            // With five or more buttons, a "more" button is inserted at index 0 of
                            // the order's own list. For example, 5 buttons become 6 with "more"
                            // first, and the status row shares that same list object.
                            if (orderListModel.button_list != null && orderListModel.button_list.size() >= 5) {
                                OrderStatusModel.ButtonBean buttonBean = new OrderStatusModel.ButtonBean();
                                buttonBean.name = "更多";
                                buttonBean.code = "more_button";
                                orderListModel.button_list.add(0, buttonBean);
                            }
                            orderStatusModel.button_list = orderListModel.button_list;
                            orderStatusModel.share_id = orderListModel.share_id;
                            orderStatusModel.share_url = orderListModel.share_url;
                            orderStatusModel.share_image = orderListModel.share_image;
                            orderStatusModel.share_title = orderListModel.share_title;
                            orderStatusModel.share_desc = orderListModel.share_description;
                            orderStatusModel.order_id = orderListModel.order_id;
                            orderStatusModel.shop_id = orderListModel.shop_id;
                            orderStatusModel.order_sn = orderListModel.order_sn;
                            orderStatusModel.complaint_id = orderListModel.complaint_id;
                            orderStatusModel.cancelTip = tips;
                            adapterList.add(orderStatusModel);
                        }
                    }
                    DividerModel dividerModel = new DividerModel();
                    adapterList.add(dividerModel);
                }
                // The built rows are handed to the base list fragment.
                setListData(adapterList);
            }
        }, true);
    }

    /**
     * Called from the reason dialog's confirm. It reads the chosen reason from reasonDialog and
     * the order id from cancelOrderData, so both must already be set by showCancelReasonDialog.
     */
    public void submitCancelReason() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_ORDER_CANCEL_CONFIRM, HttpRequestType.HTTP_ORDER_CANCEL_CONFIRM.getCode(), RequestMethod.POST);
        httpRequest.add("type", "list");
        httpRequest.add("reason", reasonDialog.getSelectedReason());
        httpRequest.add("id", cancelOrderData.data.order_id);
        httpRequest.showLoading = true;
        addRequest(httpRequest);
    }

    /**
     * The first cancel request asks the server for cancel data, and its reply reaches
     * onCancelOrderLoaded through handleResponseSucceed. Once data is cached, the dialog opens
     * immediately with the new order id and no request is sent.
     */
    public void requestCancelOrder(String order_id) {
        if (cancelOrderData != null) {
            cancelOrderData.data.order_id = order_id;
            showCancelReasonDialog(cancelOrderData);
        } else {
            HttpRequest httpRequest = new HttpRequest(ApiUrls.API_ORDER_CANCEL, HttpRequestType.HTTP_ORDER_CANCEL.getCode());
            httpRequest.add("from", "list");
            httpRequest.add("type", "cancel");
            httpRequest.add("id", order_id);
            httpRequest.showLoading = true;
            addRequest(httpRequest);
        }
    }

    /**
     * Unlike the other order actions, this request does not set showLoading. Its reply is handled
     * under HTTP_ORDER_CONFIRM.
     */
    private void confirmOrder(String orderId) {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_ORDER_CONFIRM, HttpRequestType.HTTP_ORDER_CONFIRM.getCode(), RequestMethod.POST);
        httpRequest.add("id", orderId);
        addRequest(httpRequest);
    }

    public void deleteOrder(String orderId) {
        String url = ApiUrls.API_ORDER_DELETE;
        // Type 1 uses the dine-in delete URL and type 0 the free-purchase one; any other type,
        // including the gift list, keeps the generic order delete URL.
        if (listType == 1) url = ApiUrls.API_DINE_IN_ORDER_DELETE;
        else if (listType == 0) url = ApiUrls.API_FREE_ORDER_DELETE;
        HttpRequest httpRequest = new HttpRequest(url, HttpRequestType.HTTP_ORDER_DELETE.getCode(), RequestMethod.POST);
        httpRequest.add("type", "1");
        httpRequest.add("order_id", orderId);
        httpRequest.showLoading = true;
        addRequest(httpRequest);
    }

    @Override
    public void onClick(View v) {
        // Taps arriving in quick succession are dropped before any action runs.
        if (ViewUtils.isFastClick()) return;

        switch (v.getId()) {
            case R.id.img_back:
                dispatchCallbackFinish();
                break;
            case R.id.tv_search:
                startSearch();
                break;
            default: {
                // For adapter row buttons, the row kind, adapter position and a numeric extra (an
                // order or shop id) are read from the view. The extra is passed on as a decimal
                // string.
                ViewType viewType = ViewUtils.getViewType(v);
                int position = StringUtil.getPosition(v);
                int tagId = StringUtil.getExtraInfo(v);
                switch (viewType) {
                    case VIEW_TYPE_CANCEL_ORDER:
                        requestCancelOrder(String.valueOf(tagId));
                        break;
                    case VIEW_TYPE_DEL_ORDER:
                        showConfirmDialog(R.string.alertDeleteOrder, ViewType.VIEW_TYPE_CLEAR_CONFIRM.ordinal());
                        deleteOrderId = String.valueOf(tagId);
                        break;
                    case VIEW_TYPE_COMMENT:
                        // This cast assumes the tapped button belongs to an OrderStatusModel row
                        // at that adapter position.
                        OrderStatusModel orderStatusModel = (OrderStatusModel) orderAdapter.getItem(position);
                        openOrderReview(String.valueOf(tagId), orderStatusModel.shop_id);
                        break;
                    case VIEW_TYPE_VIEW_LOGISTICS:
                        openLogistics(String.valueOf(tagId));
                        break;
                    case VIEW_TYPE_PAYMENT:
                        openOrderPay(String.valueOf(tagId));
                        break;
                    case VIEW_TYPE_ORDER_GOODS:
                        openOrderDetail(String.valueOf(tagId));
                        break;
                    case VIEW_TYPE_AWAIT_CONFIRM:
                        confirmOrderId = String.valueOf(tagId);
                        showConfirmDialog(R.string.confrimOrderTip, ViewType.VIEW_TYPE_ORDER_CONFIRM.ordinal());
                        break;
                    case VIEW_TYPE_SHOP:
                        openShop(String.valueOf(tagId));
                        break;
                    case VIEW_TYPE_INVITE_FRIEND:
                        openGroupDetail(((OrderStatusModel) orderAdapter.getItem(position)).order_sn);
                        break;
                    case VIEW_TYPE_PICK_UP:
                        // The position must point at a PickupModel row, which openPickupMap casts.
                        openPickupMap(position);
                        break;
                    case VIEW_TYPE_ZR_TO_PAY:
                        OrderStatusModel orderModel = (OrderStatusModel) orderAdapter.getItem(position);
                        openToPay(orderModel.order_id, orderModel.order_sn);
                        break;
                    case VIEW_TYPE_SHARE_ORDER:
                        OrderStatusModel data = (OrderStatusModel) orderAdapter.getItem(position);
                        ViewUtils.share(getContext(), data.share_url, data.share_title, data.share_desc, data.share_image);
                        break;
                    default: {
                        super.onClick(v);
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        switch (EventType.fromValue(message.getType())) {
            // The page resets to 1 but needReload is left unchanged, so this reload shows no
            // loading indicator unless one was already pending.
            case EVENT_REFRESH_ORDER_LIST:
                pageIndex = 1;
                refreshData();
                break;
            default:
                super.onEvent(message);
                break;
        }
    }

    private void showCancelReasonDialog(CancelOrderModel data) {
        // The reason dialog appears only when the reply code is 0. With any other code the tap
        // does nothing visible.
        if (data.code == 0) {
            reasonDialog = new ListDialog(getActivity(), "请选择取消订单的理由", data.data.reason_array, new CancellableAction() {
                @Override
                public void confirm() {
                    submitCancelReason();
                }

                @Override
                public void cancel() {
                    // Only cancel dismisses the dialog here; confirm only submits the chosen
                    // reason.
                    reasonDialog.dismiss();
                }

                @Override
                public void start() {

                }
            });
            reasonDialog.show();
        }
    }

    @Override
    public void onConfirmDialogConfirmed(int confirmDialogType, int tagId, int position) {
        // Other dialog types are ignored.
        switch (ViewType.fromOrdinal(confirmDialogType)) {
            case VIEW_TYPE_CLEAR_CONFIRM:
                deleteOrder(deleteOrderId);
                break;
            case VIEW_TYPE_ORDER_CONFIRM:
                confirmOrder(confirmOrderId);
                break;
        }
    }

    public void openOrderPay(String order_id) {
        OrderPayFragment.start(getContext(), order_id, null, null, null, false);
    }

    public void openLogistics(String order_id) {
        ExpressFragment.start(getContext(), order_id, null);
    }

    private void openPickupMap(int position) {
        PickupModel pickupModel = (PickupModel) orderAdapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(getActivity(), MapActivity.class);
        // The map screen receives the pickup store id together with the user's last known
        // coordinates from AppState.
        intent.putExtra(RequestKey.KEY_PICKUP_ID.getValue(), pickupModel.pickup_id);
        intent.putExtra(RequestKey.KEY_LATITUDE_ME.getValue(), AppState.getInstance().latitude);
        intent.putExtra(RequestKey.KEY_LONGITUDE_ME.getValue(), AppState.getInstance().longitude);
        startActivity(intent);
    }

    @Override
    protected void handleResponseSucceed(int requestId, String result) {
        // Replies are routed by the request code each request was created with. Unknown codes go
        // to the base class, which includes the list reply handled in onDataLoaded.
        switch (HttpRequestType.fromCode(requestId)) {
            case HTTP_ORDER_CANCEL:
                onCancelOrderLoaded(result);
                break;
            case HTTP_ORDER_DELETE:
                // A successful delete shows the server message, then reloads page 1 with the
                // loading indicator.
                ResponseParser.parse(result, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        showToast(model.message);
                        pageIndex = 1;
                        needReload = true;
                        refreshData();
                    }
                }, true);
                break;
            case HTTP_ORDER_CANCEL_CONFIRM:
                ResponseParser.parse(result, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        showToast(model.message);
                        // After a cancel, a user-info refresh event is posted before the list
                        // reloads.
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));
                        pageIndex = 1;
                        needReload = true;
                        refreshData();
                    }
                }, true);
                break;
            case HTTP_ORDER_CONFIRM:
                // Unlike the other replies, this one is parsed directly. The list reloads only
                // when the code is 0, and the server message is shown in both cases.
                ResponseCommonModel responseCommonModel = JsonUtils.fromJson(result, ResponseCommonModel.class);
                if (responseCommonModel.code == 0) {
                    showToast(responseCommonModel.message);
                    pageIndex = 1;
                    needReload = true;
                    refreshData();
                } else {
                    showToast(responseCommonModel.message);
                }
                break;
            default:
                super.handleResponseSucceed(requestId, result);
                break;
        }
    }

    private void startSearch() {
        // Going back to page 1 with needReload set makes refreshData show the loading indicator
        // for this request.
        pageIndex = 1;
        needReload = true;
        searchKeyword = mOrderListSearchInput.getText().toString();
        refreshData();
    }

    @Override
    public void refreshData() {
        String url = ApiUrls.API_FREE_ORDER_LIST;
        if (listType == 1) {
            url = ApiUrls.API_DINE_IN_ORDER_LIST;
        } else if (listType == 2) {
            url = ApiUrls.API_GIFT_ORDER_LIST;
        }
        // Every request asks for 10 orders per page of all statuses, at the current page index.
        HttpRequest httpRequest = new HttpRequest(url, getRefreshRequestCode());
        httpRequest.add("order_status", "all");
        httpRequest.add("page[page_size]", "10");
        httpRequest.add("page[cur_page]", pageIndex);
        // The gift list filters through is_gift and name_gift; the other lists send the keyword as
        // name.
        if (listType == 2) {
            httpRequest.add("is_gift", "1");
            httpRequest.add("name_gift", searchKeyword);
        } else {
            httpRequest.add("name", searchKeyword);
        }
        // showLoading takes needReload and then clears it, so only the first request after a
        // search or action reply shows the indicator. Later page loads show none.
        httpRequest.showLoading = this.needReload;
        this.needReload = false;
        addRequest(httpRequest);
    }

    private void openToPay(String orderId, String orderSn) {
        Intent intent = ToPayFragment.createIntent(getContext());
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        intent.putExtra(RequestKey.KEY_ORDER_SN.getValue(), orderSn);
        startActivity(intent);
    }

    private void openShop(String shopId) {
        Intent intent = new Intent(getContext(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }

    private void onCancelOrderLoaded(String result) {
        cancelOrderData = JsonUtils.fromJson(result, CancelOrderModel.class);
        showCancelReasonDialog(cancelOrderData);
    }

    public void openOrderDetail(String order_id) {
        OrderDetailFreeFragment.start(getContext(), order_id, listType);
    }

    public void openOrderReview(String order_id, String shop_id) {
        OrderReviewFragment.start(getContext(), order_id, shop_id);
    }

    private void openGroupDetail(String groupSn) {
        Intent intent = UserGroupOnDetailFragment.newIntent(getContext());
        intent.putExtra(RequestKey.KEY_GROUP_SN.getValue(), groupSn);
        // The flag is passed as the string "1", not as a boolean extra.
        intent.putExtra(RequestKey.KEY_BOOLEAN.getValue(), "1");
        startActivity(intent);
    }
}
