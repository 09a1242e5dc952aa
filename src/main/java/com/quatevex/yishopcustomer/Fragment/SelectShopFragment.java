/*
 * Shows a paged list of shops near the user's stored position, lets the user search them by name,
 * and sends taps on a shop row to a confirm dialog, a map, or the shop's prepare screen.
 * refreshData builds the shop-list request from AppState coordinates, the keyword and optional
 * filters, and onDataLoaded turns the reply into the page count and list rows. Confirming the
 * dialog sends a cart request for the selected shop. handleCartList then opens the free cart when
 * it holds goods, or otherwise asks for camera permission and opens the scanner. selectedShop is
 * the shared state linking these steps.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.MapActivity;
import com.quatevex.yishopcustomer.Activity.ScanActivityTwo;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.ShopListAdapter;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopListItemModel;
import com.quatevex.yishopcustomer.ResponseModel.ShopStreet.Model;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.SelectShopDialog;
import com.quatevex.yishopcustomer.ViewModel.FreeGoodsCountModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectShopFragment extends CommonSimpleListFragment {
    @BindView(R.id.imageView_search)
    public ImageView imageView_search;
    private ShopListAdapter adapter;
    @BindView(R.id.activity_search_search_eidttext)
    public CommonEditText mKeywordEditText;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.relativeLayout_dialog)
    View relativeLayout_dialog;
    @BindView(R.id.linearlayout_parent)
    View linearlayout_parent;
    @BindView(R.id.fragment_attribute_cancel)
    View fragment_attribute_cancel;
    @BindView(R.id.fragment_attribute_confirm)
    View fragment_attribute_confirm;

    /**
     * Starts true; initRecyclerView clears it for two launch sources, and its final value decides
     * whether the in-page tip panel is shown.
     */
    private boolean showAttributeDialog = true;
    /**
     * Set from the launching intent, by searchShops and by the search box's TextWatcher, and sent
     * as the name filter only when non-empty.
     */
    public String keyword = "";

    SelectShopDialog shopDialog;
    /**
     * Set by showShopDialog from the tapped row; requestCartList, handleCartList and openScanner
     * read it later, so the dialog must have been shown before any of them runs.
     */
    ShopListItemModel selectedShop;

    /**
     * Targets ShellActivity and carries this fragment's name under KEY_FRAGMENT_NAME.
     */
    public static Intent newIntent(Context context) {
        Intent args = new Intent();
        args.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "SelectShopFragment");
        args.setClass(context, ShellActivity.class);
        return args;
    }

    /**
     * Restarts at page 1 and sets needReload so the next refreshData shows loading; an empty
     * keyword drops the name filter.
     */
    public void searchShops(String keyword) {
        this.keyword = keyword;
        pageIndex = 1;
        needReload = true;
        refreshData();
    }

    /**
     * The shop becomes the map marker (name, introduction, coordinates); a null item opens
     * nothing.
     */
    private void openShopMap(ShopListItemModel item) {
        if (item != null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MapActivity.class);

            intent.putExtra(RequestKey.KEY_MARKER_NAME.getValue(), item.shop_name);
            intent.putExtra(RequestKey.KEY_MARKER_SNIPPET.getValue(), item.simply_introduce);
            intent.putExtra(RequestKey.KEY_LATITUDE.getValue(), item.shop_lat);
            intent.putExtra(RequestKey.KEY_LONGITUDE.getValue(), item.shop_lng);
            // The user's own position comes from AppState.latitude and longitude, the same
            // fields refreshData sends as lat and lng.
            intent.putExtra(RequestKey.KEY_LATITUDE_ME.getValue(), AppState.getInstance().latitude);
            intent.putExtra(RequestKey.KEY_LONGITUDE_ME.getValue(), AppState.getInstance().longitude);

            startActivity(intent);
        }
    }

    private void openScanner() {
        // Launches only when the camera permissions are already held, passing the selected shop's
        // id and name to the scanner.
        if (EasyPermissions.hasPermissions(getActivity(), permissionCallbacks.getCameraPermissions())) {
            Intent intent = new Intent();
            intent.setClass(getContext(), ScanActivityTwo.class);
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), selectedShop.shop_id);
            intent.putExtra(RequestKey.KEY_SHOP_NAME.getValue(), selectedShop.shop_name);
            startActivity(intent);
        }
    }

    private void showShopDialog(int position) {
        // The dialog is built once and reused; each call re-reads the row at position into
        // selectedShop and refreshes the listener, name and address.
        if (shopDialog == null) {
            shopDialog = new SelectShopDialog(getActivity());
        }

        selectedShop = adapter.getItem(position);

        shopDialog.show();

        // Confirming sends the cart request for selectedShop, whose reply arrives in
        // handleCartList.
        shopDialog.setOnConfirmListener(view -> requestCartList());
        shopDialog.setShopName(selectedShop.shop_name);
        shopDialog.setAddress(selectedShop.address);
    }

    private void openShopPrepare(int position) {
        ShopListItemModel shop = adapter.getItem(position);
        // When AppState.isLoggedIn() is false the user is sent to login instead.
        if (AppState.getInstance().isLoggedIn()) {
            ShopPrepareFragment.launch(getContext(), shop.shop_id, shop.shop_name, shop.shop_logo);
        } else {
            startActivityWithLoginCheck(LoginActivity.class);
        }
    }

    /**
     * Picks the next screen from the cart's goods count: a count above zero, such as 3, opens the
     * free cart for selectedShop with the back-open flag, while zero goes on to the camera
     * permission request and the scanner.
     */
    private void handleCartList(String responseString) {
        ResponseParser.parse(responseString, FreeGoodsCountModel.class, new ResponseParser.ResponseCallback<FreeGoodsCountModel>() {
            @Override
            public void onSuccess(FreeGoodsCountModel responseModel) {

                // The dialog is closed before either branch navigates away.
                if (shopDialog != null && shopDialog.isShowing()) {
                    shopDialog.dismiss();
                }

                Intent intent = new Intent();

                if (responseModel.goods_count > 0) {
                    intent = CartFreeFragment.newIntent(getContext());
                    intent.putExtra(RequestKey.KEY_BACK_OPEN_PAGE.getValue(), true);
                    intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), selectedShop.shop_id);
                    intent.putExtra(RequestKey.KEY_SHOP_NAME.getValue(), selectedShop.shop_name);
                    startActivity(intent);
                } else {
                    requestCameraPermission();
                }
            }
        }, true);
    }

    @Override
    protected void handleResponseSucceed(int requestType, String responseString) {
        // Shop-street replies are dropped, cart replies go to handleCartList, and all other
        // request types fall through to the base class.
        switch (HttpRequestType.fromCode(requestType)) {
            case HTTP_GET_SHOP_STREET_ONE:
                break;
            case HTTP_CART_LIST:
                handleCartList(responseString);
                break;
            default:
                super.handleResponseSucceed(requestType, responseString);
                break;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter is kept so that getItem can resolve row positions, and this fragment becomes
        // its click listener so row taps reach onClick.
        adapter = new ShopListAdapter();
        adapter.clickListener = this;
        return adapter;
    }

    /**
     * After the base list setup, reads the launching intent to choose the title, keyword and tip
     * panel, loads the first page, and then wires the search controls.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        getActivity().setTitle(R.string.activitySelectShop);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // No tip dialog when opened from the sweep-shopping tip or the free order list
            if (intent.hasExtra(RequestKey.KEY_ACTIVITY_NAME.getValue())) {
                if ("SweepShoppingTipFragment".equals(intent.getStringExtra(RequestKey.KEY_ACTIVITY_NAME.getValue()))
                        || "OrderListFreeFragment".equals(intent.getStringExtra(RequestKey.KEY_ACTIVITY_NAME.getValue()))) {
                    showAttributeDialog = false;
                }
            }
        }

        // With no keyword extra, getStringExtra gives null; a non-empty keyword changes the title
        // to shop search and is sent as the name filter by the refreshData just below.
        keyword = intent.getStringExtra(RequestKey.KEY_KEYWORD.getValue());
        if (!StringUtil.isEmpty(keyword)) {
            getActivity().setTitle("店铺搜索");
        }

        refreshData();

        // The search icon and the keyboard's search action both call searchShops with the box
        // text; other editor actions return false so their default handling goes on.
        imageView_search.setOnClickListener(view -> searchShops(mKeywordEditText.getText().toString()));

        mKeywordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchShops(v.getText().toString());
                return true;
            }
            return false;
        });

        mKeywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only updates keyword without reloading, so the next page load or refresh
                // filters by whatever is in the box.
                keyword = s.toString();
            }
        });

        if (!showAppBar) {
            appBarLayout.setVisibility(View.GONE);
        }

        if (showAttributeDialog) {
            relativeLayout_dialog.setVisibility(View.VISIBLE);
            // The tip panel is five sixths of the screen width, for example 900 px on a 1080 px
            // screen; both of its buttons only hide it.
            linearlayout_parent.getLayoutParams().width = StringUtil.getScreenWidth(getActivity()) * 5 / 6;
            fragment_attribute_cancel.setOnClickListener(view -> relativeLayout_dialog.setVisibility(View.GONE));
            fragment_attribute_confirm.setOnClickListener(view -> relativeLayout_dialog.setVisibility(View.GONE));
        } else {
            relativeLayout_dialog.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model responseModel) {
                // page_count goes into totalPages and the rows go to setListData.
                totalPages = responseModel.data.page.page_count;
                setListData(responseModel.data.list);
            }
        });
    }


    /**
     * Sends selectedShop's shop_id with no loading indicator; the reply is routed by
     * HTTP_CART_LIST in handleResponseSucceed.
     */
    void requestCartList() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_CART_LIST, HttpRequestType.HTTP_CART_LIST.getCode());
        httpRequest.showLoading = false;
        httpRequest.add("shop_id", selectedShop.shop_id);
        addRequest(httpRequest);
    }

    @Override
    public void onClick(View view) {
        // The view's type tag chooses the action and its position tag chooses the row; the
        // location action reads the shop model attached to the view instead of the row.
        ViewType viewType = ViewUtils.getViewType(view);
        int position = StringUtil.getPosition(view);

        switch (viewType) {
            case VIEW_TYPE_SHOP:
                showShopDialog(position);
                break;
            case VIEW_TYPE_SHOP_LOCATION:
                openShopMap(ViewUtils.getExtraInfo(view, ShopListItemModel.class));
                break;
            case VIEW_TYPE_SHOP_PREPARE:
                openShopPrepare(position);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Coordinates last sent by refreshData; classId, distance and sortOrder are optional filters
     * that are added to the request only when non-empty.
     */
    private String longitude;

    private String latitude;

    private String classId;
    private String distance;

    private String sortOrder;

    @Override
    public void onEvent(EventMessage event) {
        // A nearby-refresh event restarts paging at page 1 and keeps the current keyword.
        switch (EventType.fromValue(event.getType())) {
            case EVENT_REFRESH_NEARBY:
                pageIndex = 1;
                refreshData();
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    public void requestCameraPermission() {
        // Asks for the camera permissions with a rationale and passes openScanner as the action to
        // run on success.
        permissionCallbacks.requestPermissionsFromFragment(this, new PermissionRequester.PermissionRationale(1, "设置照相机权限", "需要照相机权限来实现扫码功能"), () -> openScanner(), permissionCallbacks.getCameraPermissions());
    }

    private boolean showAppBar = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_shop;
    }

    @Override
    public void refreshData() {
        // If either coordinate is missing, both fall back to "0", so the request always carries
        // lat and lng.
        if (!StringUtil.isEmpty(AppState.getInstance().latitude) && !StringUtil.isEmpty(AppState.getInstance().longitude)) {
            latitude = AppState.getInstance().latitude;
            longitude = AppState.getInstance().longitude;
        } else {
            latitude = "0";
            longitude = "0";
        }

        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_SHOP_LIST, getRefreshRequestCode());
        httpRequest.showLoading = true;
        httpRequest.add("output", 1);
        httpRequest.add("lng", longitude);
        httpRequest.add("lat", latitude);
        // Only the first request after searchShops carries showLoading true; the flag is cleared
        // at once.
        httpRequest.showLoading = needReload;
        needReload = false;
        // The current page is sent as page[cur_page]; searchShops and the nearby event reset it to
        // 1.
        httpRequest.add("page[cur_page]", pageIndex);
        if (!StringUtil.isEmpty(keyword)) {
            httpRequest.add("name", keyword);
        }

        if (!StringUtil.isEmpty(classId)) {
            httpRequest.add("cls_id", classId);
        }
        if (!StringUtil.isEmpty(distance)) {
            httpRequest.add("distance", distance);
        }
        // With no chosen order, shops are sorted by ascending distance.
        if (!StringUtil.isEmpty(sortOrder)) {
            httpRequest.add("sort", sortOrder);
        } else {
            httpRequest.add("sort", "distance-asc");
        }
        addRequest(httpRequest);
    }
}
