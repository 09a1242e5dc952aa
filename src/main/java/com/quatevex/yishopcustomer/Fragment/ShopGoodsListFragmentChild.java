/*
 * Loads a paged goods list from the API path given in its arguments. The query state (category,
 * keyword, sort key and order, filter params, page) is kept in fields that requestGoodsList turns
 * into request parameters. onCreate reads the arguments, and onCreateView wires the adapter,
 * add-to-cart helper, category strip and sort bar, then makes the first request; every sort,
 * filter or category change goes back to page 1 and reloads. onDataLoaded fills the category strip
 * on page 1, posts page and scroll events on EventBus, and tells an embedding
 * ShopGoodsListFragment which cart style to show. Add-to-cart responses and activity results go to
 * AddToCartHelper first.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Activity.FilterActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Adapter.CategoryNavigationAdapter;
import com.quatevex.yishopcustomer.Adapter.GoodsListAdapter;
import com.quatevex.yishopcustomer.Other.AddToCartHelper;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.ResponseModel.CategoryModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.ShopGoodsList.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.CommonEmptyModel;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterChildModel;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterGroupModel;
import com.quatevex.yishopcustomer.callback.BooleanCallback;
import com.quatevex.yishopcustomer.callback.DrawableCallback;
import com.quatevex.yishopcustomer.callback.RefreshCallback;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品列表：按参数（KEY_API 接口，分类、关键词、品牌、店铺等）分页请求商品，排序栏（综合、销量、价格）、
 * 筛选页（价格区间）、网格/列表切换、分类条，加入购物车时飞入购物车的动画交给宿主。
 * 宿主是 ShopGoodsListFragment（及 GoodsListFragment），参数由宿主放进 arguments。
 */
public class ShopGoodsListFragmentChild extends CommonSimpleListFragment {
    /** 筛选页的请求码 */
    private static final int REQUEST_CODE_FILTER = 2;

    @BindView(R.id.fragment_shop_category_categoryRecyclerView)
    RecyclerView mCategoryListRecyclerView;
    @BindView(R.id.fragment_goods_list_topWrapperRelativeLayout)
    View mTopWrapper;
    @BindView(R.id.fragment_goods_list_shadowView)
    View mShadowView;
    @BindView(R.id.fragment_goods_list_sortRecyclerView)
    RecyclerView mSortRecyclerView;
    @BindView(R.id.fragment_shop_goods_list_offlineView)
    View mOfflineView;
    @BindView(R.id.fragment_goods_list_compositeTextView)
    TextView mCompositeTextView;
    @BindView(R.id.fragment_goods_list_filterTextView)
    TextView mFilterTextView;
    @BindView(R.id.fragment_goods_list_filterImageView)
    ImageView mFilterImageView;
    @BindView(R.id.fragment_goods_list_sortWrapperRelativeLayout)
    LinearLayout mSortWrapperRelativeLayout;
    @BindView(R.id.fragment_goods_list_salesRelativeLayout)
    LinearLayout mSalesRelativeLayout;
    @BindView(R.id.fragment_goods_list_salesTextView)
    TextView mSalesTextView;
    @BindView(R.id.fragment_goods_list_releaseRelativeLayout)
    View mReleaseRelativeLayout;
    @BindView(R.id.fragment_goods_list_releaseTextView)
    TextView mReleaseTextView;
    @BindView(R.id.fragment_goods_list_sortImageView)
    ImageView mSortImageView;
    @BindView(R.id.fragment_goods_list_sortImageView_top)
    ImageView mSortImageViewTop;
    @BindView(R.id.fragment_goods_list_composite_sortImageView)
    ImageView mCompositeSortImageView;
    @BindView(R.id.fragment_goods_list_composite_sortImageView_top)
    ImageView mCompositeSortImageViewTop;
    @BindView(R.id.fragment_goods_list_sortTextView)
    TextView mSortTextView;
    @BindView(R.id.fragment_goods_list_compositeWrapperRelativeLayout)
    LinearLayout mCompositeWrapperRelativeLayout;
    @BindView(R.id.fragment_goods_list_filterWrapperRelativeLayout)
    LinearLayout mFilterWrapperRelativeLayout;
    @BindView(R.id.empty_view_button)
    Button empty_view_button;
    @BindView(R.id.fragment_shop_goodslist_classic_category_two_layout)
    View classicCategoryTwoLayout;
    @BindView(R.id.fragment_shop_goodslist_classic_tablayout)
    MagicIndicator classicCategoryTwoTabLayout;
    @BindView(R.id.fragment_shop_goodslist_classic_tv_alltip)
    View classicCategoryTwoAllTip;
    @BindView(R.id.fragment_shop_goodslist_classic_iv_arrowdown)
    ImageView classicCategoryTwoIvArrowDown;
    @BindView(R.id.fragment_shop_goodslist_classic_sort_layout)
    View classicSortLayout;
    @BindView(R.id.fragment_shop_goodslist_classic_sort_tv_catname)
    TextView classicSortTvCatName;
    @BindView(R.id.fragment_shop_goodslist_classic_sort_tv_comprehensive)
    TextView classicSortTvComprehensive;
    @BindView(R.id.fragment_shop_goodslist_classic_sort_tv_sale)
    TextView classicSortTvSale;
    @BindView(R.id.fragment_shop_goodslist_classic_sort_layout_price)
    View classicSortLayoutPrice;
    @BindView(R.id.fragment_shop_goodslist_classic_sort_tv_price)
    TextView classicSortTvPrice;
    @BindView(R.id.fragment_shop_goodslist_classic_sort_iv_price_top)
    ImageView classicSortPriceIvTop;
    @BindView(R.id.fragment_shop_goodslist_classic_sort_iv_price_bottom)
    ImageView classicSortPriceIvBottom;
    @BindView(R.id.fragment_shop_goodslist_classic_cattwo_all_rv)
    RecyclerView classicCattwoRv;

    /** 购物车在底部栏（外卖样式）；否则是悬浮购物车 */
    public boolean bottomCartMode = false;
    /**
     * Whenever an embedded page-1 response sets the cart style, this is set to the inverse of
     * bottomCartMode.
     */
    public boolean floatCartMode = true;
    public String storeShopId;
    /**
     * onCreate passes the current value as the default when reading the argument, so a value set
     * on this field before onCreate survives if the argument is absent.
     */
    public String storeUrl;

    /** 0 网格，1 列表 */
    protected int mListStyle = 0;
    protected int itemSpacing;
    protected GoodsListAdapter mGoodsListAdapter;
    protected CategoryNavigationAdapter mCategoryAdapter;
    /**
     * Holds the last successfully parsed response.
     */
    protected Model shopGoodsModel;
    protected CommonEmptyModel mEmptyConfig;

    private String apiUrl;
    private String keyword;
    private String categoryId;
    /**
     * An empty key means composite order; sortBy also sets "sale_num" (always DESC) and
     * "goods_price" (ASC or DESC).
     */
    private String sortKey = "";
    private String sortOrder = "";
    private ArrayList<FilterGroupModel> filterGroups;
    /**
     * Rebuilt by applyFilter from the filter page result, and appended to every request. The
     * LinkedHashMap keeps insertion order.
     */
    private Map<String, String> filterParams = new LinkedHashMap<>();
    private DrawableCallback cartAnimationListener;
    private RefreshCallback listRefreshListener;
    private BooleanCallback fragmentListener;
    /**
     * Set by the host. Only when its displayMode is MODE_EMBEDDED does a response change the cart
     * style.
     */
    private ShopGoodsListFragment hostFragment;
    private AddToCartHelper cartHelper;
    /**
     * Running sum of scroll deltas, posted as EVENT_REFRESH_UP. It is reset by refreshGoods and
     * scrollToTop.
     */
    private int scrollY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_shop_goods_list_child;
        // Missing arguments are replaced by an empty Bundle, so every lookup below yields null or
        // its default instead of failing.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        apiUrl = arguments.getString(RequestKey.KEY_API.getValue());
        storeUrl = arguments.getString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        storeShopId = arguments.getString(RequestKey.KEY_REQUEST_SHOP_ID.getValue());
        keyword = arguments.getString(RequestKey.KEY_REQUEST_KEYWORD.getValue());
        categoryId = arguments.getString(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue());
        mListStyle = arguments.getInt(RequestKey.KEY_STYLE.getValue(), mListStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_goods_list_child;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 子类可以换掉 createAdapter，列表的适配器总是 GoodsListAdapter
        mGoodsListAdapter = (GoodsListAdapter) adapter;
        // Any style other than 1 maps to grid mode 0; for example, 2 gives 0.
        mGoodsListAdapter.layoutMode = mListStyle == 1 ? 1 : 0;
        mGoodsListAdapter.onClickListener = this;
        // This aliases the base class's empty model, so setEmptyText changes what the base empty
        // view shows.
        mEmptyConfig = emptyModel;
        setEmptyText();
        // The helper's animation callbacks are forwarded to cartAnimationListener and
        // null-checked, since the host may set the listener later or never.
        cartHelper = new AddToCartHelper(this, new DrawableCallback() {
            @Override
            public void setDrawableBounds(Drawable drawable, int startX, int startY, int score) {
                if (cartAnimationListener != null) {
                    cartAnimationListener.setDrawableBounds(drawable, startX, startY, score);
                }
            }

            @Override
            public void setLevel(int level) {
                if (cartAnimationListener != null) {
                    cartAnimationListener.setLevel(level);
                }
            }
        });
        // The helper gets the store URL resolved in onCreate.
        cartHelper.setStoreUrl(storeUrl);

        mCategoryAdapter = new CategoryNavigationAdapter();
        // Tapping a strip item makes it the current category and reloads from page 1.
        mCategoryAdapter.setOnItemClickListener((adapter, v, position) -> selectCategory(mCategoryAdapter.getItem(position).cat_id));
        mCategoryListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCategoryListRecyclerView.setAdapter(mCategoryAdapter);
        // The strip starts hidden until refreshCategoryVisibility finds data in it.
        mCategoryListRecyclerView.setVisibility(View.GONE);

        // The four sort-bar wrappers share this fragment as their click listener, so view-type
        // tags let onClick tell them apart.
        ViewUtils.setViewType(mCompositeWrapperRelativeLayout, ViewType.VIEW_TYPE_COMPOSITE);
        ViewUtils.setViewType(mSalesRelativeLayout, ViewType.VIEW_TYPE_SALE);
        ViewUtils.setViewType(mSortWrapperRelativeLayout, ViewType.VIEW_TYPE_SORT);
        ViewUtils.setViewType(mFilterWrapperRelativeLayout, ViewType.VIEW_TYPE_FILTER);
        mCompositeWrapperRelativeLayout.setOnClickListener(this);
        mSalesRelativeLayout.setOnClickListener(this);
        mSortWrapperRelativeLayout.setOnClickListener(this);
        mFilterWrapperRelativeLayout.setOnClickListener(this);
        mShadowView.setVisibility(View.GONE);
        mSortRecyclerView.setVisibility(View.GONE);
        mOfflineView.setVisibility(View.GONE);
        classicCategoryTwoLayout.setVisibility(View.GONE);
        classicSortLayout.setVisibility(View.GONE);
        // With sortKey still empty, this highlights composite order and no price arrow.
        showSortState();

        // Each scroll adds dy to the running offset and posts the new total as a string.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_UP.getValue(), String.valueOf(scrollY)));
            }
        });
        refreshData();
        return view;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return createGoodsListAdapter();
    }

    protected GoodsListAdapter createGoodsListAdapter() {
        return new GoodsListAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Style 1 uses a vertical list; any other style uses a two-column grid.
        return mListStyle == 1 ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), 2);
    }

    protected void setEmptyText() {
        mEmptyConfig.emptyTitle = getString(R.string.emptyData);
    }

    /** 分类参数名 */
    protected String getCategoryKey() {
        return RequestKey.KEY_REQUEST_CATEGORY_ID.getValue();
    }

    /** 页码参数名 */
    protected String getPageKey() {
        return RequestKey.KEY_REQUEST_PAGE.getValue();
    }

    @Override
    public void refreshData() {
        requestGoodsList();
    }

    /** 从第一页重新加载 */
    public void refreshList() {
        // Unlike refreshGoods, this does not reset the posted scroll offset.
        pageIndex = 1;
        requestGoodsList();
    }

    /** 空页面的按钮：重新加载；子类可换成别的动作（如库存页的去逛逛、去登录） */
    @Override
    protected void reloadData() {
        requestData();
    }

    protected void requestData() {
        refreshData();
    }

    public void refreshGoods() {
        pageIndex = 1;
        scrollY = 0;
        refreshData();
    }

    /**
     * 按 arguments 中的条件、当前排序、筛选和页码请求商品
     */
    protected void requestGoodsList() {
        // With no API path, no request is sent at all, and the list keeps whatever it shows.
        if (StringUtil.isEmpty(apiUrl)) {
            return;
        }
        HttpRequest request = new HttpRequest(apiUrl, getRefreshRequestCode());
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        // These four argument values are copied under their own names when non-empty; null or
        // empty values are skipped.
        for (RequestKey key : new RequestKey[]{RequestKey.KEY_REQUEST_SHOP_ID, RequestKey.KEY_REQUEST_BRAND_ID,
                RequestKey.KEY_REQUEST_MINIMUM_PRICE, RequestKey.KEY_REQUEST_MAXIMUM_PRICE}) {
            String value = arguments.getString(key.getValue());
            if (!StringUtil.isEmpty(value)) {
                request.add(key.getValue(), value);
            }
        }
        // A brand id passed under KEY_GOODS_BRAND_ID is sent under the KEY_REQUEST_BRAND_ID
        // parameter name.
        String brandId = arguments.getString(RequestKey.KEY_GOODS_BRAND_ID.getValue());
        if (!StringUtil.isEmpty(brandId)) {
            request.add(RequestKey.KEY_REQUEST_BRAND_ID.getValue(), brandId);
        }
        String actId = arguments.getString(RequestKey.KEY_ACT_ID.getValue());
        if (!StringUtil.isEmpty(actId)) {
            request.add("act_id", actId);
        }
        if (!StringUtil.isEmpty(categoryId)) {
            // The parameter name comes from getCategoryKey, so a subclass can send the category
            // under another name.
            request.add(getCategoryKey(), categoryId);
        }
        if (!StringUtil.isEmpty(keyword)) {
            request.add(RequestKey.KEY_REQUEST_KEYWORD.getValue(), keyword);
        }
        // Sort order is sent only together with a key, so composite order sends neither.
        if (!StringUtil.isEmpty(sortKey)) {
            request.add(RequestKey.KEY_REQUEST_SORT.getValue(), sortKey);
            request.add(RequestKey.KEY_REQUEST_SORT_ORDER.getValue(), sortOrder);
        }
        // Filter params are appended after the fixed ones; for example, a minimum price of "10"
        // adds KEY_REQUEST_MINIMUM_PRICE=10.
        for (Map.Entry<String, String> entry : filterParams.entrySet()) {
            request.add(entry.getKey(), entry.getValue());
        }
        request.add(getPageKey(), pageIndex);
        // Page size is fixed at 10 items per request.
        request.add("page[page_size]", 10);
        // The loading indicator shows only when sortBy or applyFilter set needReload. Clearing the
        // flag makes later page loads quiet.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        // The helper returns true for responses it owns (add-to-cart), and those stop here.
        if (cartHelper.handleAddAction(what, response)) {
            return;
        }
        onRequestResult(what, response);
    }

    public void onRequestResult(int what, String response) {
        // Goes straight to the base handling, skipping the cart-helper check in
        // handleResponseSucceed.
        super.handleResponseSucceed(what, response);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                shopGoodsModel = model;
                // totalPages changes only when the response carries page info.
                if (model.data.page != null) {
                    totalPages = model.data.page.page_count;
                }
                if (pageIndex == 1) {
                    // The strip is rebuilt only on the first page. A non-empty category list wins
                    // over cat_list, and it is passed with key "1" rather than "2".
                    if (!StringUtil.isEmpty(model.data.category)) {
                        setupCategoryList(model.data.category, "1");
                    } else if (!StringUtil.isEmpty(model.data.cat_list)) {
                        updateCategoryList(new ArrayList<>(model.data.cat_list.values()), "2");
                    }
                    // 店铺的购物车样式（m_shop_list_style："0" 悬浮购物车，"1" 底部购物车栏）由店铺页的宿主摆出
                    if (hostFragment != null && hostFragment.displayMode == ShopGoodsListFragment.MODE_EMBEDDED && model.data.m_shop_list_style != null) {
                        // "1" selects the bottom cart bar; any other non-null value, such as "0",
                        // selects the floating cart.
                        bottomCartMode = "1".equals(model.data.m_shop_list_style);
                        floatCartMode = !bottomCartMode;
                        hostFragment.updateFloatCart(model.data.m_shop_list_style);
                    }
                }
                refreshCategoryVisibility();
                // A missing list is handled as an empty page.
                List<GoodsModel> list = model.data.list == null ? new ArrayList<>() : model.data.list;
                setListData(list);
                // The page count defaults to 1 when page info is missing.
                int count = model.data.page == null ? 1 : model.data.page.page_count;
                // The payload is "items,page,pages" using the adapter's count after setListData;
                // for example, 20 items on page 2 of 5 give "20,2,5".
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_PAGE.getValue(),
                        adapter.getData().size() + "," + pageIndex + "," + count));
                // The refresh listener fires only for first-page results.
                if (listRefreshListener != null && pageIndex == 1) {
                    listRefreshListener.onRefresh();
                }
            }
        });
    }

    /**
     * 分类条：key 为 "1" 时第一项是当前分类
     */
    protected void setupCategoryList(List<CategoryModel> categoryList, String key) {
        updateCategoryList(categoryList, key);
    }

    protected void updateCategoryList(List<CategoryModel> categoryList, String key) {
        // A category is marked selected only when its non-null cat_id equals the current
        // categoryId.
        for (CategoryModel category : categoryList) {
            category.selected = category.cat_id != null && category.cat_id.equals(categoryId);
        }
        mCategoryAdapter.setList(categoryList);
    }

    protected void refreshCategoryVisibility() {
        mCategoryListRecyclerView.setVisibility(mCategoryAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Updates the id, re-marks the strip, and reloads from page 1 with the scroll offset reset.
     */
    public void selectCategory(String categoryId) {
        this.categoryId = categoryId;
        for (CategoryModel category : mCategoryAdapter.getData()) {
            category.selected = category.cat_id != null && category.cat_id.equals(categoryId);
        }
        mCategoryAdapter.notifyDataSetChanged();
        refreshGoods();
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /** 网格（0）或列表（1） */
    public void setListStyle(int style) {
        // This needs onCreateView to have run, because it uses the adapter and the RecyclerView.
        // The layout manager is swapped so the change shows at once.
        mListStyle = style;
        mGoodsListAdapter.layoutMode = style == 1 ? 1 : 0;
        mRecyclerView.setLayoutManager(createLayoutManager());
        mGoodsListAdapter.notifyDataSetChanged();
    }

    public void setCartAnimationListener(DrawableCallback listener) {
        cartAnimationListener = listener;
    }

    public void setListRefreshListener(RefreshCallback listener) {
        listRefreshListener = listener;
    }

    public void setFragmentListener(BooleanCallback listener) {
        fragmentListener = listener;
    }

    public void setCallback(FragmentCallback callback) {
        this.callback = callback;
    }

    public void setHostFragment(ShopGoodsListFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are ignored.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(v);
        int position = StringUtil.getPosition(v);
        switch (viewType) {
            case VIEW_TYPE_GOODS:
                openGoods((GoodsModel) adapter.getItem(position));
                break;
            case VIEW_TYPE_ADD:
            case VIEW_TYPE_PLUS:
                addToCart((GoodsModel) adapter.getItem(position), v);
                break;
            case VIEW_TYPE_COMPOSITE:
                sortBy("", "");
                break;
            case VIEW_TYPE_SALE:
                sortBy("sale_num", "DESC");
                break;
            case VIEW_TYPE_SORT:
                // 价格：再点一次换方向
                sortBy("goods_price", "goods_price".equals(sortKey) && "ASC".equals(sortOrder) ? "DESC" : "ASC");
                break;
            case VIEW_TYPE_FILTER:
                openFilter();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void openGoods(GoodsModel goods) {
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goods.goods_id);
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), goods.sku_id);
        startActivity(intent);
    }

    /** 加购的商品图从点的按钮飞入购物车（按钮上挂着它那一行的 holder） */
    private void addToCart(GoodsModel goods, View plusButton) {
        GoodsItemModel item = new GoodsItemModel();
        item.goods_id = goods.goods_id;
        item.sku_id = goods.sku_id;
        item.goods_image = goods.goods_image;
        item.clickImageView = plusButton;
        // The row's holder is read from the button's tag keyed by fragment_goods_list_item_list.
        // Its goods image becomes the start point of the fly-in animation.
        item.goodsImageView = ((BaseViewHolder) plusButton.getTag(R.layout.fragment_goods_list_item_list)).getView(R.id.fragment_goods_list_item_goodsImageView);
        // Each tap adds quantity 1.
        cartHelper.addToCart(item, 1);
    }

    private void sortBy(String key, String order) {
        sortKey = key;
        sortOrder = order;
        showSortState();
        // Set so that the reload after a sort change shows the loading indicator.
        needReload = true;
        refreshGoods();
    }

    private void showSortState() {
        // Composite is highlighted when sortKey is empty. The price arrows light up only for a
        // price sort, one per direction.
        mCompositeTextView.setSelected(StringUtil.isEmpty(sortKey));
        mSalesTextView.setSelected("sale_num".equals(sortKey));
        mSortTextView.setSelected("goods_price".equals(sortKey));
        boolean price = "goods_price".equals(sortKey);
        mSortImageViewTop.setSelected(price && "ASC".equals(sortOrder));
        mSortImageView.setSelected(price && "DESC".equals(sortOrder));
    }

    /**
     * 筛选页：价格区间
     */
    private void openFilter() {
        // The groups are built once, then replaced by the filter page's result, so earlier choices
        // are pre-filled on the next visit.
        if (filterGroups == null) {
            filterGroups = new ArrayList<>();
            FilterGroupModel price = new FilterGroupModel();
            price.title = "价格区间";
            price.type = "FILTER_TYPE_PRICE";
            FilterChildModel min = new FilterChildModel();
            min.type = "FILTER_TYPE_MINIMUM_PRICE";
            // Empty values mean no bound; applyFilter skips them.
            min.value = "";
            FilterChildModel max = new FilterChildModel();
            max.type = "FILTER_TYPE_MAXIMUM_PRICE";
            max.value = "";
            price.children.add(min);
            price.children.add(max);
            filterGroups.add(price);
        }
        Intent intent = new Intent(getContext(), FilterActivity.class);
        intent.putParcelableArrayListExtra(RequestKey.KEY_FILTER.getValue(), filterGroups);
        startActivityForResult(intent, REQUEST_CODE_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Filter results are handled here and never reach the helper. A cancel or missing data
        // leaves the current filters unchanged.
        if (requestCode == REQUEST_CODE_FILTER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                filterGroups = data.getParcelableArrayListExtra(RequestKey.KEY_FILTER.getValue());
                applyFilter();
            }
            return;
        }
        // Other results go to the cart helper first and reach the base class only if it declines
        // them.
        if (cartHelper.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void applyFilter() {
        // Params are rebuilt from scratch; for example, min "10" with max "" yields only the
        // minimum price. Other selected children send their value as the key, with "1".
        filterParams.clear();
        for (FilterGroupModel group : filterGroups) {
            for (FilterChildModel child : group.children) {
                if (StringUtil.isEmpty(child.value)) {
                    continue;
                }
                if ("FILTER_TYPE_MINIMUM_PRICE".equals(child.type)) {
                    filterParams.put(RequestKey.KEY_REQUEST_MINIMUM_PRICE.getValue(), child.value);
                } else if ("FILTER_TYPE_MAXIMUM_PRICE".equals(child.type)) {
                    filterParams.put(RequestKey.KEY_REQUEST_MAXIMUM_PRICE.getValue(), child.value);
                } else if (child.selected) {
                    filterParams.put(child.value, "1");
                }
            }
        }
        // The filter label is highlighted while any filter param is active.
        mFilterTextView.setSelected(!filterParams.isEmpty());
        needReload = true;
        refreshGoods();
    }

    @Override
    public boolean scrollToTop() {
        mRecyclerView.scrollToPosition(0);
        // The offset is reset to match the list's new top position.
        scrollY = 0;
        return true;
    }

    /**
     * Annotated so EventBus can deliver messages here once the fragment is registered; handling is
     * left to the base class.
     */
    @Subscribe
    @Override
    public void onEvent(EventMessage message) {
        super.onEvent(message);
    }
}
