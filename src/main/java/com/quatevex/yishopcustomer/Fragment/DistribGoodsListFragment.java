/*
 * Shows a paged, searchable list of goods from one category that the user can put on sale in their
 * own shop, with a sort bar, a sort dropdown and a filter page. Every list load goes through
 * refreshData, which sends the current category, keyword, sort key and order, page and filter
 * parameters, and onDataLoaded parses the reply back into the list. Clicks from the bar, the
 * dropdown and the list rows all reach onClick, which tells them apart by the view type tagged on
 * each view. The sort key, sort order, filter parameters and paging state are shared fields, so
 * each action changes them and then reloads from page one. The on-sale toggle uses its own request
 * id and updates one row in place instead of reloading.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.FilterActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Adapter.DistribGoodsAdapter;
import com.quatevex.yishopcustomer.Adapter.SortAdapter;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribGoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribGoodsListModel.DataBean.DistribGoodsItemModel;
import com.quatevex.yishopcustomer.ResponseModel.OtherModel;
import com.quatevex.yishopcustomer.ResponseModel.SortModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterChildModel;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterGroupModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.callback.BooleanCallback;
import com.quatevex.yishopcustomer.callback.LogAnimatorListener;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.theme.ThemeColors;

public class DistribGoodsListFragment extends CommonSimpleListFragment {
    @BindView(R.id.activity_search_search_eidttext)
    CommonEditText mKeywordEditText;
    @BindView(R.id.activity_common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_search_srearch_button)
    public TextView mSearchTextView;

    @BindView(R.id.fragment_goods_list_topWrapperRelativeLayout)
    View mTopWrapper;

    @BindView(R.id.fragment_goods_list_shadowView)
    View mShadowView;

    @BindView(R.id.fragment_goods_list_compositeTextView)
    TextView mCompositeTextView;
    @BindView(R.id.fragment_goods_list_compositeWrapperRelativeLayout)
    LinearLayout mCompositeWrapperRelativeLayout;
    @BindView(R.id.fragment_goods_list_composite_sortImageView)
    ImageView mCompositeSortImageView;

    @BindView(R.id.fragment_goods_list_salesTextView)
    TextView mSalesTextView;
    @BindView(R.id.fragment_goods_list_salesRelativeLayout)
    LinearLayout mSalesRelativeLayout;

    @BindView(R.id.fragment_goods_list_sortTextView)
    TextView mSortTextView;
    @BindView(R.id.iv_sort_price_top)
    ImageView ivSortPriceTop;
    @BindView(R.id.iv_sort_price_bottom)
    ImageView ivSortPriceBottom;
    @BindView(R.id.fragment_goods_list_sortWrapperRelativeLayout)
    LinearLayout mSortWrapperRelativeLayout;

    @BindView(R.id.fragment_goods_list_filterTextView)
    TextView mFilterTextView;
    @BindView(R.id.fragment_goods_list_filterImageView)
    ImageView mFilterImageView;
    @BindView(R.id.fragment_goods_list_filterWrapperRelativeLayout)
    LinearLayout mFilterWrapperRelativeLayout;

    @BindView(R.id.fragment_goods_list_sortRecyclerView)
    RecyclerView mSortRecyclerView;

    /**
     * Entries shown in the sort dropdown, rebuilt by bindSortItems on each first-page load. The
     * indexes match the sort adapter positions that onSortItemSelected receives.
     */
    private ArrayList<SortModel> sortList;
    private SortAdapter sortAdapter;
    private DistribGoodsListModel listModel;
    /**
     * True while the composite group is the current sort. While it is true, tapping the composite
     * button opens or closes the dropdown instead of reloading.
     */
    boolean defaultSort = true;

    private int pageSize = 10;
    /**
     * Server sort field. refreshData sends sort and order only when this is non-empty, so the
     * first load uses the server's default order.
     */
    private String sortKey;
    /**
     * Sent together with sortKey. The sort handlers set it to "ASC" or "DESC" before each reload.
     */
    private String sortOrder = "ASC";

    /**
     * Filter keys from the filter page mapped to "1" or "0". Keys are never removed, so a filter
     * the user deselects is still sent, with the value "0".
     */
    private Map<String, Object> filterParams = new HashMap<>();
    /**
     * Null until the filter page is first opened. After that it holds the groups the filter page
     * last returned, so reopening the page shows the previous choices.
     */
    public ArrayList<FilterGroupModel> filterGroups;
    /**
     * True when at least one seller filter is selected. It drives the highlighted state of the
     * filter button.
     */
    boolean filterActive = false;

    /**
     * Tip row shown above the goods. onDataLoaded attaches it or removes it depending on whether
     * the page has items.
     */
    private View headerView;
    private String categoryId;
    /**
     * Must be set before initRecyclerView runs, because the header tip text is built only once
     * there. A null name is joined into the text as "null".
     */
    private String actionName;
    /**
     * Adapter index of the row whose on-sale button was last tapped. onSaleToggled reads it when
     * the reply arrives.
     */
    private int clickedPosition;

    /**
     * Sends the on-sale toggle for one goods id. The reply does not reload the list.
     */
    private void requestGoodsOnSale(String goodsId) {
        // Request id 2 routes the reply to onSaleToggled through handleResponseSucceed. It must
        // not clash with getRefreshRequestCode().
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_DISTRIB_GOODS_SALE, 2);
        httpRequest.add("goods_id", goodsId);
        addRequest(httpRequest);
    }

    /**
     * Parses the toggle reply. On success it shows the server message and flips that row's is_sale
     * flag locally. Any other code leaves the row unchanged.
     */
    private void onSaleToggled(String response) {
        ResponseParser.parse(response, CommonModel.class,
                new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onParsed(CommonModel model) {
                        if (model.code == 0) {
                            showToast(model.message);
                        } else {
                            return;
                        }
                        DistribGoodsItemModel item = (DistribGoodsItemModel) adapter.getItem(clickedPosition);
                        // Flips the local flag without reloading. "0" becomes "1", and any other
                        // value becomes "0". This runs only when code is 0.
                        item.is_sale = item.is_sale.equals("0") ? "1" : "0";
                        // Adapter rows count the header, so the data index is shifted by the
                        // header count. For example, item 3 with one header is redrawn at row 4.
                        adapter.notifyItemChanged(clickedPosition + adapter.getHeaderLayoutCount());
                    }
                }, true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_distrib_goods_list;
    }

    /**
     * Sends replies for request id 2 to the on-sale handler. Every other id goes to the base
     * class, which handles list loads.
     */
    @Override
    protected void handleResponseSucceed(int requestId, String response) {
        if (requestId == 2) {
            onSaleToggled(response);
        } else {
            super.handleResponseSucceed(requestId, response);
        }
    }

    /**
     * Setting this fragment as the goods click listener sends row and on-sale button taps to
     * onClick.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        DistribGoodsAdapter distribGoodsAdapter = new DistribGoodsAdapter();
        distribGoodsAdapter.goodsClickListener = this;
        return distribGoodsAdapter;
    }

    /**
     * Wires the search box, toolbar, sort bar, filter button, shadow, header and dropdown, then
     * starts the first load. The views are tagged and the header is built before refreshData, so
     * the first reply finds them ready.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mKeywordEditText.setHint("搜索店铺内商品");
        // Any editor action restarts from page one with the loading indicator. Returning false
        // leaves the event unconsumed, so the default editor handling still runs.
        mKeywordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                pageIndex = 1;
                needReload = true;
                refreshData();
                return false;
            }
        });

        // Navigation does not close the screen. It posts an event that asks for the distribution
        // category view to open.
        mToolbar.setNavigationOnClickListener(v -> EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_DISTRIB_CATEGORY.getValue())));

        // Each clickable view gets a view type tag here, and onClick branches on that tag. A view
        // without a tag falls through to the base class.
        ViewUtils.setViewType(mSearchTextView, ViewType.VIEW_TYPE_SEARCH);
        mSearchTextView.setOnClickListener(this);

        ViewUtils.setViewType(mCompositeWrapperRelativeLayout, ViewType.VIEW_TYPE_COMPOSITE);
        mCompositeWrapperRelativeLayout.setOnClickListener(this);

        ViewUtils.setViewType(mSalesRelativeLayout, ViewType.VIEW_TYPE_SALE);
        mSalesRelativeLayout.setOnClickListener(this);

        ViewUtils.setViewType(mSortWrapperRelativeLayout, ViewType.VIEW_TYPE_SORT);
        mSortWrapperRelativeLayout.setOnClickListener(this);

        ViewUtils.setViewType(mFilterWrapperRelativeLayout, ViewType.VIEW_TYPE_FILTER);
        mFilterWrapperRelativeLayout.setOnClickListener(this);

        ViewUtils.setViewType(mShadowView, ViewType.VIEW_TYPE_SHADOW);
        mShadowView.setOnClickListener(this);

        mCompositeTextView.setTextColor(ThemeColors.getSortTextColor());
        mSalesTextView.setTextColor(ThemeColors.getSortTextColor());
        mSortTextView.setTextColor(ThemeColors.getSortTextColor());
        mFilterTextView.setTextColor(ThemeColors.getSortTextColor());

        // Inflated without a parent, so the minimum width and height below set its size in the
        // list.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_distrib_goods_list_header, null);
        headerView.setMinimumWidth(ViewUtils.getScreenWidth(getContext())); // 使item宽度能占满
        headerView.setMinimumHeight(ViewUtils.dpToPx(getActivity(), 50.0f));
        TextView tvTip = headerView.findViewById(R.id.tv_tip);
        tvTip.setText("温馨提示：选择您想要" + actionName + "的商品，上架后此商品将会在您的微店中展示！");
        adapter.setHeaderView(headerView);

        // Dropdown of composite sort options. Its items report taps back to onClick as sort item
        // clicks.
        mSortRecyclerView.setNestedScrollingEnabled(true);
        sortAdapter = new SortAdapter();
        sortAdapter.onItemClickListener = this;
        mSortRecyclerView.setAdapter(sortAdapter);
        mSortRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshData();
    }

    /**
     * Parses a list page, stores totalPages for paging and keeps the model for building the filter
     * page. It then passes the items to setListData.
     */
    @Override
    public void onDataLoaded(String response) {
        ResponseParser.parse(response, DistribGoodsListModel.class,
                new ResponseParser.ResponseCallback<DistribGoodsListModel>() {
                    @Override
                    public void onParsed(DistribGoodsListModel responseModel) {
                        totalPages = responseModel.data.page.page_count;
                        listModel = responseModel;

                        // The sort bar only needs to be rebuilt from the first page, because later
                        // pages of the same query carry the same sort state.
                        if (pageIndex == 1) {
                            bindSortItems(responseModel.data.filter.sorts);
                        }
                        // The check uses only this page's items, so any page that comes back empty
                        // also removes the header.
                        if (responseModel.data.list.size() != 0) {
                            adapter.setHeaderView(headerView);
                        } else {
                            adapter.removeHeaderView(headerView);
                        }

                        setListData(responseModel.data.list);
                    }
                });
    }

    /**
     * Request code 2 is the filter page started by openFilterPage. Other codes go to the base
     * class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<FilterGroupModel> list = data.getParcelableArrayListExtra(RequestKey.KEY_FILTER.getValue());
                    // The returned groups replace the stored ones, so the next time the filter
                    // page opens it shows these selections.
                    filterGroups.clear();
                    filterGroups.addAll(list);

                    applyFilterGroups(list);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Dispatches every tagged click. The position comes from the clicked view and is used only by
     * the row and dropdown branches.
     */
    @Override
    public void onClick(View v) {
        // Repeated taps within the fast-click window are dropped, which prevents duplicate
        // requests and overlapping dropdown animations.
        if (ViewUtils.isFastClick()) return;

        ViewType viewType = ViewUtils.getViewType(v);
        int position = StringUtil.getPosition(v);

        switch (viewType) {
            case VIEW_TYPE_GOODS:
                openGoodsDetail(((DistribGoodsItemModel) adapter.getItem(position)).goods_id);
                break;
            case VIEW_TYPE_ON_SALE:
                clickedPosition = position;
                requestGoodsOnSale(((DistribGoodsItemModel) adapter.getItem(position)).goods_id);
                break;
            case VIEW_TYPE_SEARCH:
                pageIndex = 1;
                refreshData();
                break;
            case VIEW_TYPE_COMPOSITE:
                // When composite is already the current sort, the button only shows or hides the
                // dropdown. Otherwise it switches back to the goods_sort entry tagged in
                // bindSortItems and keeps the previous order.
                if (defaultSort) {
                    toggleSortList();
                    return;
                }
                defaultSort = true;
                sortKey = ViewUtils.getExtraInfo(v, SortModel.class).value;
                reloadList();
                break;
            case VIEW_TYPE_SALE:
                defaultSort = false;
                sortKey = ViewUtils.getExtraInfo(v, SortModel.class).value;
                // Sales sorting uses the order the server reported for sale_num unchanged, so
                // tapping it again reloads the same order.
                sortOrder = ViewUtils.getExtraInfo(v, SortModel.class).order;

                reloadList();
                break;
            case VIEW_TYPE_SORT:
                defaultSort = false;
                sortKey = ViewUtils.getExtraInfo(v, SortModel.class).value;
                sortOrder = ViewUtils.getExtraInfo(v, SortModel.class).order;
                // Price flips the order the server last reported. For example, a tag with "DESC"
                // sends "ASC" next, and any other value, "ASC" included, sends "DESC".
                sortOrder = sortOrder.equals("DESC") ? "ASC" : "DESC";

                reloadList();
                break;
            case VIEW_TYPE_FILTER:
                hideSortList();
                openFilterPage();
                break;
            case VIEW_TYPE_SORT_ITEM:
                onSortItemSelected(position);
                break;
            case VIEW_TYPE_SHADOW:
                hideSortList();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Reloads page one every time the fragment is shown again after being hidden. The loading
     * indicator depends on needReload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            pageIndex = 1;
            refreshData();
        }
    }

    public void openGoodsDetail(String goodsId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        intent.setClass(getActivity(), GoodsActivity.class);
        startActivity(intent);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * Builds and sends the list query. showLoading takes needReload, and needReload is then
     * cleared, so only the request right after a reset shows the indicator.
     */
    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_DISTRIB_GOODS_LIST, getRefreshRequestCode());
        httpRequest.add("cat_id", categoryId);
        httpRequest.add("keyword", mKeywordEditText.getText().toString());
        if (!StringUtil.isEmpty(sortKey)) {
            httpRequest.add("sort", sortKey);
            httpRequest.add("order", sortOrder);
        }
        httpRequest.add("page[cur_page]", pageIndex);
        httpRequest.add("page[page_size]", pageSize);
        // Every filter key collected so far is sent, including those set to "0".
        httpRequest.add(filterParams);
        httpRequest.showLoading = needReload;
        needReload = false;

        addRequest(httpRequest);
    }

    /**
     * Builds the initial filter page content from the last loaded model. It makes one group of
     * seller options from filter.others and stores the result in filterGroups. If no model or no
     * others is available, it returns an empty list.
     */
    private ArrayList<FilterGroupModel> buildFilterGroups() {
        filterGroups = new ArrayList<>();
        FilterGroupModel filterGroupModel = new FilterGroupModel();
        filterGroupModel.title = "通用筛选";
        filterGroupModel.type = "FILTER_TYPE_NORMAL";
        if (listModel != null && listModel.data != null) {
            if (listModel.data.filter.others != null) {
                for (OtherModel other : listModel.data.filter.others) {
                    FilterChildModel filterChildModel = new FilterChildModel();
                    filterChildModel.title = other.name;
                    filterChildModel.value = other.param;
                    filterChildModel.selected = other.selected;
                    filterChildModel.type = "FILTER_TYPE_SELLER";
                    filterGroupModel.children.add(filterChildModel);
                }
                filterGroups.add(filterGroupModel);
            }
        }
        return filterGroups;
    }

    /**
     * Fades the shadow out and makes it invisible when the fade ends, so it stops catching taps.
     */
    private void hideShadow() {
        mShadowView.clearAnimation();
        mShadowView.animate().alpha(0.0f).setListener(new LogAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mShadowView.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    /**
     * Slides the dropdown up by its own measured height and hides it. It also fades the shadow and
     * lets the host activity accept input again.
     */
    private void hideSortList() {
        // A dropdown that is already hidden returns here, so reloadList can call this on every
        // sort change.
        if (mSortRecyclerView.getVisibility() == View.INVISIBLE) return;
        hideShadow();
        setHostInteractive(true);
        int height = mSortRecyclerView.getMeasuredHeight();
        mSortRecyclerView.animate().translationYBy(-height).setListener(new LogAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mSortRecyclerView.setVisibility(View.INVISIBLE);
                // The offset is reset after hiding so that showSortList starts again from the
                // resting position.
                mSortRecyclerView.setTranslationY(0);
            }
        }).start();
    }

    /**
     * Opens the filter page for result code 2. The first time it builds the groups from the loaded
     * model; after that it reuses the groups that were returned.
     */
    private void openFilterPage() {
        Intent intent = new Intent(getContext(), FilterActivity.class);
        if (StringUtil.isEmpty(filterGroups)) {
            intent.putParcelableArrayListExtra(RequestKey.KEY_FILTER.getValue(), buildFilterGroups());
        } else {
            intent.putParcelableArrayListExtra(RequestKey.KEY_FILTER.getValue(), filterGroups);
        }
        startActivityForResult(intent, 2);
    }

    /**
     * Turns the returned groups into filterParams. Only seller children inside normal groups are
     * read. It then updates the filter button's look and reloads page one with the loading
     * indicator.
     */
    private void applyFilterGroups(List<FilterGroupModel> filterGroups) {
        filterActive = false;
        for (FilterGroupModel filterGroupModel : filterGroups) {
            switch (filterGroupModel.type) {
                case "FILTER_TYPE_NORMAL":
                    for (FilterChildModel child : filterGroupModel.children) {
                        switch (child.type) {
                            case "FILTER_TYPE_SELLER":
                                // The child's value is the request parameter name. For example, a
                                // selected child whose value is p puts p=1 into the next query.
                                filterParams.put(child.value, child.selected ? "1" : "0");
                                if (child.selected) {
                                    filterActive = true;
                                }
                                break;
                        }
                    }
                    break;
            }
        }

        // A tinted selected arrow marks active filters. With no selection, the plain arrow is
        // shown.
        if (filterActive) {
            mFilterTextView.setSelected(true);
            mFilterImageView.setImageDrawable(ViewUtils.getTintedDrawable(getActivity(), R.mipmap.ic_triangle_down_selected, true));
        } else {
            mFilterTextView.setSelected(false);
            mFilterImageView.setImageResource(R.mipmap.ic_triangle_down_normal);
        }

        pageIndex = 1;
        needReload = true;
        refreshData();
    }

    /**
     * Applies a dropdown choice. It makes composite the current sort and flips the order the
     * server reported for that entry: "DESC" becomes "ASC" and anything else becomes "DESC". It
     * then reloads and closes the dropdown.
     */
    private void onSortItemSelected(int position) {
        defaultSort = true;
        sortKey = sortList.get(position).value;
        if ("DESC".equals(sortList.get(position).order)) {
            sortOrder = "ASC";
        } else {
            sortOrder = "DESC";
        }

        reloadList();
        toggleSortList();
    }

    /**
     * Rebuilds the sort bar from the server's sort list. It tags the price, sales and composite
     * buttons with their SortModel, which the click handlers read later. It also marks the
     * selected entry and fills the dropdown list.
     */
    private void bindSortItems(List<SortModel> sorts) {
        sortList = new ArrayList<>();
        // Everything is reset to unselected first, so only the entry the server marks with "1"
        // ends up highlighted.
        mCompositeTextView.setText("综合");
        mCompositeTextView.setSelected(false);
        mCompositeSortImageView.setImageResource(R.mipmap.ic_sorting_arrow_black0);
        mSalesTextView.setSelected(false);
        ivSortPriceTop.setImageResource(R.mipmap.ic_sorting_arrow_black0);
        ivSortPriceBottom.setImageResource(R.mipmap.ic_sorting_arrow_black0);
        mSortTextView.setSelected(false);
        for (SortModel sort : sorts) {
            // For price, "DESC" tints the lower arrow and any other order tints the upper arrow.
            if (sort.sort.contentEquals("goods_price")) {
                ViewUtils.setExtraInfo(mSortWrapperRelativeLayout, sort);
                if ("1".equals(sort.selected)) {
                    mSortTextView.setSelected(true);
                    if ("DESC".equals(sort.order)) {
                        ivSortPriceBottom.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_sorting_arrow_black0, true));
                    } else {
                        ivSortPriceTop.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_sorting_arrow_black0, true));
                    }
                }
            } else if (sort.sort.contentEquals("sale_num")) {
                ViewUtils.setExtraInfo(mSalesRelativeLayout, sort);
                if ("1".equals(sort.selected)) {
                    mSalesTextView.setSelected(true);
                }
            } else {
                // Any selected entry other than price or sales puts its name on the composite
                // button. This holds even for keys that are not added to the dropdown.
                if ("1".equals(sort.selected)) {
                    mCompositeTextView.setText(sort.name);
                    mCompositeTextView.setSelected(true);
                    mCompositeSortImageView.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_sorting_arrow_red, true));
                }
                // Only these four keys go into the dropdown, in the server's order. goods_sort
                // also becomes the target of the composite button.
                if (sort.sort.contentEquals("goods_sort")) {
                    ViewUtils.setExtraInfo(mCompositeWrapperRelativeLayout, sort);
                    sortList.add(sort);
                } else if (sort.sort.contentEquals("last_time")) {
                    sortList.add(sort);
                } else if (sort.sort.contentEquals("comment_num")) {
                    sortList.add(sort);
                } else if (sort.sort.contentEquals("collect_num")) {
                    sortList.add(sort);
                }
            }
        }

        // The list is pushed to the dropdown only once the sort adapter exists.
        if (sortAdapter == null) return;
        sortAdapter.setList(sortList);
    }

    /**
     * Lets the host activity block or allow its own input while the dropdown is open. The call is
     * made only when the activity implements BooleanCallback.
     */
    private void setHostInteractive(boolean interactive) {
        if (getActivity() instanceof BooleanCallback) {
            ((BooleanCallback) getActivity()).onToggled(interactive);
        }
    }

    /**
     * Makes the shadow visible and fades it in to full opacity. The end listener sets alpha and
     * visibility again in case the animation is cut short.
     */
    private void showShadow() {
        mShadowView.clearAnimation();
        if (mShadowView.getVisibility() != View.VISIBLE) {
            mShadowView.setVisibility(View.VISIBLE);
        }
        mShadowView.animate().alpha(1.0f).setListener(new LogAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mShadowView.setAlpha(1.0f);
                mShadowView.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    /**
     * Blocks host input, shows the shadow and slides the dropdown down from above its resting
     * place.
     */
    private void showSortList() {
        showShadow();
        setHostInteractive(false);
        int height = mSortRecyclerView.getMeasuredHeight();
        // For example, with a measured height of 300 px the list starts at -300 and animates by
        // +300 to 0.
        mSortRecyclerView.setTranslationY(-height);
        mSortRecyclerView.setVisibility(View.VISIBLE);
        mSortRecyclerView.animate().translationYBy(height).setListener(new LogAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mSortRecyclerView.setVisibility(View.VISIBLE);
                mSortRecyclerView.setTranslationY(0);
            }
        }).start();
    }

    /**
     * Does nothing while a view animation is attached. Otherwise it hides a visible dropdown and
     * shows a hidden one.
     */
    private void toggleSortList() {
        if (mSortRecyclerView.getAnimation() != null) return;
        if (mSortRecyclerView.getVisibility() == View.VISIBLE) {
            hideSortList();
        } else {
            showSortList();
        }
    }

    /**
     * Common step after a sort change: close the dropdown, go back to page one and reload with the
     * loading indicator.
     */
    private void reloadList() {
        hideSortList();
        pageIndex = 1;
        needReload = true;
        refreshData();
    }
}
