/*
 * Shows the cart of one channel record, the rc_id passed to launch. refreshData asks for the cart
 * list filtered by that id, and showCart fills the list, the bottom bar and the selected total.
 * Plus and minus send an edit request with the new quantity, and a successful reply reloads the
 * whole cart. Checkout and the order list open the free-checkout screens for this record. The
 * login button stays hidden unless showLoginLayout is called.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.CartModel;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import java.util.List;

/**
 * 即买即收购物车：一条渠道记录（rc_id）下加购的商品，改数量、去结算、查看订单。
 */
public class ReachbuyCartFragment extends CartListFragment {

    @BindView(R.id.fragment_cart_bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.imageViewBack)
    View imageViewBack;
    @BindView(R.id.linearlayout_go_order_list)
    View linearlayout_go_order_list;

    private String rcId;

    /**
     * Puts the fragment name, the layout flag and the record id into the intent; onCreate reads
     * the id back from the same key.
     */
    public static void launch(Activity activity, String rcId) {
        Intent intent = new Intent(activity, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ReachbuyCartFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_RECORD_ID.getValue(), rcId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null if the screen was started without the record extra.
        rcId = getActivity().getIntent().getStringExtra(RequestKey.KEY_RECORD_ID.getValue());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reachbuy_cart;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // These buttons come from the base class and are pointed at this fragment's onClick.
        mCheckoutButton.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        linearlayout_go_order_list.setOnClickListener(this);
        // Hidden at the start; only showLoginLayout makes it visible.
        mLoginButton.setVisibility(View.GONE);
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_CART_LIST, getRefreshRequestCode());
        // Sending rc_id limits the cart to this record's goods.
        request.add("rc_id", rcId);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseData) {
        // Only quantity changes are handled here. The reply's body is not used, and success just
        // triggers a full reload so the list and totals match the server.
        if (HttpRequestType.fromCode(requestCode) == HttpRequestType.HTTP_GOODS_NUMBER_CHANGE) {
            ResponseParser.parse(responseData, Model.class, new ResponseParser.ResponseCallback<Model>() {
                @Override
                public void onSuccess(Model model) {
                    refreshData();
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestCode, responseData);
        }
    }

    @Override
    protected void showLoginLayout() {
        mLoginButton.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.GONE);
    }

    @Override
    protected void showCart(CartModel cart) {
        mLoginButton.setVisibility(View.GONE);
        List<GoodsModel> goodsList = goodsOf(cart);
        setListData(goodsList);
        // The bottom bar with checkout and total is hidden when the record has no goods.
        mBottomLayout.setVisibility(goodsList.isEmpty() ? View.GONE : View.VISIBLE);
        mGoodsSelectPrice.setText(cart.select_goods_amount_format);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity first; anything else is treated as a click inside a cart
        // item.
        if (v == imageViewBack) {
            dispatchCallbackFinish();
        } else if (v == mCheckoutButton) {
            // No shop id is passed, so checkout works from the record id alone.
            CheckoutFreeFragment.start(getActivity(), rcId, null);
        } else if (v == mLoginButton) {
            startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
        } else if (v == linearlayout_go_order_list) {
            OrderListFreeFragment.start(getContext(), "all", 1);
        } else {
            GoodsModel goods = clickedGoods(v);
            // A view that does not belong to a loaded goods item is ignored.
            if (goods == null) {
                return;
            }
            int number = Integer.parseInt(goods.goods_number);
            switch (ViewUtils.getViewType(v)) {
                case VIEW_TYPE_ADD:
                    changeNumber(goods, number + 1);
                    break;
                case VIEW_TYPE_MINUS:
                    // Minus stops at 1: a quantity of 1 stays, and this screen never removes an
                    // item.
                    if (number > 1) {
                        changeNumber(goods, number - 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the absolute new quantity rather than a change: tapping plus on 3 sends "4".
     */
    private void changeNumber(GoodsModel goods, int number) {
        HttpRequest request = new HttpRequest(ApiUrls.CART_EDIT_RECORD_URL, HttpRequestType.HTTP_GOODS_NUMBER_CHANGE.getCode(), RequestMethod.POST);
        request.add("rc_id", rcId);
        request.add("sku_id", goods.sku_id);
        request.add("cart_id", goods.cart_id);
        request.add("number", String.valueOf(number));
        addRequest(request);
    }
}
