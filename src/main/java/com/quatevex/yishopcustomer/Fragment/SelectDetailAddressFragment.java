/*
 * Lets the user write the detail part of an address and gives back the text. onCreateView fills
 * the box from the caller's text and, when the given position parses, starts a search for places
 * within 1000 m of it; the results fill both pois and the adapter in the same order. Tapping a
 * result copies its title into the box, and submit returns the trimmed text once it is non-empty.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.PoiListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.SelectAddress.PoiListModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

import app.resources.util.StringUtil;

/**
 * Writes the detail of an address, with the places near its position to pick from; gives back
 * the text (KEY_DATA).
 */
public class SelectDetailAddressFragment extends YSCBaseFragment implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.fragment_address_detail_poiNearResult)
    RecyclerView mPoiNearResultRecyclerView;
    @BindView(R.id.fragment_address_detail_commonEditText)
    CommonEditText mAddressDetailEdittext;
    @BindView(R.id.submit_button)
    TextView mFinishButton;

    /**
     * Kept in the same order as the adapter rows, so a row position indexes it directly.
     */
    private final List<PoiItem> pois = new ArrayList<>();
    private PoiListAdapter adapter;

    /**
     * The position goes as strings and is only used to look for nearby places.
     */
    public static Intent createIntent(Context context, String detail, String lat, String lng) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "SelectDetailAddressFragment");
        intent.putExtra(RequestKey.KEY_DATA.getValue(), detail);
        intent.putExtra(RequestKey.KEY_LATITUDE.getValue(), lat);
        intent.putExtra(RequestKey.KEY_LONGITUDE.getValue(), lng);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_select_detail_address;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Intent intent = getActivity().getIntent();
        mAddressDetailEdittext.setText(intent.getStringExtra(RequestKey.KEY_DATA.getValue()));
        mFinishButton.setOnClickListener(this);
        adapter = new PoiListAdapter();
        adapter.itemClickListener = this;
        mPoiNearResultRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPoiNearResultRecyclerView.setAdapter(adapter);
        try {
            // A missing or unparsable latitude or longitude throws here, before any search starts,
            // so the list stays empty.
            double lat = Double.parseDouble(intent.getStringExtra(RequestKey.KEY_LATITUDE.getValue()));
            double lng = Double.parseDouble(intent.getStringExtra(RequestKey.KEY_LONGITUDE.getValue()));
            PoiSearch.Query query = new PoiSearch.Query("", "", "");
            query.setPageSize(20);
            PoiSearch search = new PoiSearch(getContext(), query);
            // Bounds the search to 1000 m around the given point; unlike the map picker, a 0,0
            // position is still searched.
            search.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000, true));
            search.setOnPoiSearchListener(this);
            search.searchPOIAsyn();
        } catch (RuntimeException e) {
            // No position yet: nothing near to offer.
        }
        return view;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A null result still clears both the list and the rows, leaving nothing to tap.
        pois.clear();
        List<PoiListModel> rows = new ArrayList<>();
        if (result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                pois.add(item);
                PoiListModel row = new PoiListModel();
                row.title = item.getTitle();
                row.content = item.getSnippet();
                rows.add(row);
            }
        }
        adapter.setList(rows);
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            // Trimmed, so text of only spaces counts as empty and is refused.
            String detail = mAddressDetailEdittext.getText().toString().trim();
            if (StringUtil.isEmpty(detail)) {
                showToast("请输入详细地址");
                return;
            }
            Intent data = new Intent();
            data.putExtra(RequestKey.KEY_DATA.getValue(), detail);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else if (ViewUtils.getViewType(v) == ViewType.VIEW_TYPE_NEAR_POI_ITEM) {
            // Only fills the box; the user still has to submit.
            mAddressDetailEdittext.setText(pois.get(StringUtil.getPosition(v)).getTitle());
        } else {
            super.onClick(v);
        }
    }
}
