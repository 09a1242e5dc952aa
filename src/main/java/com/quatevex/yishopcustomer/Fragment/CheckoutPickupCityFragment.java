/*
 * Shows the cities available for pickup as a list grouped under letter headers, with a touchable
 * side index, a search box and a shortcut for the city passed in, and returns the chosen city to
 * the caller. initRecyclerView reads the caller's extras and triggers refreshData, which requests
 * the city list from one of two endpoints. onDataLoaded flattens the response into header and city
 * rows, records each header's position in positionIndex, and builds the index bar from the same
 * keys. Choosing a row or the current city ends in finishWithCity, which sets the activity result
 * and closes the screen.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.PickupCityAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutPickupCityModel;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the layout, adapter, request and parsing hooks that CommonSimpleListFragment declares;
 * list paging fields and mRecyclerView are inherited.
 */
public class CheckoutPickupCityFragment extends CommonSimpleListFragment {
	@BindView(R.id.et_input)      CommonEditText etInput;
	@BindView(R.id.tv_search)     TextView       tvSearch;
	@BindView(R.id.tv_city_name)  TextView       tvCityName;
	@BindView(R.id.layout)        LinearLayout   layoutIndex;
	@BindView(R.id.tv)            TextView       tv_show;
	/**
	 * true 代表为积分商城
	 */
	boolean                          isIntegral;
	/**
	 * Host used for the pickup-city URL when isIntegral is false.
	 */
	String                           storeUrl;
	String                           shopId;
	/**
	 * Region of the city passed in. While it is empty, tapping the current-city label does
	 * nothing.
	 */
	String                           regionCode;
	String                           city;
	String                           longitude;
	String                           latitude;
	/**
	 * Sent as region_name on every request; it stays null until the first search.
	 */
	String                           searchKeyword;
	PickupCityAdapter                cityAdapter;
	/**
	 * 索引所在的位置
	 */
	LinkedHashMap<String, Integer> positionIndex;

	/**
	 * The returned intent only names this fragment for ShellActivity; the caller must add the
	 * integral, store, shop, city, location and region extras read in initRecyclerView.
	 */
	public static Intent createIntent(Context context) {
		Intent intent = new Intent();

		intent.setClass(context, ShellActivity.class);
		intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CheckoutPickupCityFragment");

		return intent;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_checkout_pickup_city;
	}

	@Override
	protected void initRecyclerView() {
		// The base setup runs first, so the inherited list state exists before this fragment loads
		// data into it.
		super.initRecyclerView();
		getActivity().setTitle("选择提货城市");

		tvSearch.setOnClickListener(view -> searchCity());
		etInput.setIconLocation(null);
		// The keyboard search action searches like the button; returning false for other actions
		// leaves them to default handling.
		etInput.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				searchCity();
				return true;
			}

			return false;
		});
		tvCityName.setOnClickListener(view -> {
			if (StringUtil.isEmpty(regionCode)) {
				return;
			}
			finishWithCity(city, regionCode, latitude, longitude);
		});

		// The extras must be read before refreshData below, because the request uses isIntegral,
		// storeUrl and shopId.
		Intent intent = getActivity().getIntent();
		isIntegral = intent.getBooleanExtra(RequestKey.KEY_INTEGRAL.getValue(), false);
		storeUrl = intent.getStringExtra(RequestKey.KEY_STORE_URL.getValue());
		shopId = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
		city = intent.getStringExtra(RequestKey.KEY_CITY.getValue());
		latitude = intent.getStringExtra(RequestKey.KEY_LATITUDE.getValue());
		longitude = intent.getStringExtra(RequestKey.KEY_LONGITUDE.getValue());

		if (StringUtil.isEmpty(city)) {
			tvCityName.setText("请手动选择");
		} else {
			tvCityName.setText(city);
		}

		regionCode = intent.getStringExtra(RequestKey.KEY_REGION_CODE.getValue());

		refreshData();
	}

	@Override
	protected void onDataLoaded(String response) {
		// Parses into CheckoutPickupCityModel and, on success, replaces the list and index bar
		// together.
		ResponseParser.parse(response, CheckoutPickupCityModel.class, new ResponseParser.ResponseCallback<CheckoutPickupCityModel>() {
			@Override
			public void onSuccess(CheckoutPickupCityModel model) {
				List<CheckoutPickupCityModel.RegionName> list = new ArrayList<>();

				positionIndex = new LinkedHashMap<>();
				List<String> indexList = new ArrayList<>();

				// When StringUtil.isEmpty reports region_list empty, both lists stay empty, so the
				// index bar is cleared and the list is set empty.
				if (!StringUtil.isEmpty(model.data.region_list)) {
					// Each entry adds a header row that carries only its key in pinyin, followed
					// by that key's cities, in map iteration order. For example, {"A":[Anshan,
					// Anqing], "B":[Beijing]} gives rows [A, Anshan, Anqing, B, Beijing], with A
					// at 0 and B at 3.
					for (Map.Entry<String, List<CheckoutPickupCityModel.RegionName>> each : model.data.region_list.entrySet()) {
						CheckoutPickupCityModel.RegionName regionName = new CheckoutPickupCityModel.RegionName();

						regionName.pinyin = each.getKey();
						list.add(regionName);
						indexList.add(each.getKey());
						// The header's position is taken right after it is added and before its
						// cities, so it points at the header row itself.
						positionIndex.put(regionName.pinyin, list.indexOf(regionName));

						list.addAll(each.getValue());
					}
				}

				// The index bar and positionIndex come from the same keys, so every label in the
				// bar can be found in the map.
				buildIndexBar(indexList);
				setListData(list);
			}
		});
	}

	/**
	 * Adds one label per key, each 50 px tall, and maps a touch's Y offset back to a key by the
	 * same 50 px step.
	 */
	public void buildIndexBar(final List<String> indexList) {
		LinearLayout.LayoutParams layoutParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 50);
		// Clears the old labels so a reload or search does not append a second set.
		layoutIndex.removeAllViews();

		for (int i = 0; i < indexList.size(); i++) {
			TextView tv = new TextView(getActivity());
			tv.setLayoutParams(layoutParams);
			tv.setText(indexList.get(i)); // 设置内容
			tv.setGravity(Gravity.CENTER); // 设置居中
			tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary)); // 设置字体颜色

			layoutIndex.addView(tv);  // 添加到父View

			// Width is set to 40 dp after addView; the height stays at 50 px, which the touch math
			// relies on.
			tv.getLayoutParams().width = ViewUtils.dpToPx(getContext(), 40.0F);
			layoutIndex.setOnTouchListener((view, event) -> {
				// Integer division picks the label under the finger; for example, y = 130 gives 2,
				// the third key.
				int selectItem = (int) (event.getY() / 50); // 计算当前触摸位置

				// 根据当前触摸的位置，将列表滚动到对应的item
				if (selectItem > -1 && selectItem < indexList.size()) {
					String key = indexList.get(selectItem);

					// Scrolls only to keys that have a recorded header, and shows the chosen
					// letter in tv_show while dragging.
					if (positionIndex.containsKey(key)) {
						int position = positionIndex.get(key);
						mRecyclerView.scrollToPosition(position);
						tv_show.setVisibility(View.VISIBLE);
						tv_show.setText(indexList.get(selectItem));
					}
				}
				// Lifting the finger hides the letter overlay and sets the bar background to
				// transparent.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
					tv_show.setVisibility(View.GONE);
				}
				// Returning true consumes the down event, so later move and up events keep
				// reaching this listener.
				return true;
			});
		}
	}

	@Override
	public BaseQuickAdapter createAdapter() {
		cityAdapter = new PickupCityAdapter();
		cityAdapter.setOnItemClickListener((adapter, view, position) -> {
			CheckoutPickupCityModel.RegionName bean = cityAdapter.getItem(position);

			// Rows with a null center cannot be picked; header rows built in onDataLoaded set only
			// pinyin.
			if (bean.center == null) {
				return;
			}

			// center holds longitude then latitude, so for "116.40,39.90" the result is latitude
			// "39.90" and longitude "116.40".
			String[] locationArray = bean.center.split(",");

			finishWithCity(bean.region_name, bean.region_code, locationArray[1], locationArray[0]);
		});
		return cityAdapter;
	}

	/**
	 * 刷新列表
	 */
	@Override
	public void refreshData() {
		// Integral mode uses its fixed endpoint; otherwise the pickup-city URL gets its host
		// replaced from storeUrl.
		String url = (isIntegral) ? ApiUrls.API_INTEGRAL_PICKUP_CITY : NavListUtils.replaceHost(ApiUrls.API_PICKUP_CITY, storeUrl);
		HttpRequest httpRequest = new HttpRequest(url, getRefreshRequestCode());

		httpRequest.add("shop_id", shopId);
		httpRequest.add("page[cur_page]", pageIndex);
		httpRequest.add("region_name", searchKeyword);
		// The loading indicator appears only when needReload is set, and the flag is cleared so
		// later requests load quietly until something sets it again.
		httpRequest.showLoading = needReload;

		needReload = false;

		addRequest(httpRequest);
	}

	/**
	 * 搜索城市名
	 */
	private void searchCity() {
		// A search starts again from page 1 with the typed text; empty text sends an empty
		// region_name.
		ViewUtils.hideKeyboard(etInput);
		searchKeyword = etInput.getText().toString();
		pageIndex = 1;
		totalPages = 1;
		refreshData();
	}

	/**
	 * Parameter order is latitude then longitude, and both callers pass them in that order.
	 */
	private void finishWithCity(String name, String region_code, String latitude, String longitude) {
		Intent intent = new Intent();
		intent.putExtra(RequestKey.KEY_CITY.getValue(), name);
		intent.putExtra(RequestKey.KEY_REGION_CODE.getValue(), region_code);
		intent.putExtra(RequestKey.KEY_LATITUDE.getValue(), latitude);
		intent.putExtra(RequestKey.KEY_LONGITUDE.getValue(), longitude);

		// The result is dispatched before finishing, so the caller receives the city on RESULT_OK.
		dispatchActivityResult(Activity.RESULT_OK, intent);

		dispatchCallbackFinish();
	}
}
