/*
 * Shows a courier's position on an AMap MapView inside ShellActivity. start puts the latitude and
 * longitude strings into the intent. onCreateView reads them back from the activity's intent,
 * drops one marker there and zooms the camera onto it. The map's lifecycle is forwarded from
 * onCreateView, onResume, onPause and onDestroy, and the close button finishes through
 * dispatchCallbackFinish.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;

/**
 * 商家配送：在地图上标出配送员的位置，右上角关闭。
 */
public class ExpressDeliveryFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_express_delivery_mapView)
    MapView mMapView;
    @BindView(R.id.message_close_button)
    ImageView mCloseButton;

    public static void start(Context context, String latitude, String longitude) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ExpressDeliveryFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        // Coordinates travel as strings and are parsed only when the fragment builds its view.
        intent.putExtra(RequestKey.KEY_LATITUDE.getValue(), latitude);
        intent.putExtra(RequestKey.KEY_LONGITUDE.getValue(), longitude);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_express_delivery;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // MapView must get onCreate with the saved state before use; the lifecycle overrides below
        // forward the rest of its calls.
        mMapView.onCreate(savedInstanceState);
        mCloseButton.setOnClickListener(v -> dispatchCallbackFinish());
        String latitude = getActivity().getIntent().getStringExtra(RequestKey.KEY_LATITUDE.getValue());
        String longitude = getActivity().getIntent().getStringExtra(RequestKey.KEY_LONGITUDE.getValue());
        // If either coordinate is missing, the map shows with no marker; a non-numeric string
        // makes parseDouble throw NumberFormatException.
        if (!StringUtil.isEmpty(latitude) && !StringUtil.isEmpty(longitude)) {
            LatLng courier = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            ArrayList<MarkerOptions> markers = new ArrayList<>();
            markers.add(new MarkerOptions().position(courier).title("配送员"));
            // false leaves the camera where it is; moveCamera below centres on the courier at zoom
            // level 16.
            mMapView.getMap().addMarkers(markers, false);
            mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(courier, 16));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before super.onPause and destroyed before super.onDestroy, the reverse
        // of the order in onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
