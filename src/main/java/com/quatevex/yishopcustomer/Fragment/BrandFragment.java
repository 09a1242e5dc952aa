/*
 * Loads brands grouped by category from one request and shows them as two linked lists: a
 * horizontal strip of category titles, and a three-column grid where each category's title row is
 * followed by its brands. refreshData sends the request, and handleResponseSucceed passes the
 * HTTP_CAT_LIST reply to bindBrandData, which fills both adapters and records where each title row
 * sits in the grid. Scrolling the grid works out the current title from the first visible item and
 * highlights it in the strip, unless a title tap started the scroll. A tap on a title scrolls the
 * grid to that category. A tap on a grid item opens the goods list for its category, filtered by
 * brand when the item is a brand.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Adapter.BrandMultiTypeAdapter;
import com.quatevex.yishopcustomer.Adapter.ListTitleAdapter;
import com.quatevex.yishopcustomer.ResponseModel.BrandListBean;
import com.quatevex.yishopcustomer.ResponseModel.BrandStreetModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ListTitleModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import app.resources.base.HttpRequest;

import java.util.ArrayList;

public class BrandFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_brand_title_recyclerView)
    RecyclerView mTitleRecyclerView;

    @BindView(R.id.fragment_brand_recyclerView)
    RecyclerView mBrandRecyclerView;

    private BrandMultiTypeAdapter brandAdapter;
    private ListTitleAdapter titleAdapter;
    /**
     * Entries of the title strip, in category order: element i here matches the i-th title row in
     * the grid's data.
     */
    private ArrayList<ListTitleModel> titleModels;
    /**
     * Adapter position of each title row in the grid's data, filled by collectTitlePositions;
     * element i pairs with titleModels element i.
     */
    private ArrayList<Integer> titlePositions;
    /**
     * Horizontal manager of the title strip; scrollTitleToSelected uses its first visible position
     * to turn a title index into a child view index.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Grid manager whose first visible position drives which title is highlighted while scrolling.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * 逻辑标识
     * 点击标识，点击分类和上滑动切换类型
     */
    private boolean isScrollingByClick;

    /**
     * 逻辑标识
     * 上一次的标题位置
     */
    private int lastSelectedIndex;

    /**
     * 逻辑标识
     * 当前的标题位置
     */
    private int currentTitleIndex = 0;

    /**
     * 数据源
     * 混合数据
     */
    private ArrayList<Object> mixedItems;

    /**
     * Scrolls the title strip so the selected title's left edge ends 500 pixels from the strip's
     * left edge. Both branches scroll by left - 500: left = 200 scrolls by -300, and left = 800
     * scrolls by +300. getChildAt counts only attached children, so the adapter index is offset by
     * the first visible position. The last title is never scrolled.
     */
    private void scrollTitleToSelected() {
        //判断当前点击了不是最后一个分类
        if (currentTitleIndex != titleModels.size() - 1) {
            //获取当前标题View到列表左边的距离
            final View cateView = mTitleRecyclerView.getChildAt(currentTitleIndex - linearLayoutManager.findFirstVisibleItemPosition());
            // The selected title is not laid out (off screen), so there is no view to measure and
            // nothing scrolls.
            if (null == cateView)
                return;
            final int left = cateView.getLeft();
            //判断View到列表左边的距离是否小于500
            if (500 > left) {
                //如果距离小，就变为负数滚动
                mTitleRecyclerView.smoothScrollBy(-(500 - left), 0);
            } else {
                //如果距离大，就变为正数滚动
                mTitleRecyclerView.smoothScrollBy(left - 500, 0);
            }
        }
    }

    /**
     * 获取标题位置
     */
    private int getTitlePosition(int index) {
        // Walks the grid data, counting title rows until it reaches the index-th one, and returns
        // that row's adapter position. For data [T0, b, b, T1, b], index 1 returns 3. An index
        // past the last title falls through to 0, the top of the list.
        int titleCount = 0;
        int position = 0;
        for (Object item : brandAdapter.getData()) {
            if (item instanceof ListTitleModel) {
                if (index == titleCount) {
                    return position;
                }
                titleCount++;
            }
            position++;
        }
        return 0;
    }

    /**
     * 收集标题位置
     */
    private void collectTitlePositions() {
        // Cleared first so that running this again does not append duplicate positions. For [T0,
        // b, b, T1, b] the result is [0, 3].
        titlePositions.clear();
        for (int index = 0; index < brandAdapter.getData().size(); index++) {
            if (brandAdapter.getData().get(index) instanceof ListTitleModel) {
                titlePositions.add(index);
            }
        }
    }

    /**
     * 获取标题index
     */
    private int getTitleIndex(int position) {
        // Only a title row moves the index: its position is looked up in titlePositions and
        // written to currentTitleIndex. For a brand row the previous index is returned unchanged,
        // so the highlight switches only when a title row becomes the first visible item.
        if (brandAdapter.getData().get(position) instanceof ListTitleModel) {
            for (int i = 0; i < titlePositions.size(); i++) {
                if (titlePositions.get(i) == position) {
                    currentTitleIndex = i;
                    return currentTitleIndex;
                }
            }
        }
        return currentTitleIndex;
    }

    /**
     * Always passes the category id. A brand id of "0" means the whole category, so no brand extra
     * is added in that case.
     */
    private void openGoodsList(final String cat_id, final String brand_id) {
        Intent intent = GoodsListFragment.newIntent(getContext());
        intent.putExtra(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue(), cat_id);
        if (!"0".equals(brand_id)) {
            intent.putExtra(RequestKey.KEY_REQUEST_BRAND_ID.getValue(), brand_id);
        }
        startActivity(intent);
    }

    /**
     * 处理数据
     */
    private void bindBrandData(String responseString) {
        // Runs before parsing, so the spinner is cleared and the list shown whatever the parser
        // reports.
        progressDialog.hide();
        mBrandRecyclerView.setVisibility(View.VISIBLE);
        ResponseParser.parse(responseString, BrandStreetModel.class, new ResponseParser.ResponseCallback<BrandStreetModel>() {
            @Override
            public void onSuccess(BrandStreetModel responseModel) {
                // Counts categories so that only the first title starts selected, which matches
                // lastSelectedIndex starting at 0.
                int position = 0;
                for (BrandStreetModel.DataBean.CatListBean data : responseModel.data.cat_list) {
                    //标题
                    ListTitleModel listTitleModel = new ListTitleModel();
                    listTitleModel.name = data.cat_name;
                    listTitleModel.cat_id = data.cat_id;
                    listTitleModel.selected = position == 0;
                    position++;

                    // Each category adds one title to the strip, and the title followed by its
                    // brands to the grid. Two categories with 2 and 1 brands give [T0, b, b, T1,
                    // b].
                    titleModels.add(listTitleModel);
                    mixedItems.add(listTitleModel);
                    mixedItems.addAll(data.brand_list);
                }

                titleAdapter.setList(titleModels);
                titleAdapter.notifyDataSetChanged();
                mTitleRecyclerView.setBackgroundColor(Color.WHITE);

                //刷新商品
                brandAdapter.setList(mixedItems);

                //收集标题位置
                collectTitlePositions();

                //设置商品列表滑动监听器
                mBrandRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // When the scroll settles, the click flag is cleared so later finger
                        // scrolls update the highlight again.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            isScrollingByClick = false;
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // The first visible grid item decides the current title through
                        // getTitleIndex.
                        final int currentPosition = gridLayoutManager.findFirstVisibleItemPosition();

                        currentTitleIndex = getTitleIndex(currentPosition);

                        // During a scroll started by a title tap, onClick has already set the
                        // highlight, so title rows passed on the way are ignored.
                        if (!isScrollingByClick) {
                            updateSelectedTitle();
                        }
                    }
                });

                brandAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Moves the selected flag from lastSelectedIndex to currentTitleIndex and remembers the new
     * index for the next move. It then redraws the strip and scrolls it so the new title sits
     * about 500 pixels from the left.
     */
    private void updateSelectedTitle() {
        titleAdapter.getItem(lastSelectedIndex).selected = false;
        titleAdapter.getItem(currentTitleIndex).selected = true;
        lastSelectedIndex = currentTitleIndex;
        titleAdapter.notifyDataSetChanged();
        scrollTitleToSelected();
    }

    @Override
    protected void onRequestFailed(final int what, final String failedMessage) {
        // Only the category list request is handled here: the spinner is hidden and the grid shown
        // even though no data arrived. Every other request code goes to the base class.
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_CAT_LIST:
                progressDialog.hide();
                mBrandRecyclerView.setVisibility(View.VISIBLE);
                break;
            default:
                super.onRequestFailed(what, failedMessage);
                break;
        }
    }

    @Override
    protected void handleResponseSucceed(final int what, final String responseString) {
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_CAT_LIST:
                bindBrandData(responseString);
                break;
            default:
                super.handleResponseSucceed(what, responseString);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        //处理快速点击
        if (ViewUtils.isFastClick()) {
            return;
        }

        final ViewType viewType = ViewUtils.getViewType(v);
        // For VIEW_TYPE_GOODS_LIST this is an index into the grid data; for VIEW_TYPE_CATEGORY it
        // is an index into the title strip.
        final int position = StringUtil.getPosition(v);

        switch (viewType) {
            case VIEW_TYPE_GOODS_LIST: {
                final Object item = brandAdapter.getData().get(position);
                // A title row in the grid opens its whole category ("0" means no brand); any other
                // item is treated as a brand.
                if (item instanceof ListTitleModel) {
                    openGoodsList(((ListTitleModel) item).cat_id, "0");
                } else {
                    BrandListBean brand = (BrandListBean) item;
                    openGoodsList(brand.cat_id, brand.brand_id);
                }
            }
            break;
            case VIEW_TYPE_CATEGORY: {
                // Set before scrolling so that onScrolled leaves the highlight alone while the
                // grid passes other titles. It is cleared when the scroll goes idle.
                isScrollingByClick = true;
                // The tapped title's strip index is turned into its grid adapter position before
                // scrolling.
                scrollToItem(getTitlePosition(position));
                titleAdapter.getItem(lastSelectedIndex).selected = false;
                titleAdapter.getItem(position).selected = true;
                lastSelectedIndex = position;
                titleAdapter.notifyDataSetChanged();
                // Must be set before scrollTitleToSelected, which reads it.
                currentTitleIndex = position;
                scrollTitleToSelected();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_brand;
        // Created once per fragment here; titleModels and mixedItems are created in onCreateView.
        titlePositions = new ArrayList<>();
        getActivity().setTitle(R.string.activityBrandStreet);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The RecyclerView fields used below are read only after this call.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        setRecyclerView(mBrandRecyclerView);

        titleModels = new ArrayList<>();
        mixedItems = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        titleAdapter = new ListTitleAdapter();
        mTitleRecyclerView.setAdapter(titleAdapter);
        mTitleRecyclerView.setLayoutManager(linearLayoutManager);
        // Title taps come back to this fragment's onClick as VIEW_TYPE_CATEGORY.
        titleAdapter.onItemClickListener = this;

        //创建分类网格样式管理器
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Title rows take all 3 spans, so each category starts on its own full-width row; brands
        // take one span each, three to a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = brandAdapter.getData().get(position);
                return (item instanceof ListTitleModel) ? 3 : 1;
            }
        });
        mBrandRecyclerView.setLayoutManager(gridLayoutManager);

        mBrandRecyclerView.setHasFixedSize(true);

        brandAdapter = new BrandMultiTypeAdapter();
        // Grid item taps come back to onClick as VIEW_TYPE_GOODS_LIST.
        brandAdapter.onClickListener = this;
        mBrandRecyclerView.setAdapter(brandAdapter);

        // The first load starts as soon as the view is built.
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        // The spinner shown here is hidden in bindBrandData on success, or in onRequestFailed.
        progressDialog.show();
        addRequest(new HttpRequest(ApiUrls.BRAND_LIST_URL, HttpRequestType.HTTP_CAT_LIST.getCode()));
    }
}
