/*
 * Runs the checkout screen of the points mall by extending CheckoutFragment. It sends checkout,
 * cart, data, pickup-user, payment, shipping and submit requests to integral endpoints, and turns
 * the checkout response into adapter rows. When the order's cash amount is not positive, payment
 * confirmation and submission are skipped and the total is shown in points. Changes to the pickup
 * point, pickup user and pickup time are posted as HttpRequests queued through addRequest, each
 * tagged with an HttpRequestType code.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CartInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutDividerModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ConsigneeModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.GoodsItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.Model;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.MultistoreGoShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PostscriptModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShipItemModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;

public class IntegralCheckoutFragment extends CheckoutFragment {

    @BindView(R.id.fragment_checkout_totalPriceTitleTextView)
    TextView totalPriceTitleTv;

    /**
     * Opens this fragment inside ShellActivity, passing the fragment name, menu flag and theme as
     * string extras.
     */
    public static void startIntegralCheckout(Context context) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "IntegralCheckoutFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "2");
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void changeConsignee(String pickupUserId, String shopId) {
        String url = ApiUrls.API_INTEGRAL_CHANGE_PICKUP_USER;

        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_CHANGE_CONSIGNEE.getCode(), RequestMethod.POST);

        if (!StringUtil.isEmpty(shopId)) {
            request.add("pickup_id", shopId);
        }

        if (!StringUtil.isEmpty(pickupUserId)) {
            request.add("pickup_user_id", pickupUserId);
        }

        request.showLoading = true;
        request.alertOnError = false;
        addRequest(request);
    }

    @Override
    public void changePickupUser(ShipItemModel shipItemModel) {
        String url = ApiUrls.API_INTEGRAL_CHANGE_PICKUP_USER;

        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_CHANGE_BEST_TIME.getCode(), RequestMethod.POST);
        if (!StringUtil.isEmpty(shipItemModel.pickup_id) && !("0").equals(shipItemModel.pickup_id)) {
            request.add("pickup_id", shipItemModel.pickup_id);
        }

        if (!ViewUtils.isNull(shipItemModel.pickup_user_info) && !StringUtil.isEmpty(shipItemModel.pickup_user_info.consignee_id)) {
            request.add("pickup_user_id", shipItemModel.pickup_user_info.consignee_id);
        }

        request.alertOnError = false;
        request.showLoading = true;

        addRequest(request);
    }

    @Override
    protected void confirmPaymentIfDue() {
        if (mModel.data.cart_info.order.order_amount > 0) {
            super.confirmPaymentIfDue();
        }
    }

    @Override
    protected void changePickupPoint(ShipItemModel shipItemModel) {
        String url = AppConfig.baseUrl + "/integralmall/checkout/change-pickup";

        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_CHANGE_BEST_TIME.getCode(), RequestMethod.POST);
        request.add("pickup_id", shipItemModel.pickup_id);

        request.alertOnError = false;
        request.showLoading = true;

        addRequest(request);
    }

    @Override
    protected void setBestPickupTime(String time, int left, int right, int position, int middle, int timeType, String pickupId) {
        Object pickUpModel = mAdapter.getItem(position);
        if (mPickupEnabled && pickUpModel instanceof MultistoreGoShopModel) {
            ShipItemModel shipItemModel = ((MultistoreGoShopModel) pickUpModel).shipItemModel;

            shipItemModel.pickup_time = time;
            shipItemModel.leftIndex = left;
            shipItemModel.rightIndex = right;
            shipItemModel.middleIndex = middle;

            mAdapter.notifyItemChanged(position);
            HttpRequest request = new HttpRequest(ApiUrls.API_INTEGRAL_CHANGE_PICKUP_TIME, HttpRequestType.HTTP_CHANGE_BEST_TIME.getCode(), RequestMethod.POST);
            request.add("pickup_time", time);
            request.showLoading = false;
            addRequest(request);
        }
    }

    @Override
    protected void proceedCheckout() {
        if (mModel.data.cart_info.order.order_amount > 0) {
            super.proceedCheckout();
        } else {
            mPayType = getPayType();
            startPayment();
        }
    }

    @Override
    protected void updatePriceDisplay() {
        mModel.data.send_time_show = true;
        CartInfoModel cartInfoModel = mModel.data.cart_info;
        mModel.data.balance_first = cartInfoModel.balance_first;
        mModel.data.balance_enable = cartInfoModel.balance_enable;

        super.updatePriceDisplay();
        // When no cash is owed, this overwrites the parent's price text. The title becomes a
        // consume label with the configured points name, and the total shows order_points followed
        // by that name. The button reads as an exchange confirmation.
        if (mModel.data.cart_info.order.order_amount == 0) {
            totalPriceTitleTv.setText("消费" + AppState.getInstance().integralName + "：");
            totalPriceTitleTv.setText("消费" + AppState.getInstance().integralName + "：");
            mTotalPriceTextView.setText(mModel.data.cart_info.order.order_points + AppState.getInstance().integralName);
            mSubmitOrderButton.setText("确认兑换");
        }
    }

    @Override
    protected String getCheckoutUrl() {
        return ApiUrls.API_INTEGRAL_CHECKOUT;
    }

    @Override
    protected void processCheckoutData(Model m) {
        mPickupEnabled = true;
        mAdapter.multiStoreEnabled = true;
        mPickupSelected = false;
        mAdapter.pickupOnly = false;
        mOtherStoreEnabled = false;
        layoutOtherStore.setVisibility(View.GONE);
        mAdapter.getData().add(m.data.cart_info.shipping_list);
        for (int i = 0; i < m.data.cart_info.shipping_list.size(); i++) {
            if ("true".equals(m.data.cart_info.shipping_list.get(i).selected)) {
                m.data.cart_info.shipping_list.get(i).selected = "selected";
            } else {
                m.data.cart_info.shipping_list.get(i).selected = "";
            }

            // The entry with id "1" is the pickup option. A MultistoreGoShopModel is built for it
            // from the shop id, pickup name and pickup user. If that entry is selected, the
            // adapter becomes pickup-only, send time is hidden and mShippingType is set to 1. If
            // several entries had id "1", the last one would set mGoShopModel.
            if (mPickupEnabled && "1".equals(m.data.cart_info.shipping_list.get(i).id)) {
                if ("selected".equals(m.data.cart_info.shipping_list.get(i).selected)) {
                    mPickupSelected = true;
                    mAdapter.sendTimeVisible = false;
                    mShippingType = 1;
                    mAdapter.pickupOnly = true;
                }
                mGoShopModel = new MultistoreGoShopModel();
                mGoShopModel.shopId = m.data.cart_info.shop_id;
                mGoShopModel.shipItemModel = m.data.cart_info.shipping_list.get(i);

                mGoShopModel.shipItemModel.pickup_name = m.data.pickup_name;
                if (!ViewUtils.isNull(m.data.pickup_user) && !StringUtil.isEmpty(m.data.pickup_user.consignee_id)) {
                    mGoShopModel.consignee_id = m.data.pickup_user.consignee_id;
                    mGoShopModel.consignee_name = m.data.pickup_user.consignee_name;
                    mGoShopModel.consignee_tel = m.data.pickup_user.consignee_tel;
                }
                // 自提项未带最佳自取时间时，使用 checkout 接口返回的
                if (!StringUtil.isEmpty(m.data.best_pickup_time) && StringUtil.isEmpty(mGoShopModel.shipItemModel.best_pickup_time)) {
                    mGoShopModel.shipItemModel.best_pickup_time = m.data.best_pickup_time;
                    mGoShopModel.shipItemModel.is_show_more = m.data.is_show_more;
                }
            }

            // Every entry gets the cart's shop id. A selected entry is recorded in mShippingIdMap
            // under that shop id; if more than one is selected, the last one overwrites the
            // earlier ones.
            m.data.cart_info.shipping_list.get(i).shop_id = m.data.cart_info.shop_id;
            if ("selected".equals(m.data.cart_info.shipping_list.get(i).selected)) {
                mShippingIdMap.put(m.data.cart_info.shop_id, m.data.cart_info.shipping_list.get(i).id);
            }

        }
    }

    @Override
    public String getOrderUrl() {
        return ApiUrls.API_ORDER;
    }

    @Override
    protected String getPickupUserUrl() {
        return ApiUrls.API_INTEGRAL_PICKUP_USER;
    }

    @Override
    protected String getChangePaymentUrl() {
        return AppConfig.baseUrl + "/integralmall/checkout/change-payment";
    }

    @Override
    protected String getChangeShippingUrl() {
        return AppConfig.baseUrl + "/integralmall/checkout/change-shipping";
    }

    @Override
    protected String getDataUrl() {
        return ApiUrls.API_INTEGRAL_DATA;
    }

    @Override
    protected void submitPaymentIfDue() {
        if (mModel.data.cart_info.order.order_amount > 0) {
            super.submitPaymentIfDue();
        }
    }

    @Override
    public String getCartUrl() {
        return ApiUrls.API_INTEGRAL_CART;
    }

    @Override
    protected String getSubmitPath() {
        return ApiUrls.API_INTEGRAL_SUBMIT;
    }

    @Override
    protected void addCheckoutItems() {
        // 商品
        for (GoodsItemModel model : mModel.data.cart_info.goods_list) {
            model.is_integral = true;
            mAdapter.getData().add(model);
        }

        // 寄语
        mAdapter.getData().add(getPostscript(mModel.data.cart_info.shop_id));

        mDividerModel = new CheckoutDividerModel("store_shopItemModel");
        mAdapter.getData().add(mDividerModel);
    }

    @Override
    protected ArrayList<ConsigneeModel> getPickupUserList() {
        return mModel.data.pickup_user_list;
    }

    @Override
    public Intent putIntegralExtra(Intent intent) {
        intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), true);
        return intent;
    }

    @Override
    protected void submitCheckout() {
        // The submit button is made clickable first, so it stays usable when validation fails and
        // the method returns early.
        mSubmitOrderButton.setClickable(true);
        if (!validateCheckout()) {
            return;
        }

        HttpRequest request = new HttpRequest(buildUrl(getSubmitPath()), HttpRequestType.HTTP_CHECKOUT_SUBMIT.getCode(), RequestMethod.POST);
        request.showLoading = true;

        // The postscript is the content of the last PostscriptModel with non-empty content, or ""
        // if there is none.
        String postscript = "";
        for (Object model : mAdapter.getData()) {
            if (model instanceof PostscriptModel) {
                if (!StringUtil.isEmpty(((PostscriptModel) model).content)) {
                    postscript = ((PostscriptModel) model).content;
                }
            }
        }
        request.add("postscript", postscript);

        // When balance use is on and no password has been entered yet, requestBalancePassword is
        // called and the built request is dropped. Submission must then run again after the
        // password is set.
        if (mUserInfo != null && mUserInfo.balancedEnabled && StringUtil.isEmpty(mBalancePassword) && mUseBalance) {
            requestBalancePassword();
            return;
        }

        // The password is encrypted before sending only when AppState's encryptPassword is true.
        if (!StringUtil.isEmpty(mBalancePassword)) {
            request.add("balance_password", AppState.getInstance().encryptPassword ? ViewUtils.encrypt(mBalancePassword) : mBalancePassword);
        }

        addRequest(request);
    }
}
