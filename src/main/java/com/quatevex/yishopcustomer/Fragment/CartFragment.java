/*
 * Shopping cart screen, shown as a tab or as its own ShellActivity page, optionally scoped to one
 * shop and one store host. Selecting, changing numbers, deleting, collecting and clearing invalid
 * goods are all POSTs whose reply is the whole cart; handleResponseSucceed passes those replies to
 * onDataLoaded and the screen is rebuilt in showCart, with no local patching. mCart holds the last
 * cart shown and is what select-all, delete, collect and checkout read; showLoginLayout clears it.
 * Checkout first posts API_GO_CHECKOUT and opens CheckoutActivity only when that succeeds. Every
 * request URL goes through url(), which passes it with storeUrl to NavListUtils.replaceHost.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.CartModel;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.ShopListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：按店铺列出的商品，勾选、改数量、删除、移入收藏、清空失效商品、去结算。
 * 每个操作的回复都是整个购物车，收到后整页重绘。未登录时显示登录提示。
 */
public class CartFragment extends CartListFragment {

    @BindView(R.id.image_checkbox)
    ImageView mSelectAllImageView;
    @BindView(R.id.fragment_cart_tv_select_all)
    View mSelectAllTv;
    @BindView(R.id.cart_toolbar)
    Toolbar mCartToolBar;
    @BindView(R.id.fragment_cart_bottom_layout)
    View mBottomLayout;
    @BindView(R.id.fragment_cart_control_button)
    TextView mControlButton;
    @BindView(R.id.login_layout)
    LinearLayout mLoginLayout;
    @BindView(R.id.shop_layout)
    LinearLayout mShopLayout;
    @BindView(R.id.image_checkbox_s)
    ImageView mShopCheckBox;
    @BindView(R.id.item_cart_shop_name_textView)
    TextView mShopName;
    @BindView(R.id.textViewSelfSupport)
    TextView textViewSelfSupport;
    @BindView(R.id.item_cart_shop_grab_bonus)
    TextView mShopGrapBonus;
    @BindView(R.id.textViewTableNum)
    TextView textViewTableNum;
    @BindView(R.id.group_check_btn)
    Group groupCheckBtn;
    @BindView(R.id.group_action_btn)
    Group groupActionBtn;
    @BindView(R.id.cart_tv_clear)
    TextView tvClear;
    @BindView(R.id.cart_tv_collect)
    TextView tvCollect;
    @BindView(R.id.cart_tv_delete)
    TextView tvDelete;

    /**
     * Last cart shown; showLoginLayout sets it back to null.
     */
    private CartModel mCart;
    /**
     * 编辑模式：底栏显示删除、移入收藏、清空失效，代替结算
     */
    private boolean mEditMode = false;
    /**
     * Store scope, read in onCreate; an empty shopId lists the cart without a shop filter.
     */
    private String shopId;
    private String storeUrl;

    /**
     * Opens the cart on its own page, inside ShellActivity.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CartFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A store tab hands the store in its arguments; the standalone page in the intent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            shopId = arguments.getString(RequestKey.KEY_SHOP_ID.getValue());
            storeUrl = arguments.getString(RequestKey.KEY_STORE_URL.getValue());
        }
        Intent intent = getActivity().getIntent();
        // The intent only fills values the arguments left empty, so arguments win when both are
        // set.
        if (StringUtil.isEmpty(shopId)) {
            shopId = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        }
        if (StringUtil.isEmpty(storeUrl)) {
            storeUrl = intent.getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cart;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mCartToolBar.setTitle(R.string.cart);
        // Check selectors show the checked image when the view is selected; showCart sets that
        // state from the cart.
        mSelectAllImageView.setImageDrawable(DrawableManager.getInstance().createCheckSelector());
        mShopCheckBox.setImageDrawable(DrawableManager.getInstance().createCheckSelector());
        // The checkout button gets a rounded background with radius 50.
        mCheckoutButton.setBackground(DrawableManager.getInstance().createRoundedDrawable(50.0F));

        mSelectAllImageView.setOnClickListener(this);
        mSelectAllTv.setOnClickListener(this);
        mShopCheckBox.setOnClickListener(this);
        mCheckoutButton.setOnClickListener(this);
        mControlButton.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        // The bonus and table-number labels are always hidden on this screen.
        mShopGrapBonus.setVisibility(View.GONE);
        textViewTableNum.setVisibility(View.GONE);
        // Edit mode is drawn before the first reply, so the bottom bar starts in checkout state.
        updateEditMode();
        refreshData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 购物车 Tab 再次显示时重新取购物车：其间可能在别处登录或加购
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(url(ApiUrls.API_CART_LIST), getRefreshRequestCode());
        if (!StringUtil.isEmpty(shopId)) {
            request.add("shop_id", shopId);
        }
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseData) {
        switch (HttpRequestType.fromCode(requestCode)) {
            // Every cart change answers the whole cart.
            case HTTP_CART_SELECT:
            case HTTP_GOODS_NUMBER_CHANGE:
            case HTTP_DELETE:
            case HTTP_COLLECT:
            case HTTP_REMOVE_CART:
                onDataLoaded(responseData);
                break;
            case HTTP_GO_CHECKOUT:
                handleGoCheckout(responseData);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseData);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mSelectAllImageView || v == mSelectAllTv) {
            // Select-all inverts the box's current state: if it is checked, every valid goods is
            // sent with select=0.
            selectGoods(goodsOf(mCart), !mSelectAllImageView.isSelected());
        } else if (v == mShopCheckBox) {
            if (mCart != null && !StringUtil.isEmpty(mCart.shop_list)) {
                // The shop checkbox only acts on the first shop's goods, the same shop shown in
                // the shop bar.
                selectGoods(mCart.shop_list.get(0).goods_list, !mShopCheckBox.isSelected());
            }
        } else if (v == mCheckoutButton) {
            goCheckout();
        } else if (v == mControlButton) {
            // Only the bottom bar changes; no request is sent.
            mEditMode = !mEditMode;
            updateEditMode();
        } else if (v == mLoginButton) {
            // Login is started for a result with the refresh request code.
            startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
        } else if (v == tvDelete) {
            postSelected(ApiUrls.API_CART_DELETE, HttpRequestType.HTTP_DELETE);
        } else if (v == tvCollect) {
            postSelected(ApiUrls.API_CART_COLLECT, HttpRequestType.HTTP_COLLECT);
        } else if (v == tvClear) {
            // Clear invalid sends no ids; showCart enables the button only when invalid_count is
            // above 0.
            HttpRequest request = new HttpRequest(url(ApiUrls.API_CART_CLEAR_INVALID), HttpRequestType.HTTP_REMOVE_CART.getCode(), RequestMethod.POST);
            addRequest(request);
        } else {
            onGoodsClick(v);
        }
    }

    /**
     * Goods rows: the row toggles the goods' selection, plus and minus change its number by one.
     */
    private void onGoodsClick(View v) {
        GoodsModel goods = clickedGoods(v);
        if (goods == null) {
            return;
        }
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_ITEM:
                List<GoodsModel> list = new ArrayList<>();
                list.add(goods);
                // A row tap inverts that goods' select flag, still through selectGoods, so a goods
                // whose goods_status is false sends nothing.
                selectGoods(list, !goods.select);
                break;
            case VIEW_TYPE_ADD:
                // goods_number is text from the reply, e.g. "3" becomes a request for 4; the new
                // number shows only after the cart reply arrives.
                changeNumber(goods, Integer.parseInt(goods.goods_number) + 1);
                break;
            case VIEW_TYPE_MINUS:
                // 最少一件，要删除请用编辑
                int number = Integer.parseInt(goods.goods_number);
                if (number > 1) {
                    changeNumber(goods, number - 1);
                }
                break;
            default:
                break;
        }
    }

    private void selectGoods(List<GoodsModel> goodsList, boolean select) {
        List<String> cartIds = new ArrayList<>();
        for (GoodsModel goods : goodsList) {
            // Only goods with goods_status true are sent; if none qualify no request goes out, so
            // select-all on a cart of only invalid goods does nothing.
            if (goods.goods_status) {
                cartIds.add(goods.cart_id);
            }
        }
        if (cartIds.isEmpty()) {
            return;
        }
        HttpRequest request = new HttpRequest(url(ApiUrls.API_CART_SELECT), HttpRequestType.HTTP_CART_SELECT.getCode(), RequestMethod.POST);
        // Ids are comma-joined, e.g. cart ids 11 and 12 give "11,12"; select is sent as "1" or
        // "0".
        request.add("cart_ids", String.join(",", cartIds));
        request.add("select", select ? "1" : "0");
        addRequest(request);
    }

    private void changeNumber(GoodsModel goods, int number) {
        HttpRequest request = new HttpRequest(url(ApiUrls.CART_CHANGE), HttpRequestType.HTTP_GOODS_NUMBER_CHANGE.getCode(), RequestMethod.POST);
        request.add("cart_id", goods.cart_id);
        // Sends the new total, not a change, e.g. 4 rather than +1.
        request.add("number", String.valueOf(number));
        addRequest(request);
    }

    /**
     * Deletes or collects the selected goods; with none selected the user is told to pick some.
     */
    private void postSelected(String api, HttpRequestType type) {
        List<String> cartIds = new ArrayList<>();
        for (GoodsModel goods : goodsOf(mCart)) {
            // Uses the select flags of the last cart shown; goods_status is not checked here.
            if (goods.select) {
                cartIds.add(goods.cart_id);
            }
        }
        if (cartIds.isEmpty()) {
            showToast(getString(R.string.pleaseSelectGoods));
            return;
        }
        HttpRequest request = new HttpRequest(url(api), type.getCode(), RequestMethod.POST);
        request.add("cart_ids", String.join(",", cartIds));
        addRequest(request);
    }

    private void goCheckout() {
        // select_goods_number is text from the reply: null, empty or "0" stops here with a toast.
        if (mCart == null || StringUtil.isEmpty(mCart.select_goods_number) || "0".equals(mCart.select_goods_number)) {
            showToast(getString(R.string.pleaseSelectGoods));
            return;
        }
        // Disabled so a second tap cannot send another checkout while this one is pending;
        // handleGoCheckout turns it back on first, whatever the reply says.
        mCheckoutButton.setEnabled(false);
        HttpRequest request = new HttpRequest(url(ApiUrls.API_GO_CHECKOUT), HttpRequestType.HTTP_GO_CHECKOUT.getCode(), RequestMethod.POST);
        request.setAjax(true);
        addRequest(request);
    }

    private void handleGoCheckout(String response) {
        mCheckoutButton.setEnabled(true);
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                Intent intent = new Intent();
                intent.setClass(getContext(), CheckoutActivity.class);
                // The store URL is passed on only when one is set.
                if (!StringUtil.isEmpty(storeUrl)) {
                    intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                }
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String message) {
                // openValidateIfAsked returns true when it takes over for this failure code; only
                // otherwise does the default failure handling run.
                if (!GoodsValidateFragment.openValidateIfAsked(getContext(), code, storeUrl)) {
                    super.onFailure(code, message);
                }
            }

            @Override
            public void onUnauthorized() {
                // An unauthorized checkout swaps the cart for the login prompt.
                showLoginLayout();
            }
        }, true);
    }

    @Override
    protected void showLoginLayout() {
        // With mCart null, select-all, delete, collect and checkout act on no cart until the next
        // cart reply.
        mCart = null;
        mLoginLayout.setVisibility(View.VISIBLE);
        mShopLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mCartAdapter.setList(new ArrayList<>());
    }

    @Override
    protected void showCart(CartModel cart) {
        mCart = cart;
        mLoginLayout.setVisibility(View.GONE);
        List<GoodsModel> goodsList = goodsOf(mCart);
        // The whole cart comes in one reply, so paging is fixed at page 1 of 1.
        pageIndex = 1;
        totalPages = 1;
        setListData(goodsList);

        boolean empty = goodsList.isEmpty();
        mBottomLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        mControlButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            // An empty cart leaves edit mode, so checkout controls are back when goods return.
            mEditMode = false;
            updateEditMode();
        }

        // 店铺栏：第一家店
        if (StringUtil.isEmpty(cart.shop_list)) {
            mShopLayout.setVisibility(View.GONE);
        } else {
            ShopListModel shop = cart.shop_list.get(0);
            mShopLayout.setVisibility(View.VISIBLE);
            mShopName.setText(shop.shop_info.shop_name);
            mShopCheckBox.setSelected(shop.select);
            // Shop type "0" shows the self-support label; any other value hides it.
            textViewSelfSupport.setVisibility("0".equals(shop.shop_info.shop_type) ? View.VISIBLE : View.GONE);
        }

        // Checked only when the cart has goods and every goods with goods_status true is selected;
        // invalid goods are ignored, e.g. two valid selected plus one invalid unselected is
        // checked, and so is a cart of only invalid goods.
        boolean allSelected = !empty;
        for (GoodsModel goods : goodsList) {
            if (goods.goods_status && !goods.select) {
                allSelected = false;
            }
        }
        mSelectAllImageView.setSelected(allSelected);
        mGoodsSelectPrice.setText(cart.select_goods_amount_format);
        // Button text is the checkout label followed by the selected count in brackets, e.g. "3"
        // gives label(3).
        mCheckoutButton.setText(getString(R.string.goCheckout) + "(" + cart.select_goods_number + ")");
        // Clear invalid is enabled only when the cart reports invalid goods.
        tvClear.setEnabled(cart.invalid_count > 0);

        // goods_count is posted to AppState with this fragment passed along as the sender.
        AppState.postCartCount(cart.goods_count, this);
    }

    private void updateEditMode() {
        // Edit mode swaps the action group in for the select group, checkout button and price; the
        // control button reads finish or edit to match.
        mControlButton.setText(mEditMode ? R.string.finish : R.string.menuEdit);
        groupActionBtn.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        groupCheckBtn.setVisibility(mEditMode ? View.GONE : View.VISIBLE);
        mCheckoutButton.setVisibility(mEditMode ? View.GONE : View.VISIBLE);
        mGoodsSelectPrice.setVisibility(mEditMode ? View.GONE : View.VISIBLE);
    }

    private String url(String api) {
        // Every cart request goes through here so that storeUrl is applied to the API address.
        return NavListUtils.replaceHost(api, storeUrl);
    }
}
