/*
 * Shows a shop's details as a fixed, non-paged list built from a ResponseShopModel that the caller
 * serialises to JSON in the launching intent, so no network request is made. start() packs the
 * model, and initRecyclerView() parses it back before calling refreshData(). refreshData() turns
 * the model into one rating row, five label/value text rows and, when real-name data exists, one
 * licence image row. Row clicks come back through onClick, which reads the same parsed model to
 * dial the service phone or open the licence web page.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.ShopInfoAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoImageModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoRateModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoTextModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情：评分、店铺名、所在地、开店时长、客服电话、地址和证照（数据为店铺首页的 ResponseShopModel，
 * 以 JSON 放在 KEY_DATA）。点电话拨号，点证照打开证照页。
 */
public class ShopInfoFragment extends CommonSimpleListFragment {
    private ResponseShopModel shopResponse;

    /**
     * Everything the page shows is packed into this intent. initRecyclerView reads KEY_DATA back,
     * so the key used here and there must match.
     */
    public static void start(Context context, ResponseShopModel shopResponse) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShopInfoFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "店铺详情");
        intent.putExtra(RequestKey.KEY_DATA.getValue(), JSON.toJSONString(shopResponse));
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        ShopInfoAdapter infoAdapter = new ShopInfoAdapter();
        // The adapter reports row clicks to this fragment, which is how phone and licence taps
        // reach onClick below.
        infoAdapter.onClickListener = this;
        return infoAdapter;
    }

    /**
     * Load-more and pull-to-refresh are turned off because the rows come entirely from the intent
     * data and there is nothing to fetch.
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
        mRecyclerView.setBackgroundColor(Color.WHITE);
        // Parsing must happen before refreshData() below, since refreshData reads shopResponse. A
        // null result is handled there as "no data" and gives an empty list.
        shopResponse = JSON.parseObject(getActivity().getIntent().getStringExtra(RequestKey.KEY_DATA.getValue()), ResponseShopModel.class);
        refreshData();
    }

    /**
     * 行由传入的店铺数据生成，不请求
     */
    @Override
    public void refreshData() {
        // A missing response, data or shop_info layer yields an empty list instead of rows.
        if (shopResponse == null || shopResponse.data == null || shopResponse.data.shop_info == null) {
            setListData(new ArrayList<>());
            return;
        }
        ShopModel shop = shopResponse.data.shop_info.shop;
        List<Object> rows = new ArrayList<>();
        ShopInfoRateModel rate = new ShopInfoRateModel();
        rate.descriptionRate = shop.desc_score;
        rate.expressRate = shop.logistics_score;
        rate.serviceRate = shop.service_score;
        rows.add(rate);
        rows.add(text("店铺名称", shop.shop_name, -1));
        rows.add(text("所在地", shopResponse.data.region_name, -1));
        rows.add(text("开店时长", shopResponse.data.duration_time, -1));
        // Only this row is given a view type ordinal; every other text row passes -1.
        rows.add(text("客服电话", shop.service_tel, ViewType.VIEW_TYPE_PHONE.ordinal()));
        rows.add(text("店铺地址", shop.address, -1));
        if (shopResponse.data.shop_info.real != null) {
            ShopInfoImageModel image = new ShopInfoImageModel();
            // Each flag is 1 when the matching document string is non-empty and 0 otherwise. For
            // example, a licence path with no special aptitude gives show_license 1 and
            // show_special_aptitude 0.
            image.show_license = StringUtil.isEmpty(shopResponse.data.shop_info.real.license) ? 0 : 1;
            image.show_special_aptitude = StringUtil.isEmpty(shopResponse.data.shop_info.real.special_aptitude) ? 0 : 1;
            rows.add(image);
        }
        // Marks the data as a single page, since every row is already built.
        totalPages = 1;
        setListData(rows);
    }

    private static ShopInfoTextModel text(String name, String value, int type) {
        ShopInfoTextModel model = new ShopInfoTextModel();
        model.name = name;
        // Null values become empty strings, so every text row carries a non-null value.
        model.value = value == null ? "" : value;
        model.type = type;
        return model;
    }

    /**
     * Left empty because this fragment never sends a list request.
     */
    @Override
    protected void onDataLoaded(String data) {
    }

    @Override
    public void onClick(View v) {
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_PHONE:
                ViewUtils.callPhone(getContext(), shopResponse.data.shop_info.shop.service_tel);
                break;
            case VIEW_TYPE_DETAIL:
                Intent intent = new Intent(getContext(), HybridWebViewActivity.class);
                // The licence page is a web page on the app's base URL, keyed by shop_id.
                intent.putExtra(RequestKey.KEY_URL.getValue(), ViewUtils.getBaseUrl() + "/shop/index/license.html?id=" + shopResponse.data.shop_info.shop.shop_id);
                startActivity(intent);
                break;
            default:
                // Any other view type is handled by the base fragment.
                super.onClick(v);
                break;
        }
    }
}
