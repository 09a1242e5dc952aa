/*
 * Shows 拼团 goods page by page, filtered by a category picked in either a horizontal tab row or a
 * four-column panel opened by the arrow. Both tab adapters share one list of tab models, and a
 * parallel list holds the category id for each index. The first response that has a category list
 * builds both lists, starting with an "all" entry whose id is empty. Clicks from the goods adapter
 * and both tab adapters come back to onClick. It opens a goods page or a shop page, or selects a
 * category and reloads from page 1. With a shop id, requests are limited to that shop and rows
 * hide shop info.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.GroupOnAdapter;
import com.quatevex.yishopcustomer.Adapter.GroupOnTabAdapter;
import com.quatevex.yishopcustomer.Adapter.GroupOnTabPopupAdapter;
import com.quatevex.yishopcustomer.ResponseModel.GroupOnModel.GrouponCatModel;
import com.quatevex.yishopcustomer.ResponseModel.GroupOnModel.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;
import com.quatevex.yishopcustomer.ViewModel.GroupOnLIstTabModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 拼团 goods by category (all categories in a row, or in a panel the arrow opens); a goods opens
 * its page, where the group is joined or opened. With a shop id only that shop's.
 */
public class GroupOnListFragment extends CommonSimpleListFragment {

    @BindView(R.id.fragment_group_on_list_attr_recyclerView)
    CommonRecyclerView mAttrRecyclerView;
    @BindView(R.id.fragment_group_on_list_title_recyclerView)
    CommonRecyclerView mTitleRecyclerView;
    @BindView(R.id.fragment_group_on_categray_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.fragment_group_on_list_all_textView)
    TextView mTabAll;
    @BindView(R.id.item_group_on_list_imageView)
    ImageView mTabMore;
    @BindView(R.id.fragment_group_on_list_attr_relativeLayout)
    RelativeLayout mTabLayout;

    /**
     * tabs and catIds are only filled together by addTab, so index i in one matches index i in the
     * other; selectTab depends on that pairing.
     */
    private final List<GroupOnLIstTabModel> tabs = new ArrayList<>();
    private final List<String> catIds = new ArrayList<>();
    private GroupOnTabAdapter tabAdapter;
    private GroupOnTabPopupAdapter popupAdapter;
    private GroupOnAdapter goodsAdapter;
    private String shopId;
    /**
     * Empty means every category; it is sent as cat_id on each request.
     */
    private String catId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        getActivity().setTitle(R.string.groupOn);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_on_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        goodsAdapter = new GroupOnAdapter(R.layout.item_group_on_list);
        // With a shop id the list is requested for that shop only, so rows hide the shop info.
        goodsAdapter.hideShopInfo = !StringUtil.isEmpty(shopId);
        // Row clicks come back to onClick below, which dispatches on the view type attached to the
        // clicked view.
        goodsAdapter.clickListener = this;
        return goodsAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        tabAdapter = new GroupOnTabAdapter();
        // Both tab adapters report clicks to this fragment; onClick turns a category click into
        // selectTab with the clicked position.
        tabAdapter.tabClickListener = this;
        mTitleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTitleRecyclerView.setAdapter(tabAdapter);
        popupAdapter = new GroupOnTabPopupAdapter();
        popupAdapter.tabClickListener = this;
        // The panel shows the same tab list as the row, four per line, and starts hidden.
        mAttrRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAttrRecyclerView.setAdapter(popupAdapter);
        mTabLayout.setVisibility(View.GONE);
        mTabAll.setText(R.string.groupOnAllCategories);
        // The arrow only toggles the panel; picking a category in it also hides it through
        // selectTab.
        mTabMore.setOnClickListener(v -> mTabLayout.setVisibility(mTabLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The first request also brings the category list used to build the tabs.
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_GROUP_ON_LIST, getRefreshRequestCode());
        request.add("cat_id", catId);
        if (!StringUtil.isEmpty(shopId)) {
            request.add("shop_id", shopId);
        }
        // pageIndex comes from the base class and picks which page of 10 goods to fetch.
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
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
                // Tabs are built only once, from the first response with a category list; later
                // responses leave them alone. An empty category list yields just the "all" tab.
                if (tabs.isEmpty() && model.data.cat_list != null) {
                    addTab("", getString(R.string.groupOnAll));
                    for (GrouponCatModel cat : model.data.cat_list) {
                        addTab(cat.cat_id, cat.cat_name);
                    }
                    // The "all" tab starts selected, matching the initial empty catId.
                    tabs.get(0).selected = true;
                    tabAdapter.setList(tabs);
                    popupAdapter.setList(tabs);
                }
                setListData(model.data.groupon_list);
            }
        }, true);
    }

    /**
     * The id goes only into catIds, at the same index as the model, since the model keeps just the
     * name.
     */
    private void addTab(String id, String name) {
        GroupOnLIstTabModel tab = new GroupOnLIstTabModel();
        tab.name = name;
        catIds.add(id);
        tabs.add(tab);
    }

    /**
     * index must be a valid position in tabs. One tab is marked, both adapters are refreshed
     * because they share the models, and the panel is hidden. Page 1 of the chosen category is
     * then reloaded with the loading indicator.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).selected = i == index;
        }
        tabAdapter.notifyDataSetChanged();
        popupAdapter.notifyDataSetChanged();
        mTabLayout.setVisibility(View.GONE);
        catId = catIds.get(index);
        pageIndex = 1;
        needReload = true;
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Views with no view type fall back to the base click handling.
        ViewType viewType = ViewUtils.getViewType(v);
        if (viewType == null) {
            super.onClick(v);
            return;
        }
        switch (viewType) {
            case VIEW_TYPE_GOODS4GID: {
                Intent intent = new Intent(getContext(), GoodsActivity.class);
                intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), ViewUtils.getExtraInfo(v, String.class));
                startActivity(intent);
                break;
            }
            case VIEW_TYPE_SHOP: {
                Intent intent = new Intent(getContext(), ShopActivity.class);
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), ViewUtils.getExtraInfo(v, String.class));
                startActivity(intent);
                break;
            }
            case VIEW_TYPE_CATEGORY:
                // The position attached to a tab view indexes both tabs and catIds; for example
                // position 0 is "all" and sends an empty cat_id.
                selectTab(StringUtil.getPosition(v));
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
