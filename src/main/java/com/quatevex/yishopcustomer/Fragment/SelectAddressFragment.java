/*
 * Lets the user pick a place on the map and gives it back to the caller as a result. Each time the
 * camera stops, its centre becomes the current choice and a nearby place search runs around it; a
 * keyword typed in the box runs an unbounded search whose results show in a second list. Both
 * searches go through one wrapping listener that records which kind finished before the shared
 * onPoiSearched fills the matching list. Confirm returns the centre, and tapping a result row
 * returns that place; both paths end in finishWith. The MapView receives the fragment's create,
 * resume, pause and destroy calls.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.SelectAddressPoiAdapter;
import com.quatevex.yishopcustomer.ResponseModel.SelectAddress.PoiListModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

import app.resources.util.StringUtil;

/**
 * Picks the place of an address on the map: the camera's centre, or a place found by keyword or
 * near the centre. Confirm gives back its name (KEY_TITLE), address (KEY_DATA) and position
 * (KEY_LATITUDE, KEY_LONGITUDE).
 */
public class SelectAddressFragment extends YSCBaseFragment implements AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    /**
     * Needs onCreate with the saved state in onCreateView, and the lifecycle calls forwarded
     * below.
     */
    @BindView(R.id.fragment_select_address_mapView)
    MapView mMapView;
    @BindView(R.id.fragment_select_address_poiResult)
    RecyclerView mPoiResultRecyclerView;
    @BindView(R.id.fragment_select_address_poiNearResult)
    RecyclerView mPoiNearResultRecyclerView;
    @BindView(R.id.fragment_select_address_input)
    CommonEditText mSearchEdittext;
    @BindView(R.id.btn_back_dark)
    ImageView mBackButton;
    @BindView(R.id.fragment_select_address_poiLayout)
    LinearLayout mPoiLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.snippet)
    TextView snippet;
    @BindView(R.id.confirm)
    TextView confirm;

    /**
     * Both lists keep the same order as their adapter rows, so a row position indexes them
     * directly.
     */
    private final List<PoiItem> nearPois = new ArrayList<>();
    private final List<PoiItem> foundPois = new ArrayList<>();
    private SelectAddressPoiAdapter nearAdapter;
    private SelectAddressPoiAdapter foundAdapter;
    /**
     * Null until a valid start position is given or the camera first stops; confirm is refused
     * while null.
     */
    private LatLng center;
    /**
     * Set by each search callback just before it is handled, and read by onPoiSearched.
     */
    private boolean searchingKeyword;

    /**
     * Coordinates go as strings; missing, unparsable or both-zero values mean the map has no start
     * position.
     */
    public static Intent createIntent(Context context, String lat, String lng) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "SelectAddressFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_LATITUDE.getValue(), lat);
        intent.putExtra(RequestKey.KEY_LONGITUDE.getValue(), lng);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_select_address;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        // Camera stops call onCameraChangeFinish on this fragment, which drives the nearby search.
        mMapView.getMap().setOnCameraChangeListener(this);
        nearAdapter = createAdapter(mPoiNearResultRecyclerView);
        foundAdapter = createAdapter(mPoiResultRecyclerView);
        // The keyword result list stays hidden until a keyword search returns rows.
        mPoiResultRecyclerView.setVisibility(View.GONE);
        mBackButton.setOnClickListener(v -> getActivity().finish());
        confirm.setOnClickListener(this);
        mSearchEdittext.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action or an Enter key; anything else is passed on by
            // returning false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // A null position marks this as a keyword search with no bound.
                search(mSearchEdittext.getText().toString().trim(), null);
                return true;
            }
            return false;
        });
        // Starts at the address's place when it has one.
        Intent intent = getActivity().getIntent();
        LatLng start = toLatLng(intent.getStringExtra(RequestKey.KEY_LATITUDE.getValue()), intent.getStringExtra(RequestKey.KEY_LONGITUDE.getValue()));
        if (start != null) {
            // Zoom 17 on the start point; the camera stop that follows also sets center and runs a
            // nearby search.
            mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(start, 17));
            center = start;
        }
        return view;
    }

    private SelectAddressPoiAdapter createAdapter(RecyclerView recyclerView) {
        SelectAddressPoiAdapter adapter = new SelectAddressPoiAdapter();
        adapter.itemClickListener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private static LatLng toLatLng(String lat, String lng) {
        try {
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            // Both zero counts as no position. Example: "0","0" gives null, while "31.2","121.5"
            // gives a point.
            return latitude == 0 && longitude == 0 ? null : new LatLng(latitude, longitude);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void search(String keyword, LatLng near) {
        final boolean keywordSearch = near == null;
        // Empty type and city; only the first page of at most 20 places is asked for.
        PoiSearch.Query query = new PoiSearch.Query(keyword == null ? "" : keyword, "", "");
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch search = new PoiSearch(getContext(), query);
        if (near != null) {
            // A nearby search is limited to a 1000 m radius around the given point.
            search.setBound(new PoiSearch.SearchBound(new LatLonPoint(near.latitude, near.longitude), 1000, true));
        }
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Each search captures its own kind, so the flag is right for the result being
                // handled at that moment.
                searchingKeyword = keywordSearch;
                SelectAddressFragment.this.onPoiSearched(result, rCode);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        search.searchPOIAsyn();
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Every camera stop replaces the choice, so confirm returns the map centre until a row is
        // tapped.
        center = position.target;
        title.setText("地图选点");
        // Six decimals, for example "31.230416, 121.473701"; this text is returned as the address
        // on confirm.
        snippet.setText(String.format("%.6f, %.6f", center.latitude, center.longitude));
        search("", center);
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        List<PoiItem> target = searchingKeyword ? foundPois : nearPois;
        // Cleared before filling so row positions keep matching the list even when the result is
        // null.
        target.clear();
        if (result != null && result.getPois() != null) {
            target.addAll(result.getPois());
        }
        List<PoiListModel> rows = new ArrayList<>();
        for (PoiItem item : target) {
            PoiListModel row = new PoiListModel();
            row.title = item.getTitle();
            row.content = item.getSnippet();
            rows.add(row);
        }
        (searchingKeyword ? foundAdapter : nearAdapter).setList(rows);
        // A nearby result always hides the keyword list; a keyword result shows it only when
        // non-empty.
        mPoiResultRecyclerView.setVisibility(searchingKeyword && !rows.isEmpty() ? View.VISIBLE : View.GONE);
        if (searchingKeyword && rows.isEmpty()) {
            showToast("没有找到相关地点");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            if (center == null) {
                showToast("请在地图上选择位置");
                return;
            }
            finishWith(title.getText().toString(), snippet.getText().toString(), center);
            return;
        }
        if (ViewUtils.getViewType(v) == ViewType.VIEW_TYPE_POI_ITEM) {
            // The tapped row's parent tells which list it came from.
            boolean found = v.getParent() == mPoiResultRecyclerView;
            PoiItem item = (found ? foundPois : nearPois).get(StringUtil.getPosition(v));
            LatLonPoint point = item.getLatLonPoint();
            finishWith(item.getTitle(), item.getSnippet(), new LatLng(point.getLatitude(), point.getLongitude()));
            return;
        }
        super.onClick(v);
    }

    private void finishWith(String name, String address, LatLng position) {
        Intent data = new Intent();
        data.putExtra(RequestKey.KEY_TITLE.getValue(), name);
        data.putExtra(RequestKey.KEY_DATA.getValue(), address);
        // Sent as strings, the same form createIntent takes.
        data.putExtra(RequestKey.KEY_LATITUDE.getValue(), String.valueOf(position.latitude));
        data.putExtra(RequestKey.KEY_LONGITUDE.getValue(), String.valueOf(position.longitude));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Map resume follows the fragment's; on pause and destroy the map goes first, before
        // super.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
