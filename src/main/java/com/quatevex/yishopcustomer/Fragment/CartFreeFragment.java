/*
 * Shows the scan-to-buy cart for one shop, whose id is read from the hosting activity's intent in
 * onCreate and sent with every request. refreshData asks for the cart list, and its reply falls
 * through to the base class. Quantity changes and deletes are posted to the server, and their
 * replies are parsed like a full cart load, so the list is redrawn from what the server returns
 * rather than edited locally. All clicks go through one onClick: it matches the view against the
 * bound fields and otherwise treats the click as a goods-row button.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ScanActivityTwo;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.CartModel;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.GoodsModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码购（免费购）购物车：在门店里扫进来的商品，改数量、清空、去结算，或回到扫码继续。
 */
public class CartFreeFragment extends CartListFragment {

    @BindView(R.id.imageView_back)
    View imageView_back;
    @BindView(R.id.fragment_cart_bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.fragment_cart_delete_all_button)
    TextView mClearButton;
    @BindView(R.id.login_layout)
    View mLoginLayout;
    @BindView(R.id.fragment_cart_back)
    View fragment_cart_back;
    @BindView(R.id.linearlayout_go_order_list)
    View linearlayout_go_order_list;

    private String shopId;

    /**
     * Opens ShellActivity, which is told by name to host this fragment. No shop id is put on the
     * intent here, so the caller has to add KEY_SHOP_ID; otherwise shopId is null.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CartFreeFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shop id comes from the activity's intent, not from fragment arguments, and is null
        // when that extra is absent.
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cart_free;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        imageView_back.setOnClickListener(this);
        fragment_cart_back.setOnClickListener(this);
        mCheckoutButton.setOnClickListener(this);
        mClearButton.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        linearlayout_go_order_list.setOnClickListener(this);
        // The cart is requested each time the view is created, so coming back to this screen
        // reloads it.
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        // This reply is not matched in handleResponseSucceed below, so it goes to the base class
        // handling under the refresh request code.
        HttpRequest request = new HttpRequest(ApiUrls.API_CART_LIST, getRefreshRequestCode());
        request.add("shop_id", shopId);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseData) {
        switch (HttpRequestType.fromCode(requestCode)) {
            // Replies to a quantity change or a delete are parsed as a cart, so the rows, the
            // bottom bar and the total are all rebuilt from the returned data.
            case HTTP_GOODS_NUMBER_CHANGE:
            case HTTP_DELETE:
                onDataLoaded(responseData);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseData);
                break;
        }
    }

    @Override
    protected void showLoginLayout() {
        // When the user is not logged in, the login prompt replaces the cart, and the bottom bar
        // with the total and checkout is hidden.
        mLoginLayout.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.GONE);
    }

    @Override
    protected void showCart(CartModel cart) {
        mLoginLayout.setVisibility(View.GONE);
        List<GoodsModel> goodsList = goodsOf(cart);
        setListData(goodsList);
        // The bottom bar is hidden when no shop has goods, for example after the clear button
        // removed every row.
        mBottomLayout.setVisibility(goodsList.isEmpty() ? View.GONE : View.VISIBLE);
        // The total is the server's preformatted amount string, shown as is.
        mGoodsSelectPrice.setText(cart.select_goods_amount_format);
    }

    @Override
    public void onClick(View v) {
        if (v == imageView_back || v == fragment_cart_back) {
            // 回到扫码继续购物
            Intent intent = new Intent(getContext(), ScanActivityTwo.class);
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
            startActivity(intent);
            dispatchCallbackFinish();
        } else if (v == mCheckoutButton) {
            CheckoutFreeFragment.start(getActivity(), null, shopId);
        } else if (v == mClearButton) {
            // Clearing gathers the cart_id of every row now in the adapter and sends them in one
            // delete, comma-joined, e.g. rows 12, 15 and 20 give "12,15,20"; an empty list sends
            // "".
            List<String> cartIds = new ArrayList<>();
            for (GoodsModel goods : mCartAdapter.getData()) {
                cartIds.add(goods.cart_id);
            }
            HttpRequest request = new HttpRequest(ApiUrls.API_CART_DELETE, HttpRequestType.HTTP_DELETE.getCode(), RequestMethod.POST);
            request.add("cart_ids", String.join(",", cartIds));
            request.add("shop_id", shopId);
            addRequest(request);
        } else if (v == mLoginButton) {
            // When this activity returns, the base onActivityResult matches this request code and
            // reloads the cart.
            startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
        } else if (v == linearlayout_go_order_list) {
            OrderListFreeFragment.start(getContext(), "all", -1);
        } else {
            // Any other click is taken as a button on a goods row; clickedGoods returns null when
            // the view's position is outside the list, and the click is then ignored.
            GoodsModel goods = clickedGoods(v);
            if (goods == null) {
                return;
            }
            // goods_number arrives as a string; a non-numeric value makes parseInt throw
            // NumberFormatException.
            int number = Integer.parseInt(goods.goods_number);
            // The add button requests the count plus one, and the minus button the count minus
            // one; for example, minus on a count of 1 asks for 0, which changeNumber turns into a
            // delete.
            switch (ViewUtils.getViewType(v)) {
                case VIEW_TYPE_ADD:
                    changeNumber(goods, number + 1);
                    break;
                case VIEW_TYPE_MINUS:
                    changeNumber(goods, number - 1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 减到 0 即从购物车删除
     */
    private void changeNumber(GoodsModel goods, int number) {
        HttpRequest request;
        // Any count below 1 deletes just this row's cart_id instead of sending a change, so the
        // server is never asked to set a count of 0 or less.
        if (number < 1) {
            request = new HttpRequest(ApiUrls.API_CART_DELETE, HttpRequestType.HTTP_DELETE.getCode(), RequestMethod.POST);
            request.add("cart_ids", goods.cart_id);
        } else {
            request = new HttpRequest(ApiUrls.CART_CHANGE, HttpRequestType.HTTP_GOODS_NUMBER_CHANGE.getCode(), RequestMethod.POST);
            request.add("cart_id", goods.cart_id);
            request.add("number", String.valueOf(number));
        }
        // shop_id goes on both request kinds, so the server scopes the change to this shop's cart.
        request.add("shop_id", shopId);
        addRequest(request);
    }
}
