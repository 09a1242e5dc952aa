/*
 * Lets the user pick a location for a short video. On start it searches points of interest within
 * 1000 m of the coordinates stored in AppState through the AMap PoiSearch API. If no coordinates
 * are stored, it first asks for location permission and starts LocationUtils. Typed keywords go to
 * the app's server instead, and the reply comes back through onDataLoaded. Both routes replace the
 * list as one page. Tapping a row or the header returns the chosen model as the activity result
 * and closes the host.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.ShortVideoAddressAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.DeliverySearchModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.LocationUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class AddressFragment extends CommonSimpleListFragment {
    @BindView(R.id.et_search)
    CommonEditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    ShortVideoAddressAdapter addressAdapter;
    private PoiSearch poiSearch; // 位置查询
    private PoiSearch.Query query; // 位置查询条件

    /**
     * Pipe-separated list of POI categories, passed as the type filter of every query that
     * initQuery builds.
     */
    private String poiTypes = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    @Override
    protected boolean isTechSupportEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_short_video_topic_choice;
    }

    /**
     * Opens ShellActivity with extras naming this fragment. A caller that wants the picked address
     * should start it for a result, since finishWithAddress reports one.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.AddressFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.setClass(context, ShellActivity.class);
        return intent;
    }


    /**
     * Replaces the shared query on every call, so each search starts again at page 0 with at most
     * 20 items.
     */
    private void initQuery(String keyword) {
        query = new PoiSearch.Query(keyword, poiTypes, "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
    }

    /**
     * Empty input runs the nearby search, as the start does.
     */
    private void searchAddress() {
        // Blank input falls back to the nearby search and sends no server request.
        if (StringUtil.isEmpty(etSearch.getText().toString())) {
            searchNearby();
        } else {
            HttpRequest request = new HttpRequest(ApiUrls.API_ADDRESS_SEARCH, HttpRequestType.HTTP_REFRESH.getCode(), RequestMethod.POST);
            request.add("keywords", etSearch.getText().toString());
            // Coordinates go as "longitude,latitude", the reverse of the latitude-first LatLng
            // used in searchNearby.
            request.add("location", AppState.getInstance().longitude + "," + AppState.getInstance().latitude);
            request.setAjax(true);
            // The server's reply is handled in onDataLoaded, not here.
            addRequest(request);
        }
    }

    /**
     * 用关键字检索
     */
    final void searchPoi(LatLng latLng, String keyword) {

        initQuery(keyword);

        // A fresh PoiSearch is made per call, so a late callback from an earlier search can still
        // overwrite the list.
        poiSearch = new PoiSearch(getActivity(), query);

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // A null result leaves the current list unchanged; rCode is not checked.
                if (!ViewUtils.isNull(poiResult)) {
                    ArrayList<DeliverySearchModel.DeliveryAddressModel> list = new ArrayList<>();
                    for (int i = 0; i < poiResult.getPois().size(); i++) {
                        PoiItem poiItem = poiResult.getPois().get(i);
                        DeliverySearchModel.DeliveryAddressModel model = new DeliverySearchModel.DeliveryAddressModel();
                        model.id = poiItem.getPoiId();
                        model.name = poiItem.getTitle();
                        model.adcode = poiItem.getAdCode();
                        // address holds only the district name; the full text goes in
                        // location_address.
                        model.address = poiItem.getAdName();
                        model.city = poiItem.getCityName();
                        model.lng = String.valueOf(poiItem.getLatLonPoint().getLongitude());
                        model.lat = String.valueOf(poiItem.getLatLonPoint().getLatitude());
                        // Joins province, city, district and snippet with no separator.
                        model.location_address = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
                        list.add(model);
                    }
                    // Marks the data as a single complete page, so no further page is requested.
                    pageIndex = 1;
                    totalPages = 1;
                    setListData(list);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Limits results to a circle of 1000 metres around latLng; LatLonPoint takes latitude
        // first.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000, true));
        // Runs in the background; results arrive in onPoiSearched above.
        poiSearch.searchPOIAsyn();
    }

    /**
     * Wraps the chosen model under KEY_DATA, reports RESULT_OK and closes the host activity.
     */
    private void finishWithAddress(DeliverySearchModel.DeliveryAddressModel deliveryAddressModel) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_DATA.getValue(), deliveryAddressModel);
        dispatchActivityResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        addressAdapter = new ShortVideoAddressAdapter();
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            finishWithAddress(addressAdapter.getItem(position));
        });
        return addressAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setVisibility(View.VISIBLE);
        // The list always has a header, so the adapter's empty view is turned off.
        addressAdapter.setUseEmpty(false);
        tvCancel.setOnClickListener(v -> {
            getActivity().finish();
        });
        etSearch.setHint("请输入位置信息");
        etSearch.setListener(() -> {
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key, the done key or IME_NULL (a hardware Enter) trigger a search;
            // other actions go to the default handling.
            if (EditorInfo.IME_ACTION_SEARCH != actionId && EditorInfo.IME_ACTION_DONE != actionId && EditorInfo.IME_NULL != actionId) {
                return false;
            }
            // A hardware Enter reports both key down and key up; only key down searches.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                searchAddress();
            }
            // Consumes the event even on key up, so Enter does nothing else.
            return true;
        });

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_short_video_address_head, null);

        headView.setOnClickListener(v -> {
            // The header returns a model with no fields set, so a caller can tell that no place
            // was picked.
            finishWithAddress(new DeliverySearchModel.DeliveryAddressModel());
        });
        // The view was inflated without a parent, so its size must be set here: full width and 60
        // dp high.
        headView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(getContext(), 60.0F)));

        addressAdapter.addHeaderView(headView);

        // The first load shows nearby places before the user types anything.
        searchNearby();
    }

    private void searchNearby() {
        // An empty or "0" latitude counts as no known position.
        if (StringUtil.isEmpty(AppState.getInstance().latitude) || "0".equals(AppState.getInstance().latitude)) {
            permissionCallbacks.requestPermissionsFromFragment(this, new PermissionRequester.PermissionRationale(2, "设置定位权限", "需要定位权限来获取您当前位置"), () -> {
                LocationUtils locationUtils = new LocationUtils();
                locationUtils.bindLifecycle(this);
                locationUtils.setListener(new AddressLocationListener(this));
                locationUtils.startLocation();
            }, permissionCallbacks.getLocationPermissions());
        } else {
            // AppState keeps coordinates as strings, so they are parsed here, latitude first.
            searchPoi(new LatLng(Double.parseDouble(AppState.getInstance().latitude), Double.parseDouble(AppState.getInstance().longitude)), "");
        }
    }

    @Override
    protected void onDataLoaded(String s) {
        // On success the server list replaces whatever the nearby search showed.
        ResponseParser.parse(s, DeliverySearchModel.class, new ResponseParser.ResponseCallback<DeliverySearchModel>() {
            @Override
            public void onSuccess(DeliverySearchModel deliverySearchModel) {
                pageIndex = 1;
                totalPages = 1;
                setListData(deliverySearchModel.data.list);
            }
        }, true);
    }
}
