/*
 * Lists shops page by page from API_SHOP_LIST, filtered by keyword, shop class, distance and sort,
 * and by the user's coordinates once location succeeds. Each filter change, search or location fix
 * goes through reload(), which resets to page 1, asks for a loading indicator and calls
 * refreshData. refreshData builds the request from whichever filter fields are set at that moment.
 * The three filter pickers are RecyclerViews shown one at a time over a mask, and togglePopup and
 * closePopups keep at most one of them visible. Row taps open the shop page or a map.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.MapActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.CategoryTabAdapter;
import com.quatevex.yishopcustomer.Adapter.ShopListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopListItemModel;
import com.quatevex.yishopcustomer.ResponseModel.ShopStreet.Model;
import com.quatevex.yishopcustomer.ResponseModel.ShopStreet.ShopStreetCateOneItemModel;
import com.quatevex.yishopcustomer.Util.LocationUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.CategoryModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺街（附近商家）：按店铺分类、距离范围和排序分页列出店铺，顶部搜索店铺名；定位成功后按离我的距离排序。
 * 首页 Tab 里没有返回按钮，单独打开（newIntent、搜索店铺）时有。
 */
public class ShopStreetFragment extends CommonSimpleListFragment {
    @BindView(R.id.imageView_search)
    ImageView imageView_search;
    @BindView(R.id.activity_search_search_eidttext)
    CommonEditText mKeywordEditText;
    @BindView(R.id.activity_common_toolbar)
    Toolbar toolbarSearch;
    @BindView(R.id.activity_shop_appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.fragment_shop_street_topWrapperRelativeLayout)
    View fragment_shop_street_topWrapperRelativeLayout;
    @BindView(R.id.fragment_shop_street_all_relative_layout)
    LinearLayout mAllRelativeLayout;
    @BindView(R.id.fragment_shop_street_sortWrapperRelativeLayout)
    LinearLayout mNearShopRelativeLayout;
    @BindView(R.id.fragment_shop_street_mask_layout)
    LinearLayout mMaskRelativeLayout;
    @BindView(R.id.fragment_shop_street_intelligentSortingRelativeLayout)
    LinearLayout mIntelligentSortingRelativeLayout;
    @BindView(R.id.fragment_shop_street_releaseRelativeLayout)
    LinearLayout mAllCategory;
    @BindView(R.id.fragment_shop_street_sortRecyclerView_one)
    RecyclerView mAllRecycleViewOne;
    @BindView(R.id.fragment_shop_street_sortRecyclerView_two)
    RecyclerView mAllRecycleViewTwo;
    @BindView(R.id.fragment_shop_street_nearShopRecyclerView)
    RecyclerView mNearShopRecycleView;
    @BindView(R.id.fragment_shop_street_intelligentSortingRecyclerView)
    RecyclerView mIntelligentSortingRecycleView;
    @BindView(R.id.fragment_shop_street_all_category_text_view)
    TextView mAllTextView;
    @BindView(R.id.fragment_shop_street_sortTextView)
    TextView mNearShopTextView;
    @BindView(R.id.fragment_shop_street_filterTextView)
    TextView mIntelligentTextView;
    @BindView(R.id.fragment_shop_street_all_category_image_view)
    ImageView mAllImageView;
    @BindView(R.id.fragment_shop_street_sortImageView)
    ImageView mNearShopImageView;
    @BindView(R.id.fragment_shop_street_filterImageView)
    ImageView mIntelligentImageView;
    @BindView(R.id.toolbar_common_backImage)
    View toolbar_common_backImage;
    @BindView(R.id.layout_search)
    View layoutSearch;
    @BindView(R.id.toolbar_common_more_menu)
    View moreMenu;

    /** 距离范围（公里，空为不限）和名字 */
    private static final String[][] DISTANCES = {{"", "全部"}, {"1", "1km"}, {"3", "3km"}, {"5", "5km"}};
    /** 排序参数和名字 */
    private static final String[][] SORTS = {{"", "智能排序"}, {"distance", "离我最近"}, {"sale_num", "销量最高"}};

    /**
     * Search text taken from the intent or the search box; null or empty means no keyword
     * parameter is sent.
     */
    private String keyword;
    /**
     * An empty string in clsId, distance or sort leaves that parameter out of the request. This
     * matches the preselected first picker entries.
     */
    private String clsId = "";
    private String distance = "";
    private String sort = "";
    /**
     * These stay null until the first location fix, and only then are lat/lng sent.
     */
    private String latitude;
    private String longitude;
    /**
     * This list is shared by classAdapter and onDataLoaded. It is filled once, because
     * onDataLoaded adds items only while it is empty.
     */
    private final List<CategoryModel> classes = new ArrayList<>();
    private CategoryTabAdapter classAdapter;
    private final LocationUtils locationUtils = new LocationUtils();

    /**
     * 单独打开店铺街（ShellActivity）
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShopStreetFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_street;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The back button is hidden inside the root activity (the home tab) and shown when the
        // fragment is opened on its own.
        boolean inTab = isInRootActivity();
        toolbar_common_backImage.setVisibility(inTab ? View.GONE : View.VISIBLE);
        toolbar_common_backImage.setOnClickListener(v -> getActivity().finish());
        moreMenu.setVisibility(View.GONE);
        // A keyword passed in the intent, for example from a shop search, is shown in the box and
        // used by the first request.
        keyword = getActivity().getIntent().getStringExtra(RequestKey.KEY_KEYWORD.getValue());
        if (!StringUtil.isEmpty(keyword)) {
            mKeywordEditText.setText(keyword);
        }
        mKeywordEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Search, Done and a plain Enter (IME_NULL) all count as a search. Returning true
            // consumes the action in each of these cases.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                // A hardware Enter reports both key down and key up; only key down searches.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                }
                return true;
            }
            return false;
        });
        imageView_search.setOnClickListener(v -> search());

        classAdapter = new CategoryTabAdapter(classes);
        // Picking a class marks only that item as clicked, shows its name on the tab, closes the
        // popups and reloads from page 1 with the new cls_id. The "all" entry has an empty id,
        // which drops the parameter.
        classAdapter.itemClickListener = v -> {
            CategoryModel selected = classes.get(StringUtil.getPosition(v));
            clsId = selected.getCatId();
            mAllTextView.setText(selected.getCatName());
            for (CategoryModel item : classes) {
                item.setClick(item == selected);
            }
            closePopups();
            reload();
        };
        mAllRecycleViewOne.setLayoutManager(new LinearLayoutManager(getContext()));
        mAllRecycleViewOne.setAdapter(classAdapter);
        // The second class level is not shown on this screen.
        mAllRecycleViewTwo.setVisibility(View.GONE);
        // Each picker writes its chosen value into one filter field through the lambda. For
        // example, picking "3km" sets distance to "3" and picking "离我最近" sets sort to "distance".
        bindOptions(mNearShopRecycleView, DISTANCES, mNearShopTextView, value -> distance = value);
        bindOptions(mIntelligentSortingRecycleView, SORTS, mIntelligentTextView, value -> sort = value);

        mAllCategory.setOnClickListener(v -> togglePopup(mAllRecycleViewOne));
        mAllRelativeLayout.setOnClickListener(v -> togglePopup(mAllRecycleViewOne));
        mNearShopRelativeLayout.setOnClickListener(v -> togglePopup(mNearShopRecycleView));
        mIntelligentSortingRelativeLayout.setOnClickListener(v -> togglePopup(mIntelligentSortingRecycleView));
        mMaskRelativeLayout.setOnClickListener(v -> closePopups());
        // The screen starts with every popup and the mask hidden.
        closePopups();

        // 定位成功后按距离重新加载
        locationUtils.bindLifecycle(this);
        // Each successful fix stores latitude and longitude as strings and reloads, so the list is
        // fetched again with coordinates.
        locationUtils.setListener(new LocationUtils.LocationListener.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                reload();
            }
        });
        // Location starts alongside the first list request, which therefore goes out without
        // coordinates.
        locationUtils.startLocation();
        refreshData();
        return view;
    }

    private interface OptionListener {
        void onSelected(String value);
    }

    /** 下拉选项：选中后改条件并重新加载 */
    private void bindOptions(RecyclerView recyclerView, String[][] options, TextView label, OptionListener listener) {
        // Picker items are built from {value, label} pairs. The first pair is preselected,
        // matching the empty default of the bound field.
        List<CategoryModel> items = new ArrayList<>();
        for (String[] option : options) {
            CategoryModel item = new CategoryModel();
            item.setCatId(option[0]);
            item.setCatName(option[1]);
            items.add(item);
        }
        items.get(0).setClick(true);
        CategoryTabAdapter optionAdapter = new CategoryTabAdapter(items);
        optionAdapter.itemClickListener = v -> {
            CategoryModel selected = items.get(StringUtil.getPosition(v));
            for (CategoryModel item : items) {
                item.setClick(item == selected);
            }
            label.setText(selected.getCatName());
            // The listener stores the value before reload(), so the new request carries it.
            listener.onSelected(selected.getCatId());
            closePopups();
            reload();
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(optionAdapter);
    }

    private void togglePopup(RecyclerView popup) {
        // Visibility is read before closePopups hides everything. A second tap on the same tab
        // therefore just closes it, while a tap on another tab switches to that picker.
        boolean show = popup.getVisibility() != View.VISIBLE;
        closePopups();
        if (show) {
            popup.setVisibility(View.VISIBLE);
            mMaskRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void closePopups() {
        mAllRecycleViewOne.setVisibility(View.GONE);
        mNearShopRecycleView.setVisibility(View.GONE);
        mIntelligentSortingRecycleView.setVisibility(View.GONE);
        mMaskRelativeLayout.setVisibility(View.GONE);
    }

    private void search() {
        keyword = mKeywordEditText.getText().toString().trim();
        reload();
    }

    private void reload() {
        // Resets to page 1 and sets needReload so refreshData shows loading; refreshData clears
        // the flag again.
        pageIndex = 1;
        needReload = true;
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_SHOP_LIST, getRefreshRequestCode());
        if (!StringUtil.isEmpty(keyword)) {
            request.add("keyword", keyword);
        }
        if (!StringUtil.isEmpty(clsId)) {
            request.add("cls_id", clsId);
        }
        if (!StringUtil.isEmpty(distance)) {
            request.add("distance", distance);
        }
        if (!StringUtil.isEmpty(sort)) {
            request.add("sort", sort);
        }
        // Coordinates are sent as a pair and checked on latitude alone, because onLocationSuccess
        // sets both together.
        if (!StringUtil.isEmpty(latitude)) {
            request.add("lat", latitude);
            request.add("lng", longitude);
        }
        // Each page asks for 10 shops; the response's page_count is stored in totalPages in
        // onDataLoaded.
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        // Only requests started through reload() show a loading indicator. The flag is cleared
        // right away, so later pages load without one.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                if (model.data.page != null) {
                    // totalPages keeps its previous value when the response has no page block.
                    totalPages = model.data.page.page_count;
                }
                // The class list is built from the first response that has cls_list. An "all
                // classes" entry with an empty id comes first and is selected, matching clsId's
                // empty default.
                if (classes.isEmpty() && model.data.cls_list != null) {
                    CategoryModel all = new CategoryModel();
                    all.setCatId("");
                    all.setCatName("全部分类");
                    all.setClick(true);
                    classes.add(all);
                    for (ShopStreetCateOneItemModel item : model.data.cls_list) {
                        CategoryModel category = new CategoryModel();
                        category.setCatId(item.cls_id);
                        category.setCatName(item.cls_name);
                        classes.add(category);
                    }
                    classAdapter.notifyDataSetChanged();
                }
                setListData(model.data.list);
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        ShopListAdapter shopListAdapter = new ShopListAdapter();
        shopListAdapter.clickListener = this;
        return shopListAdapter;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored before any view type is read.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(v);
        switch (viewType) {
            case VIEW_TYPE_SHOP:
                // The tapped row's position indexes the adapter to get its item, and only its
                // shop_id is passed to ShopActivity.
                ShopListItemModel shop = (ShopListItemModel) adapter.getItem(StringUtil.getPosition(v));
                Intent intent = new Intent(getContext(), ShopActivity.class);
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shop.shop_id);
                startActivity(intent);
                break;
            case VIEW_TYPE_SHOP_LOCATION:
                // The location button carries its item as extra info on the view, not by position.
                ShopListItemModel item = ViewUtils.getExtraInfo(v, ShopListItemModel.class);
                Intent map = new Intent(getContext(), MapActivity.class);
                map.putExtra(RequestKey.KEY_MARKER_NAME.getValue(), item.shop_name);
                map.putExtra(RequestKey.KEY_MARKER_SNIPPET.getValue(), item.address);
                map.putExtra(RequestKey.KEY_LATITUDE.getValue(), item.shop_lat);
                map.putExtra(RequestKey.KEY_LONGITUDE.getValue(), item.shop_lng);
                // The user's own coordinates are added only once a location fix has set them.
                if (!StringUtil.isEmpty(latitude)) {
                    map.putExtra(RequestKey.KEY_LATITUDE_ME.getValue(), latitude);
                    map.putExtra(RequestKey.KEY_LONGITUDE_ME.getValue(), longitude);
                }
                startActivity(map);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
