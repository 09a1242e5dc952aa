/*
 * Shared base for the cart lists. It creates the goods adapter and routes that adapter's row
 * clicks to the fragment, turns off paging, and sets the empty-cart image and text. It parses cart
 * replies and hands the cart to the subclass's showCart, or calls showLoginLayout when the reply
 * is unauthorized. It reloads after the login screen returns. Subclasses supply the layout, the
 * request and how a cart is shown.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Adapter.CartGoodsAdapter;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.CartModel;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.Model;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.ShopListModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表（购物车、扫码购购物车、即买即收购物车）的共用部分：商品行的适配器、空车提示、不分页、
 * 回复里的整车（未登录时显示登录），登录回来后刷新。
 */
public abstract class CartListFragment extends CommonSimpleListFragment {
    @BindView(R.id.fragment_cart_total_price)
    TextView mGoodsSelectPrice;
    @BindView(R.id.fragment_cart_checkout_button)
    TextView mCheckoutButton;
    @BindView(R.id.login_button)
    Button mLoginButton;

    /**
     * Set in createAdapter and kept so that subclasses can read the current rows; it is null until
     * the adapter has been created.
     */
    CartGoodsAdapter mCartAdapter;

    protected abstract void showCart(CartModel cart);

    protected abstract void showLoginLayout();

    @Override
    public BaseQuickAdapter createAdapter() {
        mCartAdapter = new CartGoodsAdapter();
        // Row button clicks reach the fragment's onClick, where subclasses find the row with
        // clickedGoods.
        mCartAdapter.clickListener = this;
        return mCartAdapter;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void setDefaultEmptyModel() {
        emptyModel.emptyImage = R.mipmap.bg_public;
        emptyModel.emptyTitle = getResources().getString(R.string.cartEmpty);
    }

    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // Only the cart is passed on; the rest of the reply is not used here.
                showCart(model.data.cart);
            }

            @Override
            public void onUnauthorized() {
                showLoginLayout();
            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the cart reloads after the login screen returns even when
        // login was cancelled; results for other request codes cause no reload.
        if (requestCode == RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue()) {
            refreshData();
        }
    }

    /**
     * 被点的商品行，不在列表里时为 null
     */
    GoodsModel clickedGoods(View v) {
        // The row index is read from the clicked view. An index outside the current data, such as
        // one left over after the list shrank, gives null instead of throwing.
        int position = StringUtil.getPosition(v);
        if (position < 0 || position >= mCartAdapter.getData().size()) {
            return null;
        }
        return mCartAdapter.getItem(position);
    }

    /**
     * 各店的商品，按店排在一起
     */
    static List<GoodsModel> goodsOf(CartModel cart) {
        // All shops' goods are flattened into one list in shop order. A null cart or shop_list
        // gives an empty list, so callers can use isEmpty to hide the bottom bar.
        List<GoodsModel> goodsList = new ArrayList<>();
        if (cart != null && cart.shop_list != null) {
            for (ShopListModel shop : cart.shop_list) {
                goodsList.addAll(shop.goods_list);
            }
        }
        return goodsList;
    }
}
