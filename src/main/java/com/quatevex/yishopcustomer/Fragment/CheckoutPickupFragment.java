/*
 * Shows a paged, searchable list of pickup points that the user picks one from during checkout,
 * with an optional map that carries one marker per listed pickup. initRecyclerView reads the
 * arguments and wires the search box and city picker, then checkLocationPermission gets a
 * position, requestRegionName turns it into a region, and handleRegionResponse starts the first
 * list load through refreshData and loadPickups. List responses reach onDataLoaded, which creates
 * the map on the first reload when the server's show style is "1". Markers are added in the same
 * order as the list rows, so selectedIndex and marker click indices address both. ignoreCameraMove
 * marks camera moves made in code, so that only the user's own pans reload the list for the new
 * map center.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.DistanceListAdapter;
import com.quatevex.yishopcustomer.Adapter.PickUpAdapter;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutPickupModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderChangeAddressModel;
import com.quatevex.yishopcustomer.ResponseModel.Region.ResponseRegionModel;
import com.quatevex.yishopcustomer.Util.LocationUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableUtils;
import com.quatevex.yishopcustomer.View.CustomPopWindow;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import pub.devrel.easypermissions.EasyPermissions;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paging fields pageIndex, totalPages and needReload, and mRecyclerView, belong to the
 * superclass; this class resets them to restart paging from page 1.
 */
public class CheckoutPickupFragment extends CommonSimpleListFragment {

    /**
     * Read from the arguments and handed to the adapter by applyPickupId.
     */
    private String pickupId;

    /**
     * Sent as region_code with every list request; set by the region lookup and replaced by the
     * city picker's result.
     */
    protected String regionCode;

    /**
     * When non-empty, loadPickups uses the order pickup URL and adds order_id, and onDataLoaded
     * parses OrderChangeAddressModel instead of CheckoutPickupModel.
     */
    private String orderId;

    private PickUpAdapter pickupAdapter;

    /**
     * When true, integral pickup URLs are used and the map is never created.
     */
    protected boolean isIntegral = false;

    /**
     * Host used in place of the default for list requests; it is also forwarded to the city
     * picker.
     */
    protected String storeUrl;

    protected String shopId;

    /**
     * Taken from the input box only when a search is submitted, not while the user types.
     */
    protected String keyword;

    protected String city;

    /**
     * Region from the location lookup; it is always the one passed to the city picker, while
     * regionCode follows the picker's result.
     */
    protected String defaultRegionCode;

    @BindView(R.id.et_input)
    CommonEditText etInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.view_distance_bg)
    View distanceView;
    @BindView(R.id.tv_distance_num)
    TextView tvDistanceNum;
    @BindView(R.id.group_distance)
    Group groupDistance;
    @BindView(R.id.pickup_map_container)
    FrameLayout mapContainer;

    /**
     * Stays null in plain list mode; null checks on it decide between map behaviour and returning
     * a pickup straight away.
     */
    protected PickupMapFragment mapFragment;
    /**
     * Created right after the map; index i is the marker for list row i.
     */
    protected ArrayList<Marker> markers;

    protected boolean isFirstLoad = true;
    /**
     * -1 means no marker is selected; otherwise it indexes both markers and the adapter.
     */
    protected int selectedIndex = -1;

    /**
     * Set by moveCameraTo before an animated move and cleared by the camera listener when that
     * move reports.
     */
    protected boolean ignoreCameraMove = false;

    /**
     * Radius in kilometres sent as "distance"; it starts as the server default and then follows
     * the popup choice.
     */
    protected String distance;

    /**
     * Sent as self_pickup_show_style once the first checkout response has set it.
     */
    protected String showStyle;

    /**
     * Built on the first open and reused on every later open.
     */
    protected CustomPopWindow distancePopup;

    /**
     * Last map center; sent as lat and lng with list requests and compared to skip reloads for an
     * unchanged center.
     */
    private LatLng currentLatLng;

    /**
     * Targets ShellActivity, passing this fragment's name and the menu options as string extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CheckoutPickupFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        return intent;
    }

    /**
     * Restarts paging from page 1 with the submitted text as the keyword.
     */
    private void onSearchClick() {
        ViewUtils.hideKeyboard(etInput);
        keyword = etInput.getText().toString();
        reloadList();
    }

    /**
     * The popup and its adapter are built on the first call only, so the defaultDistance and
     * distanceArray of that call stay in use. Picking an entry marks it, closes the popup, stores
     * it in distance and reloads page 1.
     */
    private void showDistancePopup(View parent, String defaultDistance, ArrayList<String> distanceArray) {
        if (distancePopup == null) {
            FrameLayout popLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_pickup_map_distance_popwindow, null);
            RecyclerView popTypeView = popLayout.findViewById(R.id.recyclerView);
            popTypeView.setBackground(DrawableUtils.createLayeredShadowDrawable(0.1f, Color.parseColor("#5d717f"), ViewUtils.dpToPx(getContext(), 5f), 5));
            popTypeView.setLayoutManager(new LinearLayoutManager(getContext()));
            DistanceListAdapter typeAdapter = new DistanceListAdapter(distanceArray);
            typeAdapter.selectedDistance = defaultDistance;
            typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                typeAdapter.selectedDistance = distanceArray.get(position);
                typeAdapter.notifyDataSetChanged();
                distancePopup.dismiss();
                distance = typeAdapter.selectedDistance;
                tvDistanceNum.setText(typeAdapter.selectedDistance + " 公里");
                reloadList();
            });
            popTypeView.setAdapter(typeAdapter);

            CustomPopWindow.PopupWindowBuilder popWindowBuilder = new CustomPopWindow.PopupWindowBuilder(getContext());
            popWindowBuilder.setView(popLayout);
            distancePopup = popWindowBuilder.create();
        }
        distancePopup.showAsDropDown(parent, 0, 0);
    }

    /**
     * Switches to map mode. Only the values of distanceArray are kept, in its insertion order, as
     * the popup choices. commitNow attaches the child fragment synchronously, so getMap can be
     * used on the next lines.
     */
    private void showPickupMap(String defaultDistance, LinkedHashMap<String, String> distanceArray, boolean hasMyPickup) {
        tvSearch.setVisibility(View.GONE);
        tvDistanceNum.setText(defaultDistance + " 公里");
        distance = defaultDistance;
        ArrayList<String> distanceList = new ArrayList<>();
        for (Map.Entry<String, String> entry : distanceArray.entrySet()) {
            distanceList.add(entry.getValue());
        }
        distanceView.setOnClickListener(v -> showDistancePopup(distanceView, defaultDistance, distanceList));

        groupDistance.setVisibility(View.VISIBLE);
        mapContainer.setVisibility(View.VISIBLE);

        mapFragment = PickupMapFragment.newInstance();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.pickup_map_container, mapFragment);
        ft.commitNow();
        // Every branch returns true, so the click is consumed here. Markers that are not in the
        // markers list give index -1 and are ignored.
        mapFragment.getMap().addOnMarkerClickListener(marker -> {
            int index = markers.indexOf(marker);
            if (index == -1) {
                return true;
            }
            // A click on the marker whose window is already open changes nothing.
            if (index == selectedIndex && marker.isInfoWindowShown()) {
                return true;
            }
            // Closes the previous marker's window before the new one opens, so at most one window
            // is open.
            if (selectedIndex != -1 && markers.get(selectedIndex).isInfoWindowShown()) {
                markers.get(selectedIndex).hideInfoWindow();
            }
            selectedIndex = index;
            // The camera target comes from the adapter row at the same index, which relies on
            // markers and rows staying in the same order.
            moveCameraTo(getPickupAt(index));
            marker.showInfoWindow();
            return true;
        });
        mapFragment.getMap().setInfoWindowAdapter(new PickupInfoWindowAdapter());
        mapFragment.setCameraChangeListener(cameraPosition -> {

            // A move that is neither from moveCameraTo nor from the map fragment's location fix
            // counts as a user pan and reloads page 1 for the new center, without a loading
            // indicator. Otherwise only the center is recorded and both flags are cleared.
            if (!ignoreCameraMove && !mapFragment.locationReceived) {
                // Prevents a second reload when the camera reports the same center again.
                if (cameraPosition.target.equals(currentLatLng)) {
                    return;
                }
                currentLatLng = cameraPosition.target;
                // 更新列表
                needReload = true;
                pageIndex = 1;
                totalPages = 1;
                loadPickups(false);
            } else {
                currentLatLng = cameraPosition.target;
                mapFragment.locationReceived = false;
                ignoreCameraMove = false;
            }
        });
    }

    /**
     * A null or empty list adds nothing. The false argument to addMarkers keeps the camera from
     * moving to the new markers.
     */
    private void addMarkers(List<PickUpModel> pickUpModels) {
        if (StringUtil.isEmpty(pickUpModels)) {
            return;
        }

        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        for (PickUpModel pickup : pickUpModels) {
            markerOptions.add(createMarkerOptions(pickup));
        }
        markers.addAll(mapFragment.getMap().addMarkers(markerOptions, false));
    }

    /**
     * Sets both regionCode and defaultRegionCode, shows the city, then starts the first list load.
     */
    private void handleRegionResponse(String responseString) {
        ResponseParser.parse(responseString, ResponseRegionModel.class, new ResponseParser.ResponseCallback<ResponseRegionModel>() {
            @Override
            public void onSuccess(ResponseRegionModel model) {
                defaultRegionCode = regionCode = model.data.region_code;
                city = model.data.city;
                tvCity.setText(city);
                refreshData();
            }
        }, true);
    }

    /**
     * Coordinates that are missing or "0" on either axis show a toast, but the request is still
     * sent with empty lat and lng. The response comes back through handleResponseSucceed under
     * HTTP_GET_REGION_NAME.
     */
    final void requestRegionName() {
        HttpRequest request = new HttpRequest(ApiUrls.API_REGION_NAME, HttpRequestType.HTTP_GET_REGION_NAME.getCode());
        request.showLoading = false;

        if (StringUtil.isEmpty(AppState.getInstance().latitude) || StringUtil.isEmpty(AppState.getInstance().longitude) || AppState.getInstance().latitude.equals("0") || AppState.getInstance().longitude.equals("0")) {
            showToast("定位失败，请手动选择！");
            request.add("lat", "");
            request.add("lng", "");
            addRequest(request);
            return;
        }
        request.add("lat", AppState.getInstance().latitude);
        request.add("lng", AppState.getInstance().longitude);
        addRequest(request);
    }

    /**
     * The whole pickup is stored as JSON in the title, so the info window adapter can rebuild the
     * model from the marker alone. A null or non-numeric address_lat or address_lng makes
     * Double.parseDouble throw.
     */
    private MarkerOptions createMarkerOptions(PickUpModel pickup) {
        MarkerOptions options = new MarkerOptions();
        options.title(JsonUtil.toJson(pickup));
        options.snippet(pickup.pickup_address + "\n" + pickup.pickup_tel + "\n" + pickup.distance);
        options.position(new LatLng(Double.parseDouble(pickup.address_lat), Double.parseDouble(pickup.address_lng)));
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pickup_location)));
        options.setFlat(false);
        return options;
    }

    /**
     * A known, non-"0" latitude skips the permission request. Otherwise, with permission, a
     * lifecycle-bound location request is started with PickupLocationListener; without permission,
     * requestRegionName runs with whatever coordinates are stored.
     */
    private void checkLocationPermission() {
        if (!StringUtil.isEmpty(AppState.getInstance().latitude) && !AppState.getInstance().latitude.equals("0")) {
            requestRegionName();
        } else {
            permissionCallbacks.requestPermissionsFromFragment(this, new PermissionRequester.PermissionRationale(2, "设置定位权限", "需要定位权限来获取您当前位置"), () -> {
                if (EasyPermissions.hasPermissions(getActivity(), permissionCallbacks.getLocationPermissions())) {
                    LocationUtils locationUtils = new LocationUtils();
                    locationUtils.bindLifecycle(this);
                    locationUtils.setListener(new PickupLocationListener(this));
                    locationUtils.startLocation();
                } else {
                    requestRegionName();
                }
            }, permissionCallbacks.getLocationPermissions());
        }
    }

    /**
     * Setting ignoreCameraMove first stops the camera listener from reloading for this move.
     * Adding 0.002 to the longitude puts the center east of the pickup (for example, 116.400 gives
     * 116.402), so the marker appears left of center. The camera uses zoom 15, tilt 0 and bearing
     * 0.
     */
    private void moveCameraTo(PickUpModel pickup) {
        ignoreCameraMove = true;
        CameraPosition cameraPosition = new CameraPosition(new LatLng(Double.parseDouble(pickup.address_lat), Double.parseDouble(pickup.address_lng) + 0.002d), 15.0f, 0.0f, 0.0f);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mapFragment.getMap().animateCamera(cameraUpdate);
    }

    /**
     * In map mode a row tap selects the marker at the same position and recenters the map. Without
     * a map, or with no markers, the pickup is returned at once.
     */
    public void onPickupSelected(int position, PickUpModel model) {
        if (mapFragment != null && !StringUtil.isEmpty(markers)) {
            // Tapping the row whose window is already open only recenters the map.
            if (position == selectedIndex && markers.get(selectedIndex).isInfoWindowShown()) {
                moveCameraTo(model);
                return;
            }

            if (selectedIndex != -1 && markers.get(selectedIndex).isInfoWindowShown()) {
                markers.get(selectedIndex).hideInfoWindow();
            }
            selectedIndex = position;
            moveCameraTo(model);
            markers.get(position).showInfoWindow();
        } else {
            confirmPickup(model);
        }
    }

    /**
     * With an order, the URL is storeUrl or the base URL plus the order path, and integral mode
     * replaces it with the base integral path. Without an order, it is the integral constant or
     * the pickup list URL with its host swapped for storeUrl. pageIndex is sent under both
     * page[cur_page] and go. The map center goes as lat/lng parameters, while the stored device
     * position goes as lat/lng cookies.
     */
    protected void loadPickups(boolean showLoading) {
        String url;
        if (!StringUtil.isEmpty(orderId)) {
            url = StringUtil.isEmpty(storeUrl) ? ViewUtils.getBaseUrl() : storeUrl;
            url += "/user/order/get-pickup-list.html";
            if (isIntegral) {
                url = ViewUtils.getBaseUrl() + "/user/integral/get-pickup-list.html";
            }
        } else {
            url = isIntegral ? ApiUrls.API_INTEGRAL_PICKUP_LIST : NavListUtils.replaceHost(ApiUrls.API_PICKUP_LIST, storeUrl);
        }
        HttpRequest request = new HttpRequest(url, getRefreshRequestCode());
        request.add("shop_id", shopId);
        request.add("page[cur_page]", pageIndex);
        request.add("go", pageIndex);
        request.add("keyword", keyword);
        request.add("region_code", regionCode);
        if (!StringUtil.isEmpty(showStyle)) {
            request.add("self_pickup_show_style", showStyle);
        }
        if (!StringUtil.isEmpty(distance)) {
            request.add("distance", distance);
        }
        if (!StringUtil.isEmpty(orderId)) {
            request.add("order_id", orderId);
            request.add("type", "pickup_name");
            request.setAjax(true);
        }
        if (currentLatLng != null) {
            request.add("lat", currentLatLng.latitude);
            request.add("lng", currentLatLng.longitude);
        }

        HttpCookie cookieLongitude = new HttpCookie("lng", AppState.getInstance().longitude);
        HttpCookie cookieLatitude = new HttpCookie("lat", AppState.getInstance().latitude);
        request.addHeader(cookieLongitude);
        request.addHeader(cookieLatitude);
        request.showLoading = showLoading;
        addRequest(request);
    }

    /**
     * Because needReload is set first, refreshData passes true to loadPickups, so a full reload
     * shows the loading indicator.
     */
    public void reloadList() {
        needReload = true;
        pageIndex = 1;
        totalPages = 1;
        refreshData();
    }

    protected void applyPickupId() {
        pickupAdapter.selectedPickupId = pickupId;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_checkout_pickup;
    }

    /**
     * List styling for map mode: white background and 10dp padding on all sides.
     */
    public void setupMapList() {
        pickupAdapter.showTopLine = true;
        mRecyclerView.setBackgroundColor(Color.WHITE);
        int space = ViewUtils.dpToPx(getContext(), 10f);
        mRecyclerView.setPadding(space, space, space, space);
    }

    /**
     * The pickup is put into the host activity's own intent under "pickup_data", so that intent's
     * existing extras go back with the RESULT_OK result; the screen then finishes.
     */
    public void confirmPickup(PickUpModel model) {
        Intent intent = getActivity().getIntent();
        intent.putExtra("pickup_data", model);
        dispatchActivityResult(Activity.RESULT_OK, intent);
        dispatchCallbackFinish();
    }

    public void setShowStyle(String showStyle) {
        this.showStyle = showStyle;
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseString) {
        // Only the region lookup is handled here; every other code, including the list requests
        // sent with getRefreshRequestCode, goes to the superclass.
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_GET_REGION_NAME:
                handleRegionResponse(responseString);
                break;

            default:
                super.handleResponseSucceed(requestCode, responseString);
                break;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        pickupAdapter = new PickUpAdapter();
        pickupAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPickupSelected(position, pickupAdapter.getItem(position));
        });
        return pickupAdapter;
    }

    @Override
    protected void initRecyclerView() {
        // The superclass setup runs first, so pickupAdapter exists before applyPickupId uses it.
        super.initRecyclerView();
        tvSearch.setOnClickListener(view -> {
            onSearchClick();
        });
        etInput.setIconLocation(null);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Other editor actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick();
                    return true;
                }
                return false;
            }
        });

        getActivity().setTitle(R.string.pickUpList);
        Bundle bundle = getArguments();
        // Without arguments the method stops here, so no location, region or list request is made.
        if (bundle == null) {
            showToastRes(R.string.emptyArguments);
            return;
        }
        isIntegral = bundle.getBoolean(RequestKey.KEY_INTEGRAL.getValue());
        storeUrl = bundle.getString(RequestKey.KEY_STORE_URL.getValue());
        pickupId = bundle.getString(RequestKey.KEY_PICKUP_ID.getValue());
        shopId = bundle.getString(RequestKey.KEY_SHOP_ID.getValue());
        orderId = bundle.getString(RequestKey.KEY_ORDER_ID.getValue());
        applyPickupId();

        // The picker's answer comes back to onActivityResult under REQUEST_CODE_REGION_CODE.
        tvCity.setOnClickListener(v -> {
            Intent intent = CheckoutPickupCityFragment.createIntent(getContext());
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
            intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), isIntegral);
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
            intent.putExtra(RequestKey.KEY_CITY.getValue(), city);
            intent.putExtra(RequestKey.KEY_REGION_CODE.getValue(), defaultRegionCode);
            intent.putExtra(RequestKey.KEY_LATITUDE.getValue(), AppState.getInstance().latitude);
            intent.putExtra(RequestKey.KEY_LONGITUDE.getValue(), AppState.getInstance().longitude);
            startActivityForResult(intent, RequestCode.REQUEST_CODE_REGION_CODE.getValue());
        });
        checkLocationPermission();

    }

    @Override
    protected void onDataLoaded(String responseString) {
        if (!StringUtil.isEmpty(orderId)) {
            ResponseParser.parse(responseString, OrderChangeAddressModel.class, new ResponseParser.ResponseCallback<OrderChangeAddressModel>() {
                @Override
                public void onSuccess(OrderChangeAddressModel model) {
                    totalPages = model.data.page.page_count;
                    if (StringUtil.isEmpty(model.data.pickup_list)){
                        model.data.pickup_list=new ArrayList<>();
                    }
                    setListData(model.data.pickup_list);
                }
            }, true);
        } else {
            ResponseParser.parse(responseString, CheckoutPickupModel.class, new ResponseParser.ResponseCallback<CheckoutPickupModel>() {
                @Override
                public void onSuccess(CheckoutPickupModel model) {
                    if (!ViewUtils.isNull(model.data.page)) {
                        int page_count = model.data.page.page_count;
                        // A page_count of 0 leaves totalPages unchanged (1 after a reset).
                        if (page_count > 0) {
                            totalPages = page_count;
                        }
                    }
                    boolean hasMyPickup = false;
                    // my_pickup is put at index 0 only on reloads, so it leads page 1 and is not
                    // repeated on later pages.
                    if (needReload) {
                        if (!ViewUtils.isNull(model.data.my_pickup)) {
                            if (!StringUtil.isEmpty(model.data.my_pickup.pickup_id)) {
                                hasMyPickup = true;
                                getPickupList(model).add(0, model.data.my_pickup);
                            }
                        }
                    }
                    // The map is created once, on the first reload response. markers is created
                    // after showPickupMap and before addMarkers below uses it.
                    if (isFirstLoad && needReload) {
                        // Only a non-integral response with show style "1" enables the map, and
                        // the mapFragment check keeps it from being created twice.
                        if (!isIntegral && "1".equals(model.data.self_pickup_show_style)) {
                            if (mapFragment == null) {
                                showPickupMap(model.data.default_distance, model.data.distance_item, hasMyPickup);
                                setupMapList();
                                markers = new ArrayList<>();
                            }
                        }
                    }
                    // Storing the show style from the first response makes every later request
                    // send it back.
                    if (isFirstLoad && !isIntegral) {
                        setShowStyle(model.data.self_pickup_show_style);
                    }
                    // A reload clears all markers, the map overlays and the selection, while later
                    // pages only append markers.
                    if (needReload) {
                        if (mapFragment != null) {
                            markers.clear();
                            mapFragment.getMap().clear();
                            selectedIndex = -1;
                        }
                    }
                    setListData(getPickupList(model));
                    // Markers are added in the same order as the rows. When my_pickup leads the
                    // list, marker 0 is marked selected without its window being opened.
                    if (mapFragment != null) {
                        addMarkers(getPickupList(model));
                        if (hasMyPickup) {
                            selectedIndex = 0;
                        }
                    }
                    // Clearing both flags makes later page loads append instead of rebuilding.
                    isFirstLoad = false;
                    needReload = false;
                }
            }, true);
        }
    }

    /**
     * A null list is replaced by an empty list stored back into the model, so repeated calls
     * return the same list and the my_pickup insertion changes what setListData receives.
     */
    public List<PickUpModel> getPickupList(CheckoutPickupModel model) {
        if (ViewUtils.isNull(model.data.list)) {
            model.data.list = new ArrayList<>();
        }
        return model.data.list;
    }

    /**
     * Used by marker clicks to turn a marker index into its pickup.
     */
    public PickUpModel getPickupAt(int position) {
        return pickupAdapter.getItem(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled result, a missing intent, an empty region code or the current region code
        // changes nothing. In map mode the camera is animated to the returned coordinates and the
        // camera listener then reloads for the new center; without a map, page 1 is reloaded
        // directly.
        if (RequestCode.fromValue(requestCode) == RequestCode.REQUEST_CODE_REGION_CODE) {
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return;
            }
            String regionCodeNew = intent.getStringExtra(RequestKey.KEY_REGION_CODE.getValue());
            if (StringUtil.isEmpty(regionCodeNew)) {
                return;
            }
            if (regionCodeNew.equals(regionCode)) {
                return;
            }
            regionCode = regionCodeNew;
            String cityName = intent.getStringExtra(RequestKey.KEY_CITY.getValue());
            tvCity.setText(cityName);
            String lat = intent.getStringExtra(RequestKey.KEY_LATITUDE.getValue());
            String lng = intent.getStringExtra(RequestKey.KEY_LONGITUDE.getValue());
            if (mapFragment != null) {
                CameraPosition cameraPosition = new CameraPosition(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 15.0f, 0.0f, 0.0f);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                mapFragment.getMap().animateCamera(cameraUpdate);
            } else {
                reloadList();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    @Override
    public void refreshData() {
        loadPickups(needReload);
    }


    /**
     * One view is built on first use and refilled for each marker from the pickup JSON in its
     * title. The close and confirm listeners are set again on every call so they act on the
     * current marker. Returning null from getInfoContents leaves getInfoWindow to supply the whole
     * window.
     */
    private class PickupInfoWindowAdapter implements AMap.InfoWindowAdapter {

        View infoView;
        TextView nameView;
        TextView addressView;
        TextView telView;
        TextView distanceText;
        ImageView closeView;
        TextView confirmView;

        @Override
        public View getInfoWindow(Marker marker) {
            if (infoView == null) {
                infoView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pickup_map_wininfo, null);
                nameView = infoView.findViewById(R.id.info_pickup_name);
                addressView = infoView.findViewById(R.id.info_pickup_address);
                telView = infoView.findViewById(R.id.info_pickup_tel);
                distanceText = infoView.findViewById(R.id.info_pickup_distance);
                closeView = infoView.findViewById(R.id.iv_close);
                confirmView = infoView.findViewById(R.id.info_confirm);
                confirmView.setBackground(drawableManager.createRoundedDrawable(2.0f));
                // Called once, when the shared view is first built.
                onInfoConfirmBound(confirmView);
            }
            PickUpModel model = JsonUtils.fromJson(marker.getTitle(), PickUpModel.class);
            nameView.setText(model.pickup_name);
            addressView.setText(model.pickup_address);
            if (!StringUtil.isEmpty(model.pickup_tel)) {
                telView.setText(model.pickup_tel);
                telView.setVisibility(View.VISIBLE);
            } else {
                telView.setVisibility(View.GONE);
            }
            // An empty distance shows a fixed message instead of a number.
            if (StringUtil.isEmpty(model.distance)) {
                distanceText.setText("未获取定位信息，距离未知");
            } else {
                distanceText.setText("据您当前位置" + model.distance + "千米");
            }
            closeView.setOnClickListener(v -> marker.hideInfoWindow());
            confirmView.setOnClickListener(v -> confirmPickup(model));
            return infoView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * Empty here; a subclass can override it to adjust the confirm button once when the info
     * window view is built.
     */
    public void onInfoConfirmBound(TextView confirmView) {

    }


}
