package com.quatevex.yishopcustomer.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;

/**
 * 地图：标出店铺或自提点的位置，名称、简介，点"导航"用地图应用导航过去。
 * 位置由 KEY_LATITUDE/KEY_LONGITUDE 给出，只给 KEY_PICKUP_ID 时先取自提点信息。
 */
public class MapActivity extends YSCBaseActivity {
    private static final int REQUEST_PICKUP_INFO = 1;

    @BindView(R.id.activity_map_mapView)
    TextureMapView mMapView;
    @BindView(R.id.map_button)
    TextView mButton;
    @BindView(R.id.map_shop_name_textview)
    TextView mShopNameTextView;
    @BindView(R.id.map_shop_simply_textview)
    TextView mShopSimplyTextView;

    String latitude;
    String longitude;
    String markerName;
    String markerSnippet;
    String latitudeMe;
    String longitudeMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_map;
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);

        Intent intent = getIntent();
        latitude = intent.getStringExtra(RequestKey.KEY_LATITUDE.getValue());
        longitude = intent.getStringExtra(RequestKey.KEY_LONGITUDE.getValue());
        markerName = intent.getStringExtra(RequestKey.KEY_MARKER_NAME.getValue());
        markerSnippet = intent.getStringExtra(RequestKey.KEY_MARKER_SNIPPET.getValue());
        latitudeMe = intent.getStringExtra(RequestKey.KEY_LATITUDE_ME.getValue());
        longitudeMe = intent.getStringExtra(RequestKey.KEY_LONGITUDE_ME.getValue());

        mButton.setOnClickListener(this);

        String pickupId = intent.getStringExtra(RequestKey.KEY_PICKUP_ID.getValue());
        if (StringUtil.isEmpty(latitude) && !StringUtil.isEmpty(pickupId)) {
            HttpRequest request = new HttpRequest(ApiUrls.API_PICKUP_INFO, REQUEST_PICKUP_INFO);
            request.add("pickup_id", pickupId);
            sendRequest(request);
        } else {
            showMarker();
        }
    }

    /**
     * 在地图上标出目标位置，镜头移过去，并显示名称和简介
     */
    private void showMarker() {
        mShopNameTextView.setText(markerName);
        mShopSimplyTextView.setText(markerSnippet);
        LatLng target = toLatLng(latitude, longitude);
        if (target == null) {
            return;
        }
        AMap map = mMapView.getMap();
        map.clear();
        ArrayList<MarkerOptions> options = new ArrayList<>();
        options.add(new MarkerOptions().position(target).title(markerName).snippet(markerSnippet));
        map.addMarkers(options, false);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16));
    }

    private static LatLng toLatLng(String lat, String lng) {
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /**
     * 交给地图应用导航：有我的位置时从我的位置出发
     */
    private void navigate() {
        if (toLatLng(latitude, longitude) == null) {
            showToast(R.string.map_no_location);
            return;
        }
        StringBuilder uri = new StringBuilder("https://uri.amap.com/navigation?");
        if (toLatLng(latitudeMe, longitudeMe) != null) {
            uri.append("from=").append(longitudeMe).append(",").append(latitudeMe).append(",").append(Uri.encode(getString(R.string.map_my_location))).append("&");
        }
        uri.append("to=").append(longitude).append(",").append(latitude).append(",").append(Uri.encode(StringUtil.isEmpty(markerName) ? "" : markerName));
        uri.append("&mode=car&callnative=1");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())));
        } catch (ActivityNotFoundException e) {
            showToast(R.string.map_no_navigation_app);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.map_button) {
            navigate();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        if (what != REQUEST_PICKUP_INFO) {
            super.onRequestSucceed(what, response);
            return;
        }
        PickUpModel pickup = JSON.parseObject(response).getObject("data", PickUpModel.class);
        if (pickup != null) {
            latitude = pickup.address_lat;
            longitude = pickup.address_lng;
            markerName = pickup.pickup_name;
            markerSnippet = StringUtil.isEmpty(pickup.pickup_address) ? pickup.pickup_desc : pickup.pickup_address;
            showMarker();
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
