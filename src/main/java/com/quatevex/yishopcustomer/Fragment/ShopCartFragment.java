/*
 * Runs a shop's floating cart as a single-page list. initRecyclerView reads the shop id and store
 * URL from the host intent, wires the footer buttons and calls refreshData; the API_CART_SHOP_BAG
 * response then fills the list and footer in onDataLoaded. Every select, delete or quantity change
 * is a POST whose completion callback calls refreshData again, so the screen is always rebuilt
 * from the server's reply rather than edited locally. Checkout posts API_GO_CHECKOUT and, on
 * success, opens CheckoutActivity with the same store URL and closes this dialog. All URLs pass
 * through url(), so storeUrl must be read before the first request.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.CartGoodsAdapter;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.GoodsModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShopCartModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺的浮动购物车（底部弹窗）：本店的购物车商品（API_CART_SHOP_BAG），选择、改数量、删除、清空，
 * 合计和去结算（API_GO_CHECKOUT 后打开 CheckoutActivity）。
 */
public class ShopCartFragment extends CommonSimpleListFragment {
    @BindView(R.id.textViewHaveChosen)
    TextView textViewHaveChosen;
    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;
    @BindView(R.id.fragment_shop_goods_list_checkoutButton)
    Button checkButton;
    @BindView(R.id.image_checkbox)
    ImageView imageView_select_all;
    @BindView(R.id.linearlayout_clean_all)
    LinearLayout linearlayout_clean_all;
    @BindView(R.id.linearlayout_select_all)
    LinearLayout linearlayout_select_all;
    @BindView(R.id.fragment_shop_goods_list_cartImageView)
    ImageView mCartImageView;
    @BindView(R.id.view_close)
    View view_close;
    @BindView(R.id.fragment_shop_goods_list_cartNumberTextView)
    TextView cartNumberTextView;
    @BindView(R.id.textViewDel)
    TextView textViewDel;

    /**
     * Kept with its concrete type so the cart ids can be read from its data; it is created in
     * createAdapter.
     */
    private CartGoodsAdapter cartAdapter;
    /**
     * Both values are read from the host intent in initRecyclerView and are null if the caller did
     * not put them there.
     */
    private String shopId;
    private String storeUrl;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShopCartFragment");
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "3");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        cartAdapter = new CartGoodsAdapter();
        // Row clicks come back to this fragment's onClick, which turns them into quantity and
        // selection requests.
        cartAdapter.clickListener = this;
        return cartAdapter;
    }

    /**
     * The whole shop cart arrives in one response, so paging and pull-to-refresh are off, and
     * onDataLoaded pins totalPages to 1.
     */
    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // These must be read before refreshData at the end of this method, because every request
        // URL and the shop filter depend on them.
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        storeUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());

        view_close.setOnClickListener(v -> getActivity().finish());
        // Select-all toggles against the header checkbox. If the box is currently selected, every
        // id is sent with select=0; otherwise every id is sent with select=1.
        linearlayout_select_all.setOnClickListener(v -> select(allCartIds(), !imageView_select_all.isSelected()));
        // Clear-all sends every listed cart id to delete. On an empty cart the joined string is
        // empty, so delete only shows its toast.
        linearlayout_clean_all.setOnClickListener(v -> delete(allCartIds()));
        textViewDel.setOnClickListener(v -> delete(selectedCartIds()));
        checkButton.setOnClickListener(v -> goCheckout());
        checkButton.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        imageView_select_all.setImageDrawable(com.quatevex.yishopcustomer.Util.DrawableManager.getInstance()
                .createCheckSelectorWithColor(AppState.getInstance().getPrimaryColor()));
        refreshData();
    }

    /**
     * Each API path is routed through NavListUtils.replaceHost with this shop's store URL.
     */
    private String url(String api) {
        return NavListUtils.replaceHost(api, storeUrl);
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(url(ApiUrls.API_CART_SHOP_BAG), getRefreshRequestCode());
        request.add("shop_id", shopId);
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String data) {
        ShopCartModel model = JsonUtils.fromJson(data, ShopCartModel.class);
        // A missing list is treated as empty, so the adapter is cleared rather than left holding
        // the previous goods.
        List<GoodsModel> goodsList = model.cart_goods_list == null ? new ArrayList<>() : model.cart_goods_list;
        totalPages = 1;
        setListData(goodsList);

        // The flag starts false for an empty cart, so select-all is never ticked with nothing in
        // it. Otherwise it is the AND of every item's flag; for example, three items with one
        // unselected give false.
        boolean allSelected = !goodsList.isEmpty();
        for (GoodsModel goods : goodsList) {
            allSelected &= goods.select;
        }
        imageView_select_all.setSelected(allSelected);
        cartNumberTextView.setText(String.valueOf(model.cart_count));
        // The count badge is hidden when the cart count is zero.
        cartNumberTextView.setVisibility(model.cart_count > 0 ? View.VISIBLE : View.GONE);
        // A missing selected count is shown as 0.
        textViewHaveChosen.setText("已选" + (StringUtil.isEmpty(model.select_goods_number) ? "0" : model.select_goods_number) + "件");
        textViewTotalPrice.setText(model.select_goods_amount_format);
        // Checkout is enabled only when the selected count is non-empty and not "0". For example,
        // "2" enables it, while "0" or null disables it.
        checkButton.setEnabled(!StringUtil.isEmpty(model.select_goods_number) && !"0".equals(model.select_goods_number));
    }

    /**
     * Joins the ids of the currently loaded rows with commas; ids 11 and 12 give "11,12", and an
     * empty list gives "".
     */
    private String allCartIds() {
        List<String> ids = new ArrayList<>();
        for (GoodsModel goods : cartAdapter.getData()) {
            ids.add(goods.cart_id);
        }
        return String.join(",", ids);
    }

    /**
     * Uses the select flags from the last loaded data, not any local toggling, because selection
     * changes always go through the server and a reload.
     */
    private String selectedCartIds() {
        List<String> ids = new ArrayList<>();
        for (GoodsModel goods : cartAdapter.getData()) {
            if (goods.select) {
                ids.add(goods.cart_id);
            }
        }
        return String.join(",", ids);
    }

    private void select(String cartIds, boolean select) {
        // An empty id string sends nothing; for example, select-all on an empty cart does nothing.
        if (StringUtil.isEmpty(cartIds)) {
            return;
        }
        HttpRequest request = new HttpRequest(url(ApiUrls.API_CART_SELECT), HttpRequestType.HTTP_CART_SELECT.getCode(), RequestMethod.POST);
        request.add("cart_ids", cartIds);
        request.add("select", select ? "1" : "0");
        addRequest(request);
    }

    private void delete(String cartIds) {
        // With no ids, the user gets a toast asking them to choose goods, and no request is sent.
        if (StringUtil.isEmpty(cartIds)) {
            showToast("请选择要删除的商品");
            return;
        }
        HttpRequest request = new HttpRequest(url(ApiUrls.API_CART_DELETE), HttpRequestType.HTTP_DELETE.getCode(), RequestMethod.POST);
        request.add("cart_ids", cartIds);
        addRequest(request);
    }

    private void changeNumber(GoodsModel goods, int number) {
        // A quantity below 1 becomes a delete of that cart line. For example, pressing minus at
        // quantity 1 gives 0, and the line is removed.
        if (number < 1) {
            delete(goods.cart_id);
            return;
        }
        // Tagged HTTP_CART_LIST so that its response falls into the same reload branch as select
        // and delete.
        HttpRequest request = new HttpRequest(url(ApiUrls.CART_CHANGE), HttpRequestType.HTTP_CART_LIST.getCode(), RequestMethod.POST);
        request.add("cart_id", goods.cart_id);
        request.add("number", number);
        addRequest(request);
    }

    private void goCheckout() {
        HttpRequest request = new HttpRequest(url(ApiUrls.API_GO_CHECKOUT), HttpRequestType.HTTP_GO_CHECKOUT.getCode(), RequestMethod.POST);
        request.add("shop_id", shopId);
        request.setAjax(true);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        // Select, delete and quantity responses share one handler whose completion callback
        // reloads the whole bag.
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_CART_SELECT:
            case HTTP_DELETE:
            case HTTP_CART_LIST:
                ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onComplete() {
                        refreshData();
                    }
                }, true);
                break;
            case HTTP_GO_CHECKOUT:
                ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        Intent intent = new Intent(getContext(), CheckoutActivity.class);
                        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                        startActivity(intent);
                        // The dialog is finished after starting checkout, so going back from
                        // checkout does not return to it.
                        getActivity().finish();
                    }
                }, true);
                break;
            default:
                // Any other request code, including the bag refresh, is left to the base list
                // handling.
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int position = StringUtil.getPosition(v);
        // The row position is read from the clicked view. A position outside the loaded data gives
        // no goods, and the click goes to the base handler.
        GoodsModel goods = position >= 0 && position < cartAdapter.getData().size() ? cartAdapter.getItem(position) : null;
        if (goods == null) {
            super.onClick(v);
            return;
        }
        // goods_number is parsed as an int. For example, "3" makes plus send 4 and minus send 2.
        int number = Integer.parseInt(goods.goods_number);
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_ADD:
                changeNumber(goods, number + 1);
                break;
            case VIEW_TYPE_MINUS:
                changeNumber(goods, number - 1);
                break;
            case VIEW_TYPE_ITEM:
                // Tapping the row body flips that single line's selection on the server.
                select(goods.cart_id, !goods.select);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
