/*
 * Shows a paged list of a shop's branch stores, under a near or all filter, and lets the user pick
 * one. On setup it looks for a stored location, asks for permission and a location fix if there is
 * none, then asks the server which region those coordinates fall in (request code 8). The region
 * reply sets the city and calls refreshStoreList, which sends one request answered as shop info
 * (code 7) and one list refresh. The shop info builds an address header row that onDataLoaded puts
 * above the first page of near stores. Tab clicks, a picked city and an address-selection event
 * each go back to page 1 and reload.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.MultistoreChoiceAdapter;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.DeliverySearchModel;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.ShopInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Region.ResponseRegionModel;
import com.quatevex.yishopcustomer.Util.LocationUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import app.theme.ThemeColors;

public class MultiStoreChoiceFragment extends CommonSimpleListFragment {
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.fragment_store_choice_cityTextView)
    TextView fragmentStoreChoiceCityTextView;
    @BindView(R.id.activity_store_choice_commonET)
    TextView activityStoreChoiceCommonET;
    @BindView(R.id.fragment_store_choice_nearTextView)
    TextView fragmentStoreChoiceNearTextView;
    @BindView(R.id.fragment_store_choice_allTextView)
    TextView fragmentStoreChoiceAllTextView;
    private String shopId;
    /**
     * Sent as the type parameter; the tab handlers set it to "near" or "all", and the address
     * header row is shown only under "near".
     */
    private String storeFilter = "near";
    private MultistoreChoiceAdapter storeAdapter;
    /**
     * Starts as an empty model and is replaced by the region reply; its city is passed to the
     * search and address screens, and the city picker result updates it.
     */
    private ResponseRegionModel regionModel = new ResponseRegionModel();
    //调用此页面的类型
    private String callerType;
    //商品id
    private String goodsId;
    /**
     * Sent as city_code when not empty; handleRegionResponse sets it to the region code's prefix
     * and onActivityResult sets it to the picked city's code.
     */
    private String cityCode;
    /**
     * Header row shown at the top of the near list; handleShopInfoResponse builds it, and
     * EVENT_SELECT_ADDRESS replaces its address.
     */
    private MultistoreChoiceModel.ReceiveAddress receiveAddress;
    //页面返回跳转
    private String backUrl;
    /**
     * Full region code of the last region reply, while cityCode keeps only the part before its
     * last comma.
     */
    private String regionCode;

    /**
     * Opens ShellActivity, which is given this fragment's name as an extra; the shop id and other
     * extras read in initRecyclerView are added by callers.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MultiStoreChoiceFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        return intent;
    }

    @Override
    protected boolean isTechSupportEnabled() {
        return false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Row clicks come back to this fragment's onClick, which tells store rows from the address
        // row by view type.
        storeAdapter = new MultistoreChoiceAdapter();
        storeAdapter.onClickListener = this;
        return storeAdapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_choice;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("选择门店");
        // Extras are read before any request is sent, because requestStores and the click handlers
        // use shopId, backUrl, callerType and goodsId.
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        callerType = getActivity().getIntent().getStringExtra(RequestKey.KEY_TYPE.getValue());
        backUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_SEARCH_VALUE.getValue());
        goodsId = getActivity().getIntent().getStringExtra(RequestKey.KEY_GOODS_ID.getValue());
        ivLocation.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_location_dark, true));
        // Both tabs get the same selector background and text colors, so only the selected state
        // set by switchTabSelection decides which tab looks active.
        fragmentStoreChoiceNearTextView.setBackground(DrawableManager.getInstance().createTabSelector());
        fragmentStoreChoiceNearTextView.setTextColor(ThemeColors.getSortTextColor());
        fragmentStoreChoiceAllTextView.setBackground(DrawableManager.getInstance().createTabSelector());
        fragmentStoreChoiceAllTextView.setTextColor(ThemeColors.getSortTextColor());
        // Near is the default tab, matching the initial storeFilter.
        switchTabSelection(fragmentStoreChoiceNearTextView, fragmentStoreChoiceAllTextView);
        // Starts the location and region chain; the store list is first requested only when the
        // region reply arrives.
        checkLocationPermission();
    }

    @Override
    protected boolean supportsPlaceholder() {
        return false;
    }

    @Override
    public void onDataLoaded(String dataJSON) {
        ResponseParser.parse(dataJSON, MultistoreChoiceModel.class, new ResponseParser.ResponseCallback<MultistoreChoiceModel>() {
            @Override
            public void onSuccess(MultistoreChoiceModel model) {
                totalPages = model.data.page.page_count;
                List list = new ArrayList<>();
                //附近门店第一页顶部展示收货地址
                if (pageIndex == 1 && storeFilter == "near" && !ViewUtils.isNull(receiveAddress)
                        && !StringUtil.isEmpty(receiveAddress.shop_image)) {
                    list.add(receiveAddress);
                }
                // Store rows follow the optional header, so on page 1 of near the header is item
                // 0, which the EVENT_SELECT_ADDRESS handler relies on when it redraws position 0.
                list.addAll(model.data.list);
                setListData(list);
            }
        }, true);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        // Code 7 is the code requestStoreListPage uses, so that reply is parsed as shop info
        // rather than as a list; code 8 is the region reply from requestByLocation; every other
        // code goes to the base class.
        switch (what) {
            case 7:
                //店铺信息
                handleShopInfoResponse(response);
                break;
            case 8:
                //请求区域信息
                handleRegionResponse(response);
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }


    @Override
    public void refreshData() {
        // Reloads under the base class's refresh request code, with the loading indicator shown.
        requestStores(true, getRefreshRequestCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is what MultistoreCityChoiceFragment passes when a city is picked; request
        // code 7 here belongs to the city picker and is separate from HTTP request code 7.
        if (resultCode == 0 && data != null) {
            if (requestCode == 7) {
                //选择城市
                String cityName = data.getStringExtra(RequestKey.KEY_CITY.getValue());
                cityCode = data.getStringExtra(RequestKey.KEY_REGION_CODE.getValue());
                //将城市名称赋予城市textview
                regionModel.data.city = cityName;
                // Keeps the region model in step with the picked city, so the search and address
                // screens receive the new city name.
                regionModel.data.region_code = cityCode;
                fragmentStoreChoiceCityTextView.setText(cityName);
                // Reloads both the header's shop info and the list for the new city.
                refreshStoreList();
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Ignores taps that come in quick succession, so a store is not opened twice.
        if (ViewUtils.isFastClick()) return;
        switch (ViewUtils.getViewType(view)) {
            case VIEW_TYPE_ITEM:
                MultistoreChoiceModel.MultistoreInfo multistoreInfo = ViewUtils.getExtraInfo(view, MultistoreChoiceModel.MultistoreInfo.class);
                onStoreSelected(multistoreInfo);
                break;
            case VIEW_TYPE_ADDRESS_CHOICE:
                // The address header row opens the delivery address picker, passing the current
                // city name and shop id.
                Intent intent = MultistoreDeliveryChoiceFragment.createIntent(getContext());
                Bundle bundle = new Bundle();
                bundle.putString(RequestKey.KEY_CITY.getValue(), regionModel.data.city);
                bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.fragment_store_choice_cityTextView, R.id.activity_store_choice_commonET, R.id.fragment_store_choice_nearTextView, R.id.fragment_store_choice_allTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_store_choice_cityTextView:
                Intent intent = MultistoreCityChoiceFragment.getStartIntent(getContext());
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                // Opened for a result with request code 7, which onActivityResult handles.
                startActivityForResult(intent, 7);
                break;
            case R.id.activity_store_choice_commonET:
                MultistoreSearchFragment.start(getContext(), shopId, callerType, goodsId, regionModel.data.city);
                break;
            case R.id.fragment_store_choice_nearTextView:
                switchTabSelection(fragmentStoreChoiceNearTextView, fragmentStoreChoiceAllTextView);
                // Switching tab restarts from page 1 and sets needReload, which requestStores
                // reads and then clears.
                storeFilter = "near";
                pageIndex = 1;
                needReload = true;
                refreshData();
                break;
            case R.id.fragment_store_choice_allTextView:
                switchTabSelection(fragmentStoreChoiceAllTextView, fragmentStoreChoiceNearTextView);
                storeFilter = "all";
                pageIndex = 1;
                needReload = true;
                refreshData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromValue(event.getType())) {
            case EVENT_FINISH_MULTISTORE_CHOICE:
                dispatchCallbackFinish();
                break;
            case EVENT_SELECT_ADDRESS:
                DeliverySearchModel.DeliveryAddressModel address = JSON.parseObject(event.getMessage(), DeliverySearchModel.DeliveryAddressModel.class);
                // The header object is edited in place, and notifyItemChanged(0, ...) redraws only
                // the first row, which is where onDataLoaded puts the header on near page 1.
                MultistoreChoiceModel.ReceiveAddress multistoreInfo = receiveAddress;
                multistoreInfo.address = address.location_address;
                storeAdapter.notifyItemChanged(0, multistoreInfo);
                String adcode = address.adcode;
                String lat = address.lat;
                String lng = address.lng;
                // The picked address's coordinates replace the shared location in AppState, so the
                // reload below and later requestStores calls send them as lat and lng.
                AppState.getInstance().latitude = lat;
                AppState.getInstance().longitude = lng;
                pageIndex = 1;

                refreshData();
                //继续交由父类处理
            default:
                super.onEvent(event);
                break;
        }
    }

    /**
     * Builds the store list request; what decides which handler gets the reply, so the same
     * parameters serve both the list refresh and the shop info path.
     */
    private void requestStores(boolean isLoadFromNetwork, int what) {
        HttpRequest request = new HttpRequest(ApiUrls.MULTISTORE_LIST_URL, what);
        request.showLoading = needReload;
        // needReload is cleared on every request, so the reload flag set by a tab switch covers
        // only the next request.
        needReload = false;

        request.add("page[page]", pageIndex);
        request.add("shop_id", shopId);
        request.add("type", storeFilter);
        // Coordinates are sent only when a value exists that is not "0"; "0" counts as having no
        // fix. The latitude value is sent as lat and longitude as lng.
        if (!StringUtil.isEmpty(AppState.getInstance().latitude)
                && !"0".equals(AppState.getInstance().latitude)) {
            request.add("lat", AppState.getInstance().latitude);
            request.add("lng", AppState.getInstance().longitude);
        }
        // city_code and back_url are sent only when set, so until a region reply or a picked city
        // arrives, the request carries no city_code.
        if (!StringUtil.isEmpty(cityCode)) {
            request.add("city_code", cityCode);
        }
        if (!StringUtil.isEmpty(backUrl)) {
            request.add("back_url", backUrl);
        }
        if (isLoadFromNetwork)
            request.showLoading = true;
        request.showLoading = isLoadFromNetwork;
        addRequest(request);
    }

    private void handleRegionResponse(String response) {
        ResponseParser.parse(response, ResponseRegionModel.class, new ResponseParser.ResponseCallback<ResponseRegionModel>() {
            @Override
            public void onSuccess(ResponseRegionModel t) {
                regionModel = t;
                String regionCode = t.data.region_code;
                if (!StringUtil.isEmpty(regionCode)) {
                    // cityCode keeps the region code up to its last comma, so "11,1101,110101"
                    // gives "11,1101"; the city label and the full code change only when a code is
                    // present.
                    cityCode = regionCode.substring(0, regionCode.lastIndexOf(","));
                    fragmentStoreChoiceCityTextView.setText(t.data.city);
                    MultiStoreChoiceFragment.this.regionCode = t.data.region_code;
                }
                // The store list is requested even when the region code is empty, and then it goes
                // without a city_code.
                refreshStoreList();
            }
        }, true);
    }

    private void handleShopInfoResponse(String response) {
        ResponseParser.parse(response, ShopInfoModel.class, new ResponseParser.ResponseCallback<ShopInfoModel>() {
            @Override
            public void onSuccess(ShopInfoModel t) {
                // A new header object replaces receiveAddress on each reply, taking its address
                // from the region model and its image from the shop's sign.
                receiveAddress = new MultistoreChoiceModel.ReceiveAddress();
                receiveAddress.address = regionModel.data.formattedAddress;
                receiveAddress.shop_image = ViewUtils.getImageUrl(t.data.shop.shop_sign_m);
                // Without an image there is no header; onDataLoaded likewise skips the header when
                // shop_image is empty.
                if (StringUtil.isEmpty(receiveAddress.shop_image))
                    return;
                // On a list that already has rows, the header is updated in place if present or
                // else inserted at position 0; on an empty list nothing is added here, and
                // onDataLoaded adds it with the first near page.
                if (storeAdapter.getData().size() > 0) {
                    if (storeAdapter.getItem(0) instanceof MultistoreChoiceModel.ReceiveAddress) {
                        ((MultistoreChoiceModel.ReceiveAddress) storeAdapter.getItem(0)).address = receiveAddress.address;
                        ((MultistoreChoiceModel.ReceiveAddress) storeAdapter.getItem(0)).shop_image = receiveAddress.shop_image;
                        storeAdapter.notifyDataSetChanged();
                    } else {
                        storeAdapter.addData(0, receiveAddress);
                    }
                }
            }
        }, true);
    }

    private void onStoreSelected(MultistoreChoiceModel.MultistoreInfo multistoreInfo) {
        // When opened from the goods page, the chosen store's url and the goods id open the goods
        // page and this screen stays; otherwise the store's root screen opens on
        // MultistoreIndexFragment and this screen closes.
        if ("GoodsActivity".equals(callerType)) {
            Bundle bundle = new Bundle();
            bundle.putString(RequestKey.KEY_STORE_URL.getValue(), multistoreInfo.store_url);
            bundle.putString(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
            startActivityWith(GoodsActivity.class, bundle);
        } else {
            MultiStoreRootActivity.launch(getContext(), shopId, multistoreInfo.store_url, "MultistoreIndexFragment");
            dispatchCallbackFinish();
        }
    }

    private void switchTabSelection(TextView selectedTextView, TextView otherTextView) {
        // The selected state drives the tab selector background and text colors set in
        // initRecyclerView.
        selectedTextView.setSelected(true);
        otherTextView.setSelected(false);
    }


    /**
     * Asks the server for the region of the stored coordinates; the reply comes under request code
     * 8 and shows no loading indicator.
     */
    final void requestByLocation() {
        //请求定位接口
        HttpRequest request = new HttpRequest(ApiUrls.REGION_BY_LOCATION_URL, 8);
        request.showLoading = false;
        if (StringUtil.isEmpty(AppState.getInstance().latitude) || StringUtil.isEmpty(AppState.getInstance().longitude)||AppState.getInstance().latitude.equals("0")||AppState.getInstance().latitude.equals("0")) {
            // With no usable fix the user is told to choose a city by hand, but the request still
            // goes out with empty coordinates, so a region reply still follows and the first store
            // list load comes with it.
            showToast("定位失败，请手动选择！");
            request.add("lat", ""); // 纬度
            request.add("lng", ""); // 经度
            addRequest(request);
            return;
        }
        request.add("lat", AppState.getInstance().latitude); // 纬度
        request.add("lng", AppState.getInstance().longitude); // 经度
        addRequest(request);
    }

    private void requestStoreListPage() {
        // Request code 7 sends this reply to handleShopInfoResponse instead of onDataLoaded, with
        // no loading indicator.
        requestStores(false, 7);
    }

    private void refreshStoreList() {
        // The shop info request goes first and the list refresh second; both use the current page,
        // city and filter.
        requestStoreListPage();
        refreshData();
    }

    private void checkLocationPermission() {
        // A stored latitude that is not "0" counts as a fix, and the code goes straight to the
        // region lookup.
        if (StringUtil.isEmpty(AppState.getInstance().latitude)||AppState.getInstance().latitude.equals("0")) {
            permissionCallbacks.requestPermissionsFromFragment(this,
                    new PermissionRequester.PermissionRationale(2, "设置定位权限", "需要定位权限来获取您当前位置"), () -> {
                // With permission granted, a LocationUtils tied to this fragment's lifecycle
                // starts a fix and reports to a MultiStoreLocationCallback built on this fragment;
                // without it, the region lookup runs with whatever coordinates AppState holds.
                if (EasyPermissions.hasPermissions(getActivity(), permissionCallbacks.getLocationPermissions())) {
                    LocationUtils mLocationClient = new LocationUtils();
                    mLocationClient.bindLifecycle(this);
                    mLocationClient.setListener(new MultiStoreLocationCallback(this));
                    mLocationClient.startLocation();
                } else {
                    requestByLocation();
                }
            }, permissionCallbacks.getLocationPermissions());
            return;
        }
        requestByLocation();
    }
}
