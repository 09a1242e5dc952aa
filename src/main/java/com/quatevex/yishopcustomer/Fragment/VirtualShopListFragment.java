/*
 * Lists virtual shops, each followed by its goods and a trailing "more" row, with a name search
 * and a more menu. initRecyclerView wires the buttons and the search box and sends the first
 * request. onDataLoaded flattens each response into one mixed row list for the adapter. onClick
 * routes clicks by the view type tagged on each view, opening a shop, a goods page, a map or that
 * shop's full goods list. A search resets to page 1 and sets needReload, which refreshData
 * consumes.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.MapActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.VirtualShopListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Virtual.Model;
import com.quatevex.yishopcustomer.ResponseModel.Virtual.MoreModel;
import com.quatevex.yishopcustomer.ResponseModel.Virtual.VirtualShopItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.callback.ActivityCallback;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟商店列表
 */

public class VirtualShopListFragment extends CommonSimpleListFragment implements ActivityCallback, TextView.OnEditorActionListener {


    @BindView(R.id.activity_shop_class_backImageButton)
    View backView;

    @BindView(R.id.activity_shop_class_moreImageButton)
    ImageButton mMoreImageButton;

    /**
     * Its text becomes the name filter on each request where it is not empty.
     */
    @BindView(R.id.activity_shop_class_commonEditText)
    CommonEditText mCommonEditText;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_virtual_shop_list;
    }


    /**
     * Holds the flattened rows, so the positions from clicks index shop, goods and "more" rows
     * alike.
     */
    private VirtualShopListAdapter adapter;

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new VirtualShopListAdapter();
        adapter.onClickListener = this;
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        backView.setOnClickListener(this);
        // The button still gets its click listener when it is hidden.
        if (!AppState.getInstance().showMoreButton) {
            mMoreImageButton.setVisibility(View.GONE);
        }
        mMoreImageButton.setOnClickListener(this);
        ViewUtils.setViewType(mCommonEditText, ViewType.VIEW_TYPE_SEARCH);
        mCommonEditText.setOnEditorActionListener(this);

        refreshData();
    }

    @Override
    public void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {

            @Override
            public void onSuccess(Model responseModel) {
                // Stored for the base list's paging.
                totalPages = responseModel.data.page.page_count;

                List<Object> list = new ArrayList<>();
                // Flattening example: two shops with 3 and 1 goods give shop, 3 goods, more, shop,
                // 1 goods, more, which is 8 rows. An empty response still calls setListData, with
                // no rows.
                if (responseModel.data.list.size() > 0) {

                    for (VirtualShopItemModel shopItem : responseModel.data.list) {

                        list.add(shopItem);
                        list.addAll(shopItem.goods_list);
                        // The MoreModel keeps the shop id, so openShopGoodsList can open that
                        // shop's goods without looking back at the shop row.
                        list.add(new MoreModel(shopItem.shop_id));
                    }
                }
                setListData(list);
            }
        });
    }

    /**
     * Sends the shop's name and coordinates plus the user's from AppState. A null shop opens
     * nothing.
     */
    private void openShopMap(VirtualShopItemModel dataBean) {
        if (dataBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_MARKER_NAME.getValue(), dataBean.shop_name);
        bundle.putString(RequestKey.KEY_LATITUDE.getValue(), dataBean.shop_lat);
        bundle.putString(RequestKey.KEY_LONGITUDE.getValue(), dataBean.shop_lng);
        bundle.putString(RequestKey.KEY_LATITUDE_ME.getValue(), AppState.getInstance().latitude);
        bundle.putString(RequestKey.KEY_LONGITUDE_ME.getValue(), AppState.getInstance().longitude);
        startActivityWith(MapActivity.class, bundle);
    }

    /**
     * Casts the row at position to MoreModel, so this must only be reached from a "more" row. The
     * shop id is then handed to VirtualGoodsListFragment.startShopGoodsList.
     */
    private void openShopGoodsList(int position) {
        MoreModel item = (MoreModel) adapter.getItem(position);
        VirtualGoodsListFragment.startShopGoodsList(getContext(), item.shop_id);
    }

    private void openGoodsDetail(int position, int goodsId) {
        // The goods id reaches GoodsActivity as a string.
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_GOODS_ID.getValue(), "" + goodsId);
        startActivityWith(GoodsActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {

        // Clicks that ViewUtils.isFastClick reports as too quick are dropped before any routing.
        if (ViewUtils.isFastClick()) {
            return;
        }

        ViewType viewType = ViewUtils.getViewType(v);
        int position = StringUtil.getPosition(v);
        // tagId carries the shop id or goods id, depending on the row tapped.
        int tagId = StringUtil.getExtraInfo(v);

        switch (viewType) {
            case VIEW_TYPE_SHOP:
                openShop(position, tagId);
                break;
            case VIEW_TYPE_GOODS:
                openGoodsDetail(position, tagId);
                break;
            case VIEW_TYPE_SHOP_LOCATION:
                openShopMap(ViewUtils.getExtraInfo(v, VirtualShopItemModel.class));
                break;
            case VIEW_TYPE_MORE:
                openShopGoodsList(position);
                break;
            default:

                int viewId = v.getId();
                switch (viewId) {

                    case R.id.activity_shop_class_backImageButton:
                        dispatchCallbackFinish();
                        break;

                    case R.id.activity_shop_class_moreImageButton:
                        handleMoreClick();
                        break;
                    default:
                        // Any other view goes on to the base list's own click handling.
                        super.onClick(v);
                        break;
                }
                break;

        }
    }

    /**
     * Needs a YSCBaseActivity host, or both casts fail. The menu is built before it is toggled
     * over the window's decor view, and then the status bar is re-applied.
     */
    private void handleMoreClick() {
        ((YSCBaseActivity) getActivity()).initPopupMenu();
        ((YSCBaseActivity) getActivity()).moreMenu.toggle(getActivity().getWindow().getDecorView());
        setupStatusBar();
    }

    /**
     * bannerId is the shop id taken from the row's extra info.
     */
    private void openShop(int position, int bannerId) {
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), "" + bannerId);
        startActivityWith(ShopActivity.class, bundle);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.activity_shop_class_commonEditText:
                // A new search restarts at page 1 with needReload set.
                if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_NULL == actionId) {
                    // A hardware Enter reports both key down and key up; only key down searches.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    pageIndex = 1;
                    needReload = true;
                    refreshData();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void refreshData() {
        // Unlike the goods list, no page size is sent. The name filter is added only when the box
        // is not empty.
        HttpRequest request = new HttpRequest(ApiUrls.virtualShopList, getRefreshRequestCode());
        if (!StringUtil.isEmpty(mCommonEditText.getText().toString())) {
            request.add("name", mCommonEditText.getText().toString());
        }
        request.add("page[cur_page]", pageIndex);
        // needReload is consumed here, so only the request right after a search shows loading.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
