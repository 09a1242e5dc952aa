/*
 * Collects a shop recommendation and posts it to the server. While the detailed-address field has
 * focus, typing in it runs an async place search, and the results fill a list under the address.
 * Tapping a result stores that place in selectedPoi and puts its full address text into the
 * address row. apply checks the name, phone and address, then sends them with the reasons, the
 * images and, when a place was picked, its coordinates, under REQUEST_APPLY. handleResponseSucceed
 * then opens RecommStoreFragment and finishes this screen. poiItems and the adapter's rows are
 * rebuilt together, so a single list position indexes both.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Adapter.PoiListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.SelectAddress.PoiListModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐店铺入驻：店铺名称、联系电话、地址（输入详细地址时列出地图上的地点）、推荐理由和店铺图片
 */
public class ApplyRecommShopFragment extends YSCBaseFragment {
    /**
     * Request id that tells the apply reply apart from others in handleResponseSucceed.
     */
    private static final int REQUEST_APPLY = 1;

    @BindView(R.id.scrollView_parent)
    ScrollView scrollView_parent;
    @BindView(R.id.linearlayout_parent)
    LinearLayout linearlayout_parent;
    @BindView(R.id.linearlayout_detailed_address)
    LinearLayout linearlayout_detailed_address;
    @BindView(R.id.commonEditText_shop_name)
    CommonEditText commonEditText_shop_name;
    @BindView(R.id.textView_delivery_address)
    TextView textView_delivery_address;
    @BindView(R.id.commonEditText_contact_number)
    CommonEditText commonEditText_contact_number;
    @BindView(R.id.commonEditText_detailed_address)
    CommonEditText commonEditText_detailed_address;
    @BindView(R.id.commonEditText_recommended_reasons)
    CommonEditText commonEditText_recommended_reasons;
    @BindView(R.id.linearlayout_delivery_address)
    LinearLayout linearlayout_delivery_address;
    @BindView(R.id.submit_button)
    Button fragment_apply_shop_confirmButton;
    @BindView(R.id.fragment_address_detail_labelTextView_complete)
    TextView fragment_address_detail_labelTextView_complete;
    @BindView(R.id.fragment_address_poi_list_parent)
    LinearLayout fragment_address_poi_list_parent;
    @BindView(R.id.fragment_address_poi_list)
    RecyclerView fragment_address_poi_list;
    @BindView(R.id.picture_display_view)
    PictureDisplayView pictureDisplayView;

    /**
     * poiItems holds the places in the same order as the adapter rows, so onClick can map a tapped
     * row back to its place. selectedPoi stays null until a row is tapped.
     */
    PoiListAdapter poiListAdapter = new PoiListAdapter();
    List<PoiItem> poiItems = new ArrayList<>();
    PoiItem selectedPoi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_apply_recomm_shop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        pictureDisplayView.setFragment(this);
        fragment_address_poi_list.setLayoutManager(new LinearLayoutManager(getContext()));
        fragment_address_poi_list.setAdapter(poiListAdapter);
        // Row taps reach onClick, where the default branch turns them into a choice of place.
        poiListAdapter.itemClickListener = this;
        // The place list stays hidden until a search returns results.
        fragment_address_poi_list_parent.setVisibility(View.GONE);
        linearlayout_delivery_address.setOnClickListener(this);
        fragment_address_detail_labelTextView_complete.setOnClickListener(this);
        fragment_apply_shop_confirmButton.setOnClickListener(this);
        commonEditText_detailed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches only while the field has focus and holds text. Emptying the field
                // starts no search and leaves the last list in place.
                if (commonEditText_detailed_address.hasFocus() && s.length() > 0) {
                    searchPoi(s.toString());
                }
            }
        });
        return view;
    }

    /**
     * 按关键字找地点，结果列在地址下面
     */
    private void searchPoi(String keyword) {
        // Queries by keyword, with empty type and city arguments.
        PoiSearch poiSearch = new PoiSearch(getActivity(), new PoiSearch.Query(keyword, "", ""));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // The listener fires after the search returns. A null result, or a view that has
                // already gone, makes it return without touching any view.
                if (poiResult == null || getView() == null) {
                    return;
                }
                // Replaces the place list as a whole and builds one row per place. A row's content
                // is province, city, district and snippet joined with no separator, and it is also
                // the text copied into the address row on a tap.
                poiItems = new ArrayList<>(poiResult.getPois());
                List<PoiListModel> models = new ArrayList<>();
                for (PoiItem item : poiItems) {
                    PoiListModel model = new PoiListModel();
                    model.title = item.getTitle();
                    model.content = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                    models.add(model);
                }
                poiListAdapter.setList(models);
                // The list shows only when the search found places.
                fragment_address_poi_list_parent.setVisibility(models.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Needs a shop name, a phone number, and at least one of the picked address and the typed
     * detail. Both address strings are sent even when one of them is empty. The phone is only
     * checked for being non-empty.
     */
    private void apply() {
        String shopName = commonEditText_shop_name.getText().toString().trim();
        String mobile = commonEditText_contact_number.getText().toString().trim();
        String address = textView_delivery_address.getText().toString().trim();
        String detail = commonEditText_detailed_address.getText().toString().trim();
        if (StringUtil.isEmpty(shopName)) {
            showToast("请输入店铺名称");
            return;
        }
        if (StringUtil.isEmpty(mobile)) {
            showToast("请输入联系电话");
            return;
        }
        if (StringUtil.isEmpty(address) && StringUtil.isEmpty(detail)) {
            showToast("请填写店铺地址");
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_APPLY_RECOMM_SHOP, REQUEST_APPLY, RequestMethod.POST);
        request.add("shop_name", shopName);
        request.add("mobile", mobile);
        request.add("address", address);
        request.add("address_detail", detail);
        // Coordinates are sent only when a row was picked from the list, so typing a detail
        // without choosing a row sends none.
        if (selectedPoi != null) {
            request.add("lat", String.valueOf(selectedPoi.getLatLonPoint().getLatitude()));
            request.add("lng", String.valueOf(selectedPoi.getLatLonPoint().getLongitude()));
        }
        request.add("reasons", commonEditText_recommended_reasons.getText().toString().trim());
        // The images go as the single string that the picture view builds.
        request.add("images", pictureDisplayView.getImageListString());
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        // Other request ids are left to the base class.
        if (what != REQUEST_APPLY) {
            super.handleResponseSucceed(what, response);
            return;
        }
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                showToast(model.message);
                // On success, opens the recommended store list and then calls
                // dispatchCallbackFinish.
                RecommStoreFragment.start(getContext());
                dispatchCallbackFinish();
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearlayout_delivery_address:
                // Tapping the address row moves focus into the detail field, where typing starts
                // the search.
                commonEditText_detailed_address.requestFocus();
                break;
            case R.id.fragment_address_detail_labelTextView_complete:
                // Closes the place list without choosing a place.
                fragment_address_poi_list_parent.setVisibility(View.GONE);
                break;
            case R.id.submit_button:
                apply();
                break;
            default:
                // Any other view is treated as a list row. If its stored position indexes
                // poiItems, that place is chosen; otherwise the tap goes to the base class.
                int position = StringUtil.getPosition(v);
                if (position >= 0 && position < poiItems.size()) {
                    selectedPoi = poiItems.get(position);
                    // The row text is read from the adapter at the same position, which matches
                    // the order of poiItems.
                    textView_delivery_address.setText(poiListAdapter.getItem(position).content);
                    fragment_address_poi_list_parent.setVisibility(View.GONE);
                } else {
                    super.onClick(v);
                }
                break;
        }
    }
}
