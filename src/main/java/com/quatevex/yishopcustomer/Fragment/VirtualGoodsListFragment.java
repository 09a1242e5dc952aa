/*
 * Shows one shop's virtual goods in a two-column grid, with sort tabs and a keyword search that
 * both reload from page 1. Another screen calls startShopGoodsList, which opens ShellActivity with
 * this fragment's name and the shop id; initRecyclerView reads that id from the arguments and
 * sends the first request. That first request uses the shop path. onDataLoaded keeps the sort
 * options from the first response, and after that refreshData builds the URL from the chosen
 * sort's url. sortUrl, pageIndex and needReload are shared between the click handlers and
 * refreshData, which reads them and resets needReload after each request.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.VirtualGoodsListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.SortModel;
import com.quatevex.yishopcustomer.ResponseModel.Virtual.VirtualGoodsListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FixBugGridLayoutManager;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.List;

/**
 * 虚拟商品列表
 */

public class VirtualGoodsListFragment extends CommonSimpleListFragment implements TextView.OnEditorActionListener {
    /**
     * Clickable wrappers for the four sort tabs. onClick tells them apart by view id, while the
     * TextViews below carry the highlight.
     */
    @BindView(R.id.fragment_goods_list_compositeWrapperRelativeLayout)
    View mCompositeView;

    @BindView(R.id.fragment_goods_list_salesRelativeLayout)
    View mSaleView;

    @BindView(R.id.fragment_goods_list_releaseRelativeLayout)
    View mReleaseView;

    @BindView(R.id.fragment_goods_list_sortWrapperRelativeLayout)
    View mPriceView;

    @BindView(R.id.fragment_goods_list_compositeTextView)
    TextView mComposite;

    @BindView(R.id.fragment_goods_list_salesTextView)
    TextView mSale;

    @BindView(R.id.fragment_goods_list_releaseTextView)
    TextView mRelease;

    @BindView(R.id.fragment_goods_list_sortTextView)
    TextView mPrice;
    /**
     * Hidden when AppState turns the more button off, but its click listener is set either way.
     */
    @BindView(R.id.btn_more_dark)
    View btn_more_dark;

    @BindView(R.id.activity_goods_list_backImage)
    View activity_goods_list_backImage;

    /**
     * Its text is sent as the keyword on each refresh where it is not empty.
     */
    @BindView(R.id.activity_goods_list_commonEditText)
    public CommonEditText mKeywordEditText;

    private VirtualGoodsListAdapter adapter;

    /**
     * Sort options from the first successful response. It is null until then, and tab clicks are
     * ignored while it is null. Once set it is never replaced, so later responses do not change
     * the options.
     */
    private List<SortModel> sortList;

    /**
     * Path of the chosen sort, appended to AppConfig.baseUrl. Empty means no sort has been adopted
     * yet.
     */
    private String sortUrl = "";

    /**
     * Read from the fragment arguments in initRecyclerView. It is used only for the unsorted URL
     * that applies before any sort list exists.
     */
    private String shopId;

    /**
     * Item gap in pixels, computed from 5 dp when the decoration is created and read by its
     * offsets.
     */
    int spacing;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_virtual_goods_list;
    }

    /**
     * The fragment name is passed as a plain string, so renaming this class would not update it.
     * The shop id travels as an extra under KEY_SHOP_ID.
     */
    public static void startShopGoodsList(Context context, String shopId) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "VirtualGoodsListFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        context.startActivity(intent);
    }

    /**
     * Opens GoodsActivity for one goods id, passed as a string extra.
     */
    private void openGoodsDetail(String goodsId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        intent.setClass(getActivity(), GoodsActivity.class);
        startActivity(intent);
    }

    /**
     * Switching sort always restarts at page 1. It sets needReload, so the next request goes out
     * with showLoading.
     */
    private void selectSortTab(TextView sortTitle) {
        highlightTab(sortTitle);

        pageIndex = 1;
        needReload = true;
        // Callers set sortUrl before calling this, so the refresh picks up the new sort.
        refreshData();
    }

    /**
     * Clears the selected state on all four tab titles before setting it on one, so exactly one
     * tab is highlighted.
     */
    private void highlightTab(TextView sortTitle) {
        mComposite.setSelected(false);
        mPrice.setSelected(false);
        mSale.setSelected(false);
        mRelease.setSelected(false);

        sortTitle.setSelected(true);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter reports clicks back to this fragment, which routes them in onClick.
        adapter = new VirtualGoodsListAdapter(getContext());
        adapter.onClickListener = this;
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The offsets below read this field when they run, not a value captured at creation.
        spacing = ViewUtils.dpToPx(getContext(), 5.0F);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                // Even positions are treated as the left column. With spacing 10 px, each item
                // gets 10 / 2 = 5 px on top and 10 / 4 = 2 px on its inner side, so the two
                // columns end up 4 px apart.
                if (itemPosition % 2 == 0) {
                    //左边小，右边大
                    outRect.top = spacing / 2;
                    outRect.left = 0;
                    outRect.right = spacing / 4;
                } else {
                    //右边小，左边大
                    outRect.top = spacing / 2;
                    outRect.left = spacing / 4;
                    outRect.right = 0;
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two spans per row; spanSizeLookup decides how many of them each item takes.
        GridLayoutManager layoutManager = new FixBugGridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        return layoutManager;
    }

    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (adapter == null) {
                return 0;
            }

            final int SHOWING_ITEM_COUNT = 2; //每一行显示数量

            // SHOWING_ITEM_COUNT / SHOWING_ITEM_COUNT is 2 / 2 = 1, the single span a type-1 item
            // takes, so two such items fit in a row.
            int type = adapter.getItemType(position);

            // 只有类型 1 的条目占一列，其余占满一行
            if (type != 1)
                return SHOWING_ITEM_COUNT;
            else
                return SHOWING_ITEM_COUNT / SHOWING_ITEM_COUNT;
        }
    };


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // getArguments() must be non-null here, or this line throws. The shop id is stored before
        // refreshData needs it.
        shopId = getArguments().getString(RequestKey.KEY_SHOP_ID.getValue());

        mRecyclerView.setVisibility(View.VISIBLE);

        mCompositeView.setOnClickListener(this);
        mPriceView.setOnClickListener(this);
        mSaleView.setOnClickListener(this);
        mReleaseView.setOnClickListener(this);
        if (!AppState.getInstance().showMoreButton) {
            btn_more_dark.setVisibility(View.GONE);
        }
        btn_more_dark.setOnClickListener(this);
        activity_goods_list_backImage.setOnClickListener(this);
        adapter.onClickListener = this;

        // All four titles get the same colors, so the tabs differ only by the selected state that
        // highlightTab sets.
        mComposite.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        mSale.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        mRelease.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        mPrice.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());

        mKeywordEditText.setOnEditorActionListener(this);
        // The first request goes out before any sort list exists, so it uses the shop path.
        // Composite is then marked selected to match it, without sending a second request.
        refreshData();

        highlightTab(mComposite);
    }

    @Override
    public void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, VirtualGoodsListModel.class, new ResponseParser.ResponseCallback<VirtualGoodsListModel>() {

            @Override
            public void onSuccess(VirtualGoodsListModel responseModel) {
                // Stored for the base list's paging.
                totalPages = responseModel.data.page.page_count;

                if (sortList == null) {
                    sortList = responseModel.data.filter.sorts;
                }
                setListData(responseModel.data.list);
            }
        });
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        // For goods rows, tagId carries the goods id.
        int position = StringUtil.getPosition(v);
        int tagId = StringUtil.getExtraInfo(v);
        switch (viewType) {
            case VIEW_TYPE_GOODS:
                openGoodsDetail(String.valueOf(tagId));
                break;
            default:
                int viewId = v.getId();
                switch (viewId) {
                    case R.id.fragment_goods_list_compositeWrapperRelativeLayout:
                        // Before the first response arrives, sort clicks do nothing. Each tab maps
                        // to a fixed index in sortList: Composite 0, Sales 1, Release 2 and the
                        // price tab 4.
                        if (sortList == null) break;
                        sortUrl = sortList.get(0).url;
                        selectSortTab(mComposite);
                        break;

                    case R.id.fragment_goods_list_salesRelativeLayout:
                        if (sortList == null) break;
                        sortUrl = sortList.get(1).url;
                        selectSortTab(mSale);
                        break;

                    case R.id.fragment_goods_list_releaseRelativeLayout:
                        if (sortList == null) break;
                        sortUrl = sortList.get(2).url;
                        selectSortTab(mRelease);
                        break;

                    case R.id.fragment_goods_list_sortWrapperRelativeLayout:
                        if (sortList == null) break;
                        sortUrl = sortList.get(4).url;
                        selectSortTab(mPrice);
                        break;

                    case R.id.btn_more_dark:
                        // In this class the more button only re-applies the status bar; it opens
                        // no menu.
                        setupStatusBar();
                        break;

                    case R.id.activity_goods_list_backImage:
                        // Back asks the host to finish through dispatchCallbackFinish.
                        dispatchCallbackFinish();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.activity_goods_list_commonEditText:
                // A hardware Enter key arrives as IME_NULL.
                if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_NULL == actionId) {
                    // A hardware Enter reports both key down and key up; only key down searches.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    Log.d("VirtualGoodsListFragmen", "onEditorAction: --------");
                    // A search goes back to page 1 but leaves needReload as it is, so it shows
                    // loading only if a flag is already pending. The current sortUrl and the new
                    // keyword both apply.
                    pageIndex = 1;
                    refreshData();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void refreshData() {
        // URL choice: a chosen sort wins. Otherwise, once sortList is known, the first sort is
        // adopted and remembered in sortUrl. Only before the first response does the shop path
        // with shopId apply.
        String goodsListUrl = ApiUrls.virtualShopList + "/" + shopId;
        if (!StringUtil.isEmpty(sortUrl)) {
            goodsListUrl = AppConfig.baseUrl + sortUrl;
        } else if (!StringUtil.isEmpty(sortList)) {
            sortUrl = sortList.get(0).url;
            goodsListUrl = AppConfig.baseUrl + sortUrl;
        }

        Log.d("VirtualGoodsListFragmen", "refresh: ------------" + sortUrl);
        HttpRequest request = new HttpRequest(goodsListUrl, getRefreshRequestCode());
        // Ten items per page. pageIndex is either the base class's current page or the 1 set by a
        // tab switch or search.
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        if (!StringUtil.isEmpty(mKeywordEditText.getText().toString())) {
            request.add("keyword", mKeywordEditText.getText().toString());
        }
        // needReload is consumed here, so only the first request after it was set shows loading;
        // later pages load without it.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
