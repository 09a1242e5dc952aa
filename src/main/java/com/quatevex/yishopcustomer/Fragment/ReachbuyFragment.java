/*
 * Shows one shop's goods, from KEY_SHOP_ID, in a paged list with a sort bar; the category list and
 * the evaluate filter are hidden. Setup sends two independent requests, one for the goods page and
 * one for the shop's reachbuy cart summary. The summary reply sets the cart bar and stores rcId,
 * which checkout, the cart icon and the goods pages all pass on. Adding a goods posts to the cart
 * and then asks for the summary again. The sort and priceAscending fields drive both the request
 * parameters and the colours of the sort bar.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Adapter.GoodsListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.Model;
import com.quatevex.yishopcustomer.ResponseModel.GoodsList.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * 即买即收：门店的商品列表（综合、销量、价格排序），加减购物车，底部购物车栏去结算。
 * 加购的商品记在渠道记录 rc_id 下（购物车接口返回），结算和订单都按这条记录。
 */
public class ReachbuyFragment extends CommonSimpleListFragment {

    @BindView(R.id.fragment_shop_category_categoryRecyclerView)
    RecyclerView mCategoryListRecyclerView;
    @BindView(R.id.fragment_goods_list_compositeWrapperRelativeLayout)
    View mCompositeWrapperRelativeLayout;
    @BindView(R.id.fragment_goods_list_compositeTextView)
    TextView mCompositeTextView;
    @BindView(R.id.fragment_goods_list_salesRelativeLayout)
    View mSalesRelativeLayout;
    @BindView(R.id.fragment_goods_list_salesTextView)
    TextView mSalesTextView;
    @BindView(R.id.fragment_goods_list_sortWrapperRelativeLayout)
    View mSortWrapperRelativeLayout;
    @BindView(R.id.fragment_goods_list_sortTextView)
    TextView mSortTextView;
    @BindView(R.id.fragment_goods_list_sortImageView)
    ImageView mSortImageView;
    @BindView(R.id.fragment_goods_list_sortImageView_top)
    ImageView mSortImageViewTop;
    @BindView(R.id.fragment_goods_list_evaluateWrapperRelativeLayout)
    View mEvaluateFilterWrapperRelativeLayout;
    @BindView(R.id.fragment_goods_list_evaluateTextView)
    TextView mEvaluateTextView;
    @BindView(R.id.activity_shop_cartWrapperOne)
    View mCartWrapperOne;
    @BindView(R.id.fragment_shop_goods_list_checkoutButton)
    Button mCheckoutButton;
    @BindView(R.id.fragment_shop_goods_list_cartNumberTextView)
    TextView mCartNumberTextView;
    @BindView(R.id.activity_shop_cartWrapperTwo)
    View mCartWrapperTwo;
    @BindView(R.id.imageView_empty_cart)
    ImageView imageView_empty_cart;
    @BindView(R.id.textView_info)
    TextView textView_info;
    @BindView(R.id.activity_contentView)
    ViewGroup mContentView;
    @BindView(R.id.fragment_shop_goods_list_cartImageView)
    ImageView fragment_shop_goods_list_cartImageView;

    private GoodsListAdapter mGoodsAdapter;
    private String shopId;
    /**
     * Empty until a cart reply carries rc_model; the cart icon does nothing while it is empty.
     */
    private String rcId;
    /**
     * 排序：0 综合，1 销量，2 价格；价格可升可降
     */
    private int sort = 0;
    /**
     * Only used while sort is 2; a repeated tap on price reverses it.
     */
    private boolean priceAscending = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reachbuy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle(R.string.reachbuy);
        mCategoryListRecyclerView.setVisibility(View.GONE);
        mEvaluateFilterWrapperRelativeLayout.setVisibility(View.GONE);
        mCompositeWrapperRelativeLayout.setOnClickListener(this);
        mSalesRelativeLayout.setOnClickListener(this);
        mSortWrapperRelativeLayout.setOnClickListener(this);
        mCheckoutButton.setOnClickListener(this);
        fragment_shop_goods_list_cartImageView.setOnClickListener(this);
        updateSortBar();
        refreshData();
        // The cart summary is requested separately from the goods list, and the two replies are
        // handled independently.
        requestCart();
        return view;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        mGoodsAdapter = new GoodsListAdapter(getContext());
        mGoodsAdapter.layoutMode = 1;
        mGoodsAdapter.onClickListener = this;
        return mGoodsAdapter;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_GOODS_LIST, getRefreshRequestCode());
        request.add("shop_id", shopId);
        // pageIndex is managed by the base list class and is set back to 1 when the sort changes.
        request.add("page[cur_page]", String.valueOf(pageIndex));
        // Sort 0 sends no sort or order, leaving the order to the server; sales always sorts
        // descending.
        if (sort == 1) {
            request.add("sort", "sale_num");
            request.add("order", "desc");
        } else if (sort == 2) {
            request.add("sort", "goods_price");
            request.add("order", priceAscending ? "asc" : "desc");
        }
        addRequest(request);
    }

    /**
     * 本店即买即收购物车的件数和金额
     */
    private void requestCart() {
        HttpRequest request = new HttpRequest(ApiUrls.API_CART_LIST, HttpRequestType.HTTP_CART_LIST.getCode());
        request.add("shop_id", shopId);
        request.add("reachbuy", "1");
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, JSONObject.class, new ResponseParser.ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                DataModel list = JSON.toJavaObject(model.getJSONObject("data"), DataModel.class);
                // The page count from the reply tells the base class when loading more should
                // stop.
                totalPages = list.page.page_count;
                setListData(list.list);
            }
        }, true);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseData) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_CART_LIST:
                ResponseParser.parse(responseData, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        showCartBar(model);
                    }

                    @Override
                    public void onUnauthorized() {
                        // When the server refuses the request as unauthorized, the bar is shown
                        // empty (count 0) instead of reporting an error.
                        showCartBar(null);
                    }
                });
                break;
            case HTTP_ADD_TO_CART:
                ResponseParser.parse(responseData, JSONObject.class, new ResponseParser.ResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        // The add reply's body is not used; asking for the summary again updates
                        // the count, the total and rcId.
                        requestCart();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseData);
                break;
        }
    }

    private void showCartBar(Model model) {
        int count = model == null ? 0 : model.data.cart.goods_count;
        // If a reply has no rc_model, the rcId from an earlier reply is kept.
        if (model != null && model.data.rc_model != null) {
            rcId = model.data.rc_model.rc_id;
        }
        mCartNumberTextView.setText(String.valueOf(count));
        mCartWrapperTwo.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        imageView_empty_cart.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
        mCheckoutButton.setEnabled(count > 0);
        // model is read only when count is above 0, which can only happen with a non-null model.
        textView_info.setText(count > 0 ? model.data.cart.select_goods_amount_format : getString(R.string.cartEmpty));
        textView_info.setTextColor(AppState.getInstance().getSecondaryColor());
    }

    @Override
    public void onClick(View v) {
        if (v == mCompositeWrapperRelativeLayout || v == mSalesRelativeLayout || v == mSortWrapperRelativeLayout) {
            int chosen = v == mCompositeWrapperRelativeLayout ? 0 : v == mSalesRelativeLayout ? 1 : 2;
            // Tapping price while price is already ascending gives false (descending), and tapping
            // it again gives true. Tapping price from another sort, or tapping any other sort,
            // gives true, so price always starts ascending.
            priceAscending = chosen != 2 || sort != 2 || !priceAscending;
            sort = chosen;
            updateSortBar();
            // The page goes back to 1 before reloading, so the new order starts at the first page.
            pageIndex = 1;
            refreshData();
            return;
        }
        if (v == mCheckoutButton) {
            // Passes the rcId and shop id last received from the cart summary.
            CheckoutFreeFragment.start(getActivity(), rcId, shopId);
            return;
        }
        if (v == fragment_shop_goods_list_cartImageView) {
            if (!StringUtil.isEmpty(rcId)) {
                ReachbuyCartFragment.launch(getActivity(), rcId);
            }
            return;
        }
        int position = StringUtil.getPosition(v);
        // Position tags outside the currently loaded list are ignored.
        if (position < 0 || position >= mGoodsAdapter.getData().size()) {
            return;
        }
        GoodsModel goods = (GoodsModel) mGoodsAdapter.getItem(position);
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_GOODS:
                Intent intent = new Intent(getContext(), GoodsActivity.class);
                intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goods.goods_id);
                // The record id goes to the goods page under "rc_id".
                intent.putExtra("rc_id", rcId);
                startActivity(intent);
                break;
            case VIEW_TYPE_ADD:
                HttpRequest request = new HttpRequest(ApiUrls.API_CART_ADD, HttpRequestType.HTTP_ADD_TO_CART.getCode(), RequestMethod.POST);
                request.add("goods_id", goods.goods_id);
                request.add("sku_id", goods.sku_id);
                // Each tap adds a single unit of the goods' sku.
                request.add("number", "1");
                request.add("reachbuy", "1");
                addRequest(request);
                break;
            default:
                break;
        }
    }

    private void updateSortBar() {
        int selected = AppState.getInstance().getPrimaryColor();
        int normal = getResources().getColor(R.color.colorThree);
        mCompositeTextView.setTextColor(sort == 0 ? selected : normal);
        mSalesTextView.setTextColor(sort == 1 ? selected : normal);
        mSortTextView.setTextColor(sort == 2 ? selected : normal);
        // While sorting by price, exactly one of the two arrows shows the direction; with any
        // other sort both are hidden.
        mSortImageView.setVisibility(sort == 2 && !priceAscending ? View.VISIBLE : View.INVISIBLE);
        mSortImageViewTop.setVisibility(sort == 2 && priceAscending ? View.VISIBLE : View.INVISIBLE);
    }
}
