/*
 * Turns taps on order buttons into actions: opening screens, confirm dialogs or HTTP requests, and
 * handles each request's reply. onClick reads the view type, row position and integer extra from
 * the tapped view and picks a branch. Most requests go through addRequest with an HttpRequestType
 * code, and handleResponseSucceed switches on that code to the matching handler, which shows a
 * toast or dialog and usually reloads page one. Cancel and delay take two steps: a first request
 * fetches the choices and caches the model, then the ListDialog's confirm sends the chosen value
 * with the cached order id. The fields orderId, cancelOrderModel, delayOrderModel, mergePayModel
 * and the dialog fields carry state between a tap, its dialog and the reply.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.MapActivity;
import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.ResponseModel.AgainBuyInvalidModel;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.MergePayModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.CancelOrderModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.DelayOrderModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.DeliverGoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.PickupModel;
import com.quatevex.yishopcustomer.Util.ActivityStack;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ButtonListUtils;
import com.quatevex.yishopcustomer.Util.ListDialog;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.CustomPopWindow;
import com.quatevex.yishopcustomer.View.MessageAlertDialog;
import com.quatevex.yishopcustomer.View.OrderCancleRefruseDialog;
import com.quatevex.yishopcustomer.View.PickupCodeDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.callback.CancellableAction;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.List;

/**
 * 订单列表操作
 * <p>
 * 订单列表按钮及操作相应方法
 * <p>
 */

public class OrderOperation extends CommonSimpleListFragment {
    /**
     * These URL fields are protected and non-final, so a subclass can point the same flows at
     * other endpoints.
     */
    protected String orderUrl = ApiUrls.ORDER_OPERATE_URL;                      //订单操作URL
    protected String cancelConfirmUrl = ApiUrls.ORDER_CANCEL_CONFIRM_URL;       //取消订单URL
    protected String deleteUrl = ApiUrls.ORDER_DELETE_URL;                      //删除订单URL
    protected String repealCancelUrl = ApiUrls.REPEAL_CANCEL_URL;               //撤销取消订单
    protected String confirmUrl = ApiUrls.ORDER_CONFIRM_URL;                    //确认收货URL

    /**
     * Shared by showInvalidGoodsDialog and InvalidGoodsAdapter: tapping a goods row in the adapter
     * dismisses this same dialog.
     */
    private AlertDialog dialog;                                                 //加入购物车对话框
    /**
     * requestCancelConfirm reads the selected reason from this dialog, so it must have been built
     * and shown before the confirm request is sent.
     */
    private ListDialog cancelDialog;                                            //取消订单对话框
    /**
     * requestDelayConfirm reads the selected number of days from this dialog.
     */
    private ListDialog delayDialog;                                             //延长收货对话框

    /**
     * The button lambdas in showMessageDialog read this field when clicked, and it is assigned
     * right after the dialog is built, so clicks dismiss the current dialog.
     */
    private MessageAlertDialog messageDialog;
    /**
     * Holds the order id across the confirm dialog. onClick stores it before showConfirmDialog,
     * and onConfirmDialogConfirmed, requestRepealCancelOrder and addToCart read it later. Assign it
     * before the dialog opens, or the confirm acts on the previous order.
     */
    private String orderId;


    /**
     * Reset to null when the close icon dismisses the dialog.
     */
    AlertDialog rightsCardDialog = null;

    /**
     * Cached after the first successful cancel fetch so later cancels reuse the reason list
     * without a request; cleared after a successful cancel confirm.
     */
    CancelOrderModel cancelOrderModel;
    DelayOrderModel delayOrderModel;
    /**
     * Filled in onParsed of the merge-pay reply and read by the "continue merge pay" button of
     * showMessageDialog type 2.
     */
    private MergePayModel mergePayModel;

    /**
     * 弹出的popWindow
     */
    CustomPopWindow popWindow;

    /**
     * True from the moment the "more" popup is built until its dismiss listener runs.
     */
    protected boolean popShowing = false;


    @Override
    public BaseQuickAdapter createAdapter() {
        return null;
    }



    /**
     * 显示取消订单对话框
     *
     * @param model 取消订单返回的实体
     */
    private void showCancelReasonDialog(CancelOrderModel model) {

        // Nothing is shown for a nonzero code.
        if (model.code == 0) {
            // The list shows model.data.reason_array; confirm sends requestCancelConfirm, which
            // takes the chosen reason from this dialog and the id from
            // cancelOrderModel.data.order_id.
            cancelDialog = new ListDialog(getActivity(), "请选择取消订单的理由", model.data.reason_array, new CancellableAction() {
                @Override
                public void confirm() {
                    requestCancelConfirm();

                }

                @Override
                public void cancel() {
                    cancelDialog.dismiss();

                }

                @Override
                public void start() {

                }
            });
            cancelDialog.show();
        }
    }

    @Override
    protected void onDataLoaded(String data) {

    }

    /**
     * 取消订单成功后返回
     *
     * @param data 返回的数据
     */
    private void onCancelOrderResponse(String data) {

        // Only a code 0 reply is cached and shown; any other code shows the server message and
        // leaves the cache unchanged, so the next cancel tap fetches again.
        CancelOrderModel cancelOrderModel = JsonUtils.fromJson(data, CancelOrderModel.class);
        if (cancelOrderModel.code == 0) {
            this.cancelOrderModel = cancelOrderModel;
            showCancelReasonDialog(cancelOrderModel);
        } else {
            showToast(cancelOrderModel.message);
        }

    }


    /**
     * 设置取消订单模型
     *
     * @param cancelOrderModel 取消订单模型
     */
    public void setCancelOrderModel(CancelOrderModel cancelOrderModel) {
        // Passing null makes the next cancelOrder fetch the reasons from the server again.
        this.cancelOrderModel = cancelOrderModel;
    }

    /**
     * 显示延时收货对话框
     *
     * @param model 延时返回订单模型
     */
    private void showDelayDialog(DelayOrderModel model) {

        if (model.code == 0) {
            // The list shows model.data.delay_days_array; confirm sends requestDelayConfirm with
            // the chosen entry as delay_days.
            delayDialog = new ListDialog(getActivity(), "延长确认收货时间", model.data.delay_days_array, new CancellableAction() {
                @Override
                public void confirm() {
                    requestDelayConfirm();

                }

                @Override
                public void cancel() {
                    delayDialog.dismiss();

                }

                @Override
                public void start() {

                }
            });
            delayDialog.show();
        }


    }

    /**
     * 延时收货成功后返回
     *
     * @param data 接受返回的数据
     */
    private void onDelayOrderResponse(String data) {
        // Same pattern as the cancel reply: cache on code 0 and show the dialog, otherwise toast
        // the message.
        DelayOrderModel model = JsonUtils.fromJson(data, DelayOrderModel.class);

        if (model.code == 0) {
            delayOrderModel = model;
            showDelayDialog(model);
        } else {
            showToast(model.message);
        }

    }

    /**
     * 设置延时收货订单模型
     *
     * @param model 订单模型
     */
    public void setDelayOrderModel(DelayOrderModel model) {
        // Passing null makes the next delayOrder request the day choices again.
        this.delayOrderModel = model;
    }

    /**
     * 显示无效商品对话框
     *
     * @param goodsList 商品列表
     * @param skuIds    sku ids
     */
    private void showInvalidGoodsDialog(final List<AgainBuyInvalidModel.InvalidListBean> goodsList, final String skuIds, String title) {

        // The dialog is shown before its views are wired; the listeners and adapter are set on the
        // already shown layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_list, null);
        builder.setView(layout);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();

        TextView titleText = layout.findViewById(R.id.dialog_title);
        titleText.setText(title);

        TextView okButton = layout.findViewById(R.id.dialog_confirm);
        TextView cancelButton = layout.findViewById(R.id.dialog_cancel);

        cancelButton.setOnClickListener(v -> dialog.dismiss());

        // The first item's order_type decides the flow: type 6 labels the button "confirm" and
        // opens the first item's goods page, any other type labels it "add to cart".
        if (goodsList.get(0).order_type == 6) {
            okButton.setText(R.string.confirm);
        } else {
            okButton.setText(R.string.add_to_cart);
        }

        okButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        okButton.setTextColor(Color.WHITE);

        // An empty skuIds or "0" means no item can be re-added, so the cancel button is hidden and
        // the OK button only closes the dialog.
        if (StringUtil.isEmpty(skuIds) || "0".equals(skuIds)) {
            cancelButton.setVisibility(View.GONE);
            okButton.setText("关闭");
            okButton.setOnClickListener(v -> dialog.dismiss());
        } else {
            okButton.setOnClickListener(v -> {
                if (goodsList.get(0).order_type == 6) {
                    openGoodsDetail(goodsList.get(0).sku_id);
                } else {
                    // Uses the orderId field, which onClick set for VIEW_TYPE_AGAIN_BUY before
                    // calling againBuy.
                    addToCart(skuIds, orderId);
                }

                dialog.dismiss();
            });

        }
        ListView listView = layout.findViewById(R.id.dialog_listView);
        InvalidGoodsAdapter mAdapter = new InvalidGoodsAdapter(getActivity(), goodsList);
        listView.setAdapter(mAdapter);

    }

    /**
     * 打开店铺
     */
    private void openShop(String storeId, int position) {

        // The row is read as an OrderTitleModel; a store_id that is non-empty and not "0" opens
        // the multi-store root with shop_url, otherwise ShopActivity receives storeId, which
        // onClick passes from the tapped view's integer extra.
        OrderTitleModel model = (OrderTitleModel) adapter.getItem(position);

        if (!StringUtil.isEmpty(model.store_id) && !"0".equals(model.store_id)) {
            MultiStoreRootActivity.launch(getContext(), storeId, model.shop_url, "MultistoreIndexFragment");
            // Both branches call refreshAfterShop, which only acts when MultiStoreRootActivity is
            // on top of the stack.
            refreshAfterShop();
        } else {
            Intent intent = new Intent(getContext(), ShopActivity.class);
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), storeId);
            startActivity(intent);

            refreshAfterShop();
        }

    }
    //-----------------------------------------单个操作方法-----------------------------------------

    private void requestConfirmOrder(String orderId) {
        // The reply comes back under HTTP_ORDER_CONFIRM and is handled by handleConfirmResponse.
        HttpRequest request = new HttpRequest(confirmUrl, HttpRequestType.HTTP_ORDER_CONFIRM.getCode(), RequestMethod.POST);
        request.add("id", orderId);
        addRequest(request);
    }

    /**
     * 删除订单
     */
    private void handleDeleteResponse(String data) {

        // Success opens message dialog type 0, whose confirm reloads the list; failure opens type
        // 1, which only closes.
        ResponseParser.parse(data, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {

            @Override
            public void onSuccess(CommonModel model) {
                showMessageDialog(model.message, 0);
            }

            @Override
            public void onFailure(String message) {
                showMessageDialog(message, 1);
            }
        }, true);

    }

    /**
     * 合并支付
     *
     * @param data 数据
     */
    private void handleMergePayResponse(String data) {
        // onParsed stores the model so the code 2 dialog can later read its order_ids.
        ResponseParser.parse(data, MergePayModel.class, new ResponseParser.ResponseCallback<MergePayModel>() {

            @Override
            public void onSuccess(MergePayModel model) {
                // The pay screen gets getPayOrderIds(), not ids from the reply; that hook returns
                // null here unless a subclass overrides it.
                OrderPayFragment.start(getContext(), getPayOrderIds(), null, null, null, false);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onFailure(int code, String message) {
                // From this overload only code 2 opens a dialog; other codes show nothing here.
                if (code == 2) {
                    showMessageDialog(message, 2);
                }
            }

            @Override
            public void onParsed(MergePayModel model) {
                super.onParsed(model);
                mergePayModel = model;
            }

        }, true);
    }

    /**
     * 撤销取消订单
     */
    private void requestRepealCancelOrder() {
        // Sends the orderId field, which onClick stored before opening the confirm dialog.
        HttpRequest request = new HttpRequest(repealCancelUrl,
                HttpRequestType.HTTP_REPEAL_CANCLE_ORDER.getCode(), RequestMethod.POST);

        request.add("id", orderId);
        addRequest(request);
    }

    /**
     * 撤销取消订单的处理
     */
    private void handleRepealResponse(String data) {

        // Only success is handled, by reloading from page one.
        ResponseParser.parse(data, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {

            @Override
            public void onSuccess(ResponseCommonModel model) {

                refreshList();
            }
        }, true);
    }


    /**
     * 再次购买
     */
    private void againBuy(final String orderId, int position) {

        final String shopUrl;

        String url = ApiUrls.CART_URL;

        // Position 0 takes the order from getCurrentOrderModel, which returns null here, so that
        // case keeps the default cart URL and the "-1" tag.
        OrderStatusModel orderModel = position == 0 ? getCurrentOrderModel() : ((OrderStatusModel) adapter.getItem(position));

        // A store order posts to its own shop: for a shop_url S the request goes to S +
        // "/user/order/again-buy" and the tag is S.
        if (orderModel != null && (!StringUtil.isEmpty(orderModel.store_id) && !"0".equals(orderModel.store_id))) {
            shopUrl = orderModel.shop_url;
            url = orderModel.shop_url + "/user/order/again-buy";
        } else {
            shopUrl = "-1";
        }

        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_ORDER_AGAIN_BUY.getCode(), RequestMethod.POST);
        request.add("order_id", orderId);
        // The tag carries the shop URL to the reply so the handler knows which cart to open.
        request.setTag(shopUrl);

        // This request uses its own listener on requestQueue, so its reply does not pass through
        // handleResponseSucceed.
        requestQueue.add(0, request, new SimpleResponseListener<String>() {

            @Override
            public void onSucceed(int what, Response<String> response) {
                handleAgainBuyResponse(response.get(), response.getTag().toString());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                showToast("加载数据失败,请检查网络连接");
                super.onFailed(what, response);
            }
        });
    }

    /**
     * 再次购买回调
     *
     * @param data 返回的数据
     */
    private void handleAgainBuyResponse(String data, String shopUrl) {

        // onParsed keeps the parsed model so onFailure can read invalid_list, sku_ids and title
        // from it.
        ResponseParser.parse(data, AgainBuyInvalidModel.class, new ResponseParser.ResponseCallback<AgainBuyInvalidModel>() {

            AgainBuyInvalidModel invalidModel;

            @Override
            public void onSuccess(AgainBuyInvalidModel model) {
                // Any tag other than "-1" is a store url. The cart opens inside that store;
                // otherwise the cart tab opens.
                if (!"-1".equals(shopUrl)) {
                    MultiStoreRootActivity.launch(getContext(), null, shopUrl, "CartFragment");
                } else {
                    ((YSCBaseActivity) getActivity()).openCartTab();
                }
            }

            @Override
            public void onFailure(String message) {

                // 获取不到有效的商品,显示不可用商品列表
                if (StringUtil.isEmpty(invalidModel.invalid_list) || invalidModel.invalid_list.size() <= 0) {
                    // With no invalid goods listed, only the server message is shown.
                    showToast(message);
                } else {
                    // Otherwise the dialog lists the goods that could not be re-added and offers
                    // to add the remaining skuIds.
                    showInvalidGoodsDialog(invalidModel.invalid_list, invalidModel.sku_ids, invalidModel.title);
                }
            }

            @Override
            public void onParsed(AgainBuyInvalidModel model) {
                super.onParsed(model);
                invalidModel = model;
            }
        }, true);
    }

    /**
     * 加入购物车
     *
     * @param skuIds 商品id
     */
    private void addToCart(String skuIds, String orderId) {
        // The reply comes back under HTTP_ADD_TO_CART to handleAddToCartResponse; requestWithCache
        // is told to go to the network only.
        HttpRequest request = new HttpRequest(ApiUrls.CART_URL,
                HttpRequestType.HTTP_ADD_TO_CART.getCode(), RequestMethod.POST);
        request.add("sku_ids", skuIds);
        request.add("order_id", orderId);

        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
    }

    /**
     * 添加到购物车回调接口
     */
    private void handleAddToCartResponse(String response) {
        ResponseParser.parse(response, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {

            @Override
            public void onSuccess(CommonModel model) {
                // Shows the server message before switching the activity to its cart tab.
                showToast(model.message);
                ((YSCBaseActivity) getActivity()).openCartTab();
                // Opens the cart tab, then finishes the callback after the cart changes.
                dispatchCallbackFinish();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        }, true);
    }

    /**
     * 显示权益卡DialogAlert
     *
     * @param cards
     */
    private void showRightsCardDialog(List<DeliverGoodsModel.RightsCardModel> cards) {
        // Builds one card row per entry; for example two cards give the subtitle "获得2张权益卡" and two
        // rows 70dp high, each with a 20dp bottom margin.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_rights_card, null);
        //设置顶部背景
        RelativeLayout layout = view.findViewById(R.id.dialog_order_back_topLayout);
        layout.setBackground(DrawableManager.getInstance().createTopRoundedDrawable());

        TextView subtitleText = view.findViewById(R.id.dialog_order_back_subtitleText);

        subtitleText.setText("获得" + cards.size() + "张权益卡");

        LinearLayout layoutCardRoot = view.findViewById(R.id.layoutCardRoot);
        // Clears whatever the layout holds so only the inflated card rows remain.
        layoutCardRoot.removeAllViews();
        for (DeliverGoodsModel.RightsCardModel cardModel : cards) {
            View layoutCard = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_dialog_rights_card, null);

            View root = layoutCard.findViewById(R.id.layoutCard);
            TextView cardNoText = layoutCard.findViewById(R.id.tv_card_num);
            TextView cardSeeText = layoutCard.findViewById(R.id.tv_check);
            root.setBackground(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#F99898"), 4.0F));
            cardNoText.setText("卡号：" + cardModel.card_no);

            cardSeeText.setBackground(DrawableManager.getInstance().createRoundedDrawable(20.0F));

            // Each "check" label is tagged VIEW_TYPE_USER_CARD with the card's user_card_id, so
            // this fragment's onClick opens the member card screen for it.
            cardSeeText.setOnClickListener(this);
            ViewUtils.setViewType(cardSeeText, ViewType.VIEW_TYPE_USER_CARD);
            ViewUtils.setExtraInfo(cardSeeText, cardModel.user_card_id);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(getContext(), 70.0F));
            params.setMargins(0, 0, 0, ViewUtils.dpToPx(getContext(), 20.0F));
            layoutCard.setLayoutParams(params);

            layoutCardRoot.addView(layoutCard);
        }


        ImageView imageView = view.findViewById(R.id.dialog_order_back_closeImageView);
        // The close icon is the way out, because the dialog is built as not cancelable.
        imageView.setOnClickListener(v -> {
            if (ViewUtils.isShowing(rightsCardDialog)) {
                rightsCardDialog.dismiss();
                rightsCardDialog = null;
            }
        });

        builder.setCancelable(false);
        builder.setView(view);
        rightsCardDialog = builder.create();
        rightsCardDialog.show();

        // Window settings are applied after show(): a transparent background and a width of 80% of
        // the screen, e.g. 1080px gives 864px.
        rightsCardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = rightsCardDialog.getWindow().getAttributes();
        layoutParams.width = (int) (ViewUtils.getScreenWidth(getContext()) * 0.8);
        rightsCardDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * 显示查看更多按钮的弹出框
     */
    private void showMoreButtonsPopup(View anchor) {
        // Reads the row position and integer extra from the "more" anchor, and a JSON list of
        // buttons from its string extra info.
        LinearLayout popLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_order_more_button, null);

        LinearLayout popLayoutWrapper = popLayout.findViewById(R.id.ll_wrapper);
        popLayoutWrapper.removeAllViews();

        int pos = StringUtil.getPosition(anchor);
        int id = StringUtil.getExtraInfo(anchor);

        String json = ViewUtils.getExtraInfo(anchor, String.class);
        List<OrderStatusModel.ButtonBean> buttonBeans = JSON.parseArray(json, OrderStatusModel.ButtonBean.class);

        for (final OrderStatusModel.ButtonBean bean : buttonBeans) {
            TextView button = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_order_more_pop_text, null);
            button.setHeight(ViewUtils.dpToPx(getContext(), 40.0F));
            //如果最后一个Button就不添加下面的border
            if (buttonBeans.indexOf(bean) != (buttonBeans.size() - 1)) {
                button.setBackgroundResource(R.drawable.bottom_border_three);
            }
            ButtonListUtils.bindButton(button, bean);

            // Copying the row position and extra onto each button lets onClick treat it like a
            // button on the row itself.
            StringUtil.setPosition(button, pos);
            StringUtil.setExtraInfo(button, id);

            // Runs the normal click path, then closes the popup.
            button.setOnClickListener(v -> {
                onClick(v);
                popWindow.dismiss();
            });
            popLayoutWrapper.addView(button);
        }

        popShowing = true;
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getContext());
        builder.setView(popLayout);
        builder.setOnDismissListener(() -> popShowing = false);
        popWindow = builder.create();

        // x is shifted by -30 and y by -(anchor height + popup height), moving the popup up so it
        // appears over the anchor rather than below it.
        popWindow.showAsDropDown(anchor, -30, -(anchor.getHeight() + popWindow.getHeight()));
    }

    private void refreshAfterShop() {
        // Only when the multi-store root is the top activity is the callback finished.
        if (ActivityStack.getInstance().getTopActivity() instanceof MultiStoreRootActivity) {
            dispatchCallbackFinish();
        }
    }

    //-----------------------------------------点击方法接口-----------------------------------------
    public void openReview(String orderId, String shopId) {
        OrderReviewFragment.start(getContext(), orderId, shopId);
    }

    public void openPayment(String orderSn, String orderId) {
        // The pay screen receives the id before the order number.
        OrderPayFragment.start(getContext(), orderId, orderSn, null, null, false);
    }

    public void openOrderDetail(String orderId) {
        OrderDetailFragment.start(getContext(), orderId, 0);
    }

    protected void openComplaint(String orderId) {
        ComplaintFragment.startComplaint(getContext(), orderId, null);
    }

    protected void openComplaintDetail(String complaintId) {
        // An empty complaint id opens nothing.
        if (StringUtil.isEmpty(complaintId)) {
            return;
        }
        ComplaintDetailFragment.start(getContext(), complaintId);
    }

    public void openGoodsDetail(String skuId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);
        intent.setClass(getActivity(), GoodsActivity.class);
        startActivity(intent);

    }

    public void openGroupShare(String groupSn) {
        Intent intent = UserGroupOnDetailFragment.createIntent(getContext());
        intent.putExtra(RequestKey.KEY_GROUP_SN.getValue(), groupSn);
        // The boolean extra is sent as the string "1".
        intent.putExtra(RequestKey.KEY_BOOLEAN.getValue(), "1");
        startActivity(intent);
    }

    public void openPickupMap(int position) {
        // The row is read as a PickupModel to get its pickup_id.
        PickupModel pickupModel = (PickupModel) adapter.getItem(position);
        openMap(pickupModel.pickup_id);
    }

    public void openMap(String pickupId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MapActivity.class);
        intent.putExtra(RequestKey.KEY_PICKUP_ID.getValue(), pickupId);
        // Passes the user's own latitude and longitude from AppState, then lets onPrepareIntent
        // add extras before the start.
        intent.putExtra(RequestKey.KEY_LATITUDE_ME.getValue(), AppState.getInstance().latitude);
        intent.putExtra(RequestKey.KEY_LONGITUDE_ME.getValue(), AppState.getInstance().longitude);
        onPrepareIntent(intent);
        startActivity(intent);
    }

    /**
     * Empty hook called by openMap and openToPay before startActivity, so a subclass can add
     * intent extras.
     */
    protected void onPrepareIntent(Intent intent) {

    }

    /**
     * 删除
     *
     * @param orderId 订单id
     */
    public void requestDelete(String orderId) {
        // Type "3" with HTTP_DELETE is answered by handleDeleteResponse through a message dialog,
        // while requestDeleteOrder sends type "1" and is answered with a toast and a reload.
        HttpRequest request = new HttpRequest(deleteUrl, HttpRequestType.HTTP_DELETE.getCode(), RequestMethod.POST);
        request.add("type", "3");
        request.add("order_id", orderId);
        request.showLoading = true;
        addRequest(request);
    }

    /**
     * 合并支付
     *
     * @param orderIds 多个订单号
     */
    public void requestMergePay(String orderIds) {

        HttpRequest request = new HttpRequest(ApiUrls.MERGE_PAY_URL,
                HttpRequestType.HTTP_MERGE_PAY.getCode(), RequestMethod.POST);
        // orderIds is sent as one string holding several order ids.
        request.add("order_id", orderIds);
        request.add("type", "3");
        addRequest(request);
        Log.d("ORDER_LIST", "合并支付的请求" + orderIds);
    }

    /**
     * 刷新列表
     */
    public void refreshList() {

        // Resets paging so the reload starts from page one.
        pageIndex = 1;
        needReload = true;
        refreshData();

    }

    /**
     * Hook used by againBuy for position 0; returns null here.
     */
    protected OrderStatusModel getCurrentOrderModel() {
        return null;
    }


//-----------------------------------------确认弹出框回调-----------------------------------------

    @Override
    public void onConfirmDialogConfirmed(int type, int position, int extra) {
        // type is the ViewType ordinal passed to showConfirmDialog; position and extra are not
        // used, and the order comes from the orderId field.
        switch (ViewType.fromOrdinal(type)) {
            case VIEW_TYPE_ORDER_CONFIRM:
                requestConfirmOrder(orderId);
                break;
            case VIEW_TYPE_CLEAR_CONFIRM:
                requestDeleteOrder(orderId);
                break;
            case VIEW_TYPE_REPEAL_CANCEL_ORDER:
                requestRepealCancelOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tappable view carries a view type, a row position and an integer extra; branches
        // that act after a dialog copy the extra into this.orderId as text, e.g. 1024 becomes
        // "1024".
        ViewType viewType = ViewUtils.getViewType(v);
        int position = StringUtil.getPosition(v);
        int orderId = StringUtil.getExtraInfo(v);

        switch (viewType) {
            case VIEW_TYPE_ORDER_GOODS:
                this.openOrderDetail(String.valueOf(orderId));
                break;
            case VIEW_TYPE_DEL_ORDER:
                //清除订单
                this.orderId = String.valueOf(orderId);
                showConfirmDialog(R.string.alertDeleteOrder, ViewType.VIEW_TYPE_CLEAR_CONFIRM.ordinal());
                break;
            case VIEW_TYPE_CANCEL_ORDER:
                this.cancelOrder(String.valueOf(orderId));
                break;
            case VIEW_TYPE_COMMENT:
                // The row is read as an OrderStatusModel to get the shop_id for the review screen.
                OrderStatusModel model = (OrderStatusModel) adapter.getItem(position);
                this.openReview(String.valueOf(orderId), model.shop_id);
                break;
            case VIEW_TYPE_REPEAL_CANCEL_ORDER:
                this.orderId = String.valueOf(orderId);
                showConfirmDialog(R.string.repealCancleOrder, ViewType.VIEW_TYPE_REPEAL_CANCEL_ORDER.ordinal());
                break;
            case VIEW_TYPE_DELAY_ORDER:
                this.delayOrder(String.valueOf(orderId));
                break;
            case VIEW_TYPE_PAYMENT:
                // When the row is not an OrderStatusModel, the order is read as an OrderInfoModel
                // from the final index of getData(). The same fallback is used by the to-pay,
                // change-address and complaint-detail cases.
                if (adapter.getItem(position) instanceof OrderStatusModel) {
                    this.openPayment(((OrderStatusModel) adapter.getItem(position)).order_sn, String.valueOf(orderId));
                } else {
                    this.openPayment(((OrderInfoModel) (adapter.getItem(adapter.getData().size() - 1))).order_sn, String.valueOf(orderId));
                }
                break;
            case VIEW_TYPE_AWAIT_CONFIRM:
                // Stored so the confirm callback can send requestConfirmOrder through
                // VIEW_TYPE_ORDER_CONFIRM.
                this.orderId = String.valueOf(orderId);
                showConfirmDialog(R.string.confrimOrderTip, ViewType.VIEW_TYPE_ORDER_CONFIRM.ordinal());
                break;
            case VIEW_TYPE_VIEW_LOGISTICS:
                this.openLogistics(String.valueOf(orderId));
                break;
            case VIEW_TYPE_SHOP:
                // For the shop button the integer extra is passed on as the store id.
                this.openShop(String.valueOf(orderId), position);
                break;
            case VIEW_TYPE_INVITE_FRIEND:
                // Rows that are not an OrderStatusModel do nothing for this button.
                if (adapter.getItem(position) instanceof OrderStatusModel) {
                    OrderStatusModel orderModel = (OrderStatusModel) adapter.getItem(position);
                    this.openGroupShare(orderModel.group_sn);
                }
                break;
            case VIEW_TYPE_ZR_TO_PAY:
                if (adapter.getItem(position) instanceof OrderStatusModel) {
                    OrderStatusModel orderModel = (OrderStatusModel) adapter.getItem(position);
                    openToPay(orderModel.order_id, orderModel.order_sn);
                } else {
                    OrderInfoModel orderModel = (OrderInfoModel) adapter.getItem(adapter.getData().size() - 1);
                    openToPay(orderModel.order_id, orderModel.order_sn);
                }
                break;
            case VIEW_TYPE_AGAIN_BUY:
                // Stored before againBuy so addToCart can send it if the invalid-goods dialog is
                // confirmed.
                this.orderId = String.valueOf(orderId);
                this.againBuy(String.valueOf(orderId), position);
                break;
            case VIEW_TYPE_USER_CARD:
                // The string extra is the user_card_id set in showRightsCardDialog.
                MemberCardInfoFragment.start(getContext(), ViewUtils.getExtraInfo(v, String.class), null);
                break;
            case VIEW_TYPE_CHECK_PICKUP_CODE:
                checkPickupCode(position);
                break;
            case VIEW_TYPE_SHARE_ORDER:
                share(position);
                break;
            case VIEW_TYPE_MORE:
                showMoreButtonsPopup(v);
                break;
            case VIEW_TYPE_BATCH_APPLY:
                batchApply(String.valueOf(orderId));
                break;
            case VIEW_TYPE_TIP:
                //弹出拒绝申请理由
                new OrderCancleRefruseDialog(getContext(), ViewUtils.getExtraInfo(v, String.class)).show();
                break;
            case VIEW_TYPE_PICK_UP:
                openPickupMap(position);
                break;
            case VIEW_TYPE_CHANGE_ADDRESS:
                String id;
                // shopUrl stays null unless the order has a store_id that is non-empty and not
                // "0".
                String shopUrl = null;
                if (adapter.getItem(position) instanceof OrderStatusModel) {
                    OrderStatusModel orderModel = (OrderStatusModel) adapter.getItem(position);
                    id = orderModel.order_id;
                    if (!StringUtil.isEmpty(orderModel.store_id) && !"0".equals(orderModel.store_id)) {
                        shopUrl = orderModel.shop_url;
                    }
                } else {
                    OrderInfoModel orderModel = (OrderInfoModel) adapter.getItem(adapter.getData().size() - 1);
                    id = orderModel.order_id;
                    if (!StringUtil.isEmpty(orderModel.store_id) && !"0".equals(orderModel.store_id)) {
                        shopUrl = orderModel.shop_url;
                    }
                }
                changeAddress(id, shopUrl);
                break;
            case VIEW_TYPE_COPY:
                // The view's string extra holds the order number that is copied.
                String orderSn = ViewUtils.getExtraInfo(v, String.class);
                StringUtil.copyToClipboard(getActivity(), "order_sn", orderSn);
                showToast("复制成功");
                break;
            case VIEW_TYPE_COMPLAINT:
                openComplaint(String.valueOf(orderId));
                break;
            case VIEW_TYPE_COMPLAINT_DETAIL:
                String complaintId;
                if (adapter.getItem(position) instanceof OrderStatusModel) {
                    OrderStatusModel orderModel = (OrderStatusModel) adapter.getItem(position);
                    complaintId = orderModel.complaint_id;
                } else {
                    OrderInfoModel orderModel = (OrderInfoModel) adapter.getItem(adapter.getData().size() - 1);
                    complaintId = orderModel.complaint_id;
                }
                openComplaintDetail(complaintId);
                break;
            default:
                // Types not listed here are handled by the parent fragment.
                super.onClick(v);
                break;
        }
    }

    /**
     * 批量申请售后
     *
     * @param orderId 订单id
     */
    protected void batchApply(String orderId) {
        // Starts the batch after-sale screen for one order.
        BatchAfterSaleFragment.start(getContext(), orderId, null, false);
    }

    /**
     * 分享订单
     *
     * @param position 位置
     */
    protected void share(int position) {
        // The row is read as an OrderStatusModel; its share fields fill the share sheet.
        OrderStatusModel model = (OrderStatusModel) adapter.getItem(position);
        ViewUtils.share(getContext(), model.share_url, model.share_title, model.share_desc, model.share_image);
    }

    //-----------------------------------------取消订单-----------------------------------------

    /**
     * 取消订单
     */
    public void requestCancelConfirm() {
        // Needs both cancelDialog and cancelOrderModel to be set; the reason is the dialog's
        // current selection and the id is cancelOrderModel.data.order_id.
        HttpRequest request = new HttpRequest(cancelConfirmUrl,
                HttpRequestType.HTTP_ORDER_CANCEL_CONFIRM.getCode(), RequestMethod.POST);
        request.add("type", "list");
        request.add("reason", cancelDialog.getSelectedReason());
        request.add("id", cancelOrderModel.data.order_id);
        request.showLoading = true;
        addRequest(request);
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     */
    public void cancelOrder(String orderId) {

        // A cached model is reused: its order_id is overwritten with this order and the same
        // reason list is shown without a request.
        if (cancelOrderModel != null) {
            cancelOrderModel.data.order_id = orderId;
            showCancelReasonDialog(cancelOrderModel);
        } else {
            // Otherwise the reasons are fetched; the reply arrives as HTTP_ORDER_CANCEL and goes
            // to onCancelOrderResponse.
            HttpRequest request = new HttpRequest(orderUrl,
                    HttpRequestType.HTTP_ORDER_CANCEL.getCode());
            request.add("from", "list");
            request.add("type", "cancel");
            request.add("id", orderId);
            request.showLoading = true;
            addRequest(request);
        }
    }

    public void handleCancelConfirmResponse(String response) {

        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {

            @Override
            public void onSuccess(ResponseCommonModel model) {
                // On success other screens are told to refresh the order list and the user info,
                // the cache is cleared, and this list reloads.
                ToastUtils.showToast(getContext(), model.message);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getValue()));
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));

                setCancelOrderModel(null);
                refreshList();
            }
        }, true);

    }

    //-----------------------------------------延时收货-----------------------------------------
    public void requestDelayConfirm() {
        // delay_days is the selected entry of delayDialog and id comes from the cached
        // delayOrderModel.
        HttpRequest request = new HttpRequest(ApiUrls.ORDER_DELAY_CONFIRM_URL, HttpRequestType.HTTP_ORDER_DELAY_CONFIRM.getCode(), RequestMethod.POST);
        request.add("delay_days", delayDialog.getSelectedReason());
        request.add("id", delayOrderModel.data.order_id);
        request.showLoading = true;
        addRequest(request);

    }

    public void handleDelayConfirmResponse(String response) {

        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                // Unlike cancel, only the user info refresh event is posted before the cache is
                // cleared and the list reloads.
                showToast(model.message);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));

                setDelayOrderModel(null);
                refreshList();

            }
        }, true);

    }

    public void delayOrder(String orderId) {
        // Same reuse as cancelOrder: a cached model gets the new order_id and is shown again
        // without a request.
        if (delayOrderModel != null) {
            delayOrderModel.data.order_id = orderId;
            showDelayDialog(delayOrderModel);
        } else {
            // The reply arrives as HTTP_ORDER_DELAY and goes to onDelayOrderResponse.
            HttpRequest request = new HttpRequest(orderUrl, HttpRequestType.HTTP_ORDER_DELAY.getCode());
            request.add("from", "list");
            request.add("type", "delay");
            request.add("id", orderId);
            request.showLoading = true;
            addRequest(request);
        }
    }

    public void openLogistics(String orderId) {
        //查看物流
        ExpressFragment.start(getContext(), orderId, null);
    }

    protected void changeAddress(String orderId, String shopUrl) {
        // Opens the change-address screen with the fixed value 1 and the shop URL, which is null
        // for orders without a store.
        OrderChangeAddressFragment.start(getContext(), orderId, 1, shopUrl);
    }

    public void openToPay(String orderId, String orderSn) {
        // The to-pay intent gets the order id and number, then passes through onPrepareIntent
        // before it starts.
        Intent intent = ToPayFragment.createIntent(getContext());
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        intent.putExtra(RequestKey.KEY_ORDER_SN.getValue(), orderSn);
        onPrepareIntent(intent);
        startActivity(intent);
    }

    protected void checkPickupCode(int position) {
        // The row is read as an OrderStatusModel; its order number is shown in the pickup code
        // dialog.
        OrderStatusModel model = (OrderStatusModel) adapter.getItem(position);
        new PickupCodeDialog(getContext(), model.order_sn).show();
    }

    /**
     * Hook whose value is passed to the pay screen after a successful merge pay; returns null
     * here.
     */
    protected String getPayOrderIds() {
        return null;
    }

    /**
     * 删除订单
     */
    public void handleDeleteOrderResponse(String data) {

        // Only success is handled: toast the message and reload from page one.
        ResponseParser.parse(data, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                showToast(model.message);
                refreshList();
            }
        }, true);

    }

    /**
     * 确认收货的返回
     *
     * @param data 数据返回
     */
    public void handleConfirmResponse(String data) {
        // On code 0, a non-empty data list of rights cards opens the card dialog, then the message
        // is toasted and the list reloads; any other code only toasts.
        DeliverGoodsModel model = JsonUtils.fromJson(data, DeliverGoodsModel.class);
        if (model.code == 0) {
            if (!StringUtil.isEmpty(model.data)) {
                showRightsCardDialog(model.data);
            }

            showToast(model.message);
            refreshList();
        } else {
            showToast(model.message);
        }
    }

    /**
     * 删除订单
     */

    public void requestDeleteOrder(String orderId) {
        // Type "1" with HTTP_ORDER_DELETE is answered by handleDeleteOrderResponse; sent from the
        // clear-order confirm dialog.
        HttpRequest request = new HttpRequest(deleteUrl,
                HttpRequestType.HTTP_ORDER_DELETE.getCode(), RequestMethod.POST);
        request.add("type", "1");
        request.add("order_id", orderId);
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void reloadData() {
        // Fetches nothing itself: it hides the loading indicator and finishes the callback.
        hideActivityLoading();
        dispatchCallbackFinish();
    }

//-----------------------------------------加载回调-----------------------------------------

    @Override
    protected void handleResponseSucceed(int requestCode, String data) {
        // Maps each request code to its reply handler; codes not listed, and requests with their
        // own listener such as again-buy, are not handled here.
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_DELETE:
                Log.d("ORDER_LIST", data);
                handleDeleteResponse(data);
                break;
            case HTTP_MERGE_PAY:
                Log.d("ORDER_LIST", "合并付款回调" + data);
                handleMergePayResponse(data);
                break;

            case HTTP_ORDER_CANCEL:
                onCancelOrderResponse(data);
                break;
            case HTTP_ORDER_DELAY:
                onDelayOrderResponse(data);
                break;
            case HTTP_ORDER_DELETE:
                handleDeleteOrderResponse(data);
                break;
            case HTTP_ORDER_CANCEL_CONFIRM:
                handleCancelConfirmResponse(data);
                break;
            case HTTP_ORDER_DELAY_CONFIRM:
                handleDelayConfirmResponse(data);
                break;
            case HTTP_ORDER_CONFIRM:
                handleConfirmResponse(data);
                break;
            case HTTP_ADD_TO_CART:
                handleAddToCartResponse(data);
                break;
            case HTTP_REPEAL_CANCLE_ORDER:
                handleRepealResponse(data);
                break;
            default:
                super.handleResponseSucceed(requestCode, data);
                break;
        }
    }

//-----------------------------------------

    /**
     * 弹出的消息对话框
     *
     * @param message 消息
     * @param type    0 删除成功, 1 删除失败, 2 合并支付失败
     */
    public void showMessageDialog(String message, int type) {
        // Types 0 and 1 share the same buttons; only type 0 reloads the list on confirm. Type 2
        // offers to go on with the merge pay. Any other type gets no buttons.
        MessageAlertDialog.Builder builder = new MessageAlertDialog.Builder(getContext());
        builder.setMessage(message);

        switch (type) {

            case 0:

            case 1:


                builder.setCancelButton("取消", () -> messageDialog.dismiss());
                builder.setConfirmButton("确定", () -> {
                    messageDialog.dismiss();
                    if (type == 0) {
                        refreshList();
                        messageDialog.dismiss();
                    } else {
                        messageDialog.dismiss();
                    }
                });
                break;
            case 2:
                builder.setCancelButton("重新选择", () -> messageDialog.dismiss());
                builder.setConfirmButton("继续合并付款", () -> {
                    String payOrderIds = "";

                    // The ids are joined with a trailing comma, e.g. ["5","8"] gives "5,8,".
                    for (String orderId : mergePayModel.data.order_ids) {
                        payOrderIds += orderId + ",";
                    }
                    OrderPayFragment.start(getContext(), payOrderIds, null, null, null, false);

                    messageDialog.dismiss();
                });
                break;
        }

        // Assigned before any button can be pressed, so the lambdas above dismiss this dialog.
        messageDialog = builder.create();
        messageDialog.show();

    }

//-----------------------------------------

    /**
     * 无效的商品显示
     */
    public class InvalidGoodsAdapter extends BaseAdapter {
        /**
         * Backs the list in showInvalidGoodsDialog with one row per goods entry; a row tap opens
         * that item's goods page and closes the dialog.
         */
        private List<AgainBuyInvalidModel.InvalidListBean> goods;
        private Context context;

        public InvalidGoodsAdapter(Context context, List<AgainBuyInvalidModel.InvalidListBean> goods) {
            this.context = context;
            this.goods = goods;
        }

        @Override
        public int getCount() {
            // The count comes from the list passed in, which holds at least one item when used by
            // showInvalidGoodsDialog.
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row; convertView is not reused.
            final AgainBuyInvalidModel.InvalidListBean model = goods.get(position);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.item_again_buy_invalid_goods, null);

            ImageView imgGoodsThumb = view.findViewById(R.id.img_goods_thumb);
            TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);

            // The image and name come from the entry; the outer fragment's context is used to load
            // the image.
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image), imgGoodsThumb);
            tvGoodsName.setText(model.sku_name);
            view.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(getActivity(), GoodsActivity.class);
                intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), model.sku_id);
                startActivity(intent);

                // Closes the invalid-goods dialog after starting the goods page.
                dialog.dismiss();
            });
            return view;
        }
    }
}
