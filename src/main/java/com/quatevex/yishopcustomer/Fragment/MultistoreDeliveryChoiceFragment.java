/*
 * Lets the user pick a delivery address by keyword search within a chosen city, and keeps
 * previously picked addresses as a search history in SharedPreferences. initRecyclerView reads the
 * city and shop id from the intent, wires the search box, search button and city picker, and shows
 * the stored history. Typing, the keyboard's search action, the search button and a returned city
 * all call refreshData. refreshData sends a POST only when the keyword is non-empty, and
 * onDataLoaded hands the parsed list to setListData. Picking an address adds it to the history,
 * posts it on EventBus and finishes.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.DeliverySearchAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.DeliverySearchModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultistoreDeliveryChoiceFragment extends CommonSimpleListFragment {

    @BindView(R.id.fragment_delivery_choice_cityTextView)
    TextView fragmentDeliveryChoiceCityTextView;
    @BindView(R.id.fragment_delivery_choice_citLayout)
    LinearLayout fragmentDeliveryChoiceCitLayout;
    @BindView(R.id.fragment_delivery_searchText)
    TextView fragmentDeliverySearchText;
    @BindView(R.id.activity_store_choice_commonET)
    EditText searchET;
    private String cityName;
    private String shopId;
    private String searchKeyword;
    /**
     * The same adapter shows the history rows (title, entries, clear button) and the search
     * results. Its click listener is this fragment, so every row click reaches onClick.
     */
    private DeliverySearchAdapter historyAdapter;
    /**
     * In-memory copy of the stored history. saveHistory writes it back whenever it changes.
     */
    private ArrayList<DeliverySearchModel.DeliveryAddressModel> addressList = new ArrayList<>();

    @Override
    public BaseQuickAdapter createAdapter() {
        historyAdapter = new DeliverySearchAdapter();
        historyAdapter.onClickListener = this;
        return historyAdapter;
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("选择配送地址");
        cityName = getActivity().getIntent().getExtras().getString(RequestKey.KEY_CITY.getValue());
        shopId = getActivity().getIntent().getExtras().getString(RequestKey.KEY_SHOP_ID.getValue());
        // onClick dispatches on the view-type tags set here. Rows from the adapter supply the
        // clear-history and address-choice types.
        ViewUtils.setViewType(fragmentDeliverySearchText, ViewType.VIEW_TYPE_SEARCH);
        fragmentDeliverySearchText.setOnClickListener(this);

        if (!StringUtil.isEmpty(cityName)) {
            fragmentDeliveryChoiceCityTextView.setText(cityName);

        }
        ViewUtils.setViewType(fragmentDeliveryChoiceCitLayout, ViewType.VIEW_TYPE_SITE);
        fragmentDeliveryChoiceCitLayout.setOnClickListener(this);

        searchET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every edit, including deleting characters, triggers a search. Once the box is empty,
            // refreshData returns without a request.
            @Override
            public void afterTextChanged(Editable s) {
                refreshData();
            }
        });
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    refreshData();
                    break;
            }

            // Returning false leaves the action for the keyboard's default handling, even after a
            // search has started.
            return false;
        });
        loadHistory();
    }

    private void clearHistory() {
        addressList.clear();
        saveHistory(addressList);
        // Clearing only addressList would leave the history rows on screen. The adapter's data is
        // cleared and redrawn as well.
        historyAdapter.getData().clear();
        historyAdapter.notifyDataSetChanged();
    }

    private void selectAddress(DeliverySearchModel.DeliveryAddressModel model) {
        // Duplicate detection relies on the model's equals. An address that already matches is not
        // added or saved again but is still posted.
        if (!addressList.contains(model)) {
            addressList.add(model);
            saveHistory(addressList);
        }
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SELECT_ADDRESS.getValue(), JSON.toJSONString(model)));
        dispatchCallbackFinish();
    }

    private void openCityChoice() {
        Intent intent = MultistoreCityChoiceFragment.getStartIntent(getContext());
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        // Request code 6 identifies the city picker's result in onActivityResult.
        startActivityForResult(intent, 6);
    }

    private void loadHistory() {
        // addressList becomes the list returned by readHistory, which holds the same entries as
        // the list passed in.
        addressList = readHistory(addressList);
        // With no history nothing is added, so the clear button and title never show on an empty
        // list.
        if (StringUtil.isEmpty(addressList))
            return;
        historyAdapter.addData(new DeliverySearchModel.HistoryTitleModel());
        historyAdapter.addData(addressList);
        historyAdapter.addData(new DeliverySearchModel.HistoryClearButtonModel());
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MultistoreDeliveryChoiceFragment");
        // Both extras are put as strings ("true" and "0"), not as a boolean and an int.
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "0");
        return intent;
    }

    @Override
    protected void onDataLoaded(String data) {

        ResponseParser.parse(data, DeliverySearchModel.class, new ResponseParser.ResponseCallback<DeliverySearchModel>() {
            @Override
            public void onParsed(DeliverySearchModel model) {
                setListData(model.data.list);
            }
        }, true);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_delivery_choice;
    }

    public ArrayList<DeliverySearchModel.DeliveryAddressModel> readHistory(ArrayList<DeliverySearchModel.DeliveryAddressModel> list) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MultistoreHistory", Activity.MODE_PRIVATE);
        String historyJson = sharedPreferences.getString("search_history", "");
        ArrayList<DeliverySearchModel.DeliveryAddressModel> temporaryList = new ArrayList<>();
        // An empty or missing preference gives an empty history. A null parse result is skipped by
        // the isEmpty check.
        List<DeliverySearchModel.DeliveryAddressModel> source = JsonUtil.parseList(historyJson, DeliverySearchModel.DeliveryAddressModel.class);

        if (!StringUtil.isEmpty(source))
            temporaryList.addAll(source);
        // The caller's list is cleared and refilled in place. The separate list returned holds the
        // same entries.
        list.clear();
        list.addAll(temporaryList);
        return temporaryList;
    }

    public boolean saveHistory(ArrayList<DeliverySearchModel.DeliveryAddressModel> list) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MultistoreHistory", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("search_history", JsonUtil.toJson(list));
        // commit writes synchronously and returns whether the write succeeded. The callers here
        // ignore the result.
        return editor.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 with result code 0 and non-null data updates the city. The new city
        // is shown at once, but a search is sent only if the box already holds a keyword.
        if (requestCode == 6 && resultCode == 0&&data!=null) {
            cityName = data.getStringExtra(RequestKey.KEY_CITY.getValue());
            fragmentDeliveryChoiceCityTextView.setText(cityName);
            refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_SITE:
                openCityChoice();
                break;
            case VIEW_TYPE_CLEAR_HISTORY:
                clearHistory();
                break;
            case VIEW_TYPE_ADDRESS_CHOICE:
                // The address row carries its model as extra info on the view. It is read back
                // with the expected class before being selected.
                DeliverySearchModel.DeliveryAddressModel model = ViewUtils.getExtraInfo(v, DeliverySearchModel.DeliveryAddressModel.class);
                selectAddress(model);
                break;
            case VIEW_TYPE_SEARCH:
                refreshData();
                break;
            default:
        }
    }

    @Override
    public void refreshData() {
        searchKeyword = searchET.getText().toString();
        if (StringUtil.isEmpty(searchKeyword)) {
            return;
        }
        // The refresh request code comes from the base list fragment, so the response reaches
        // onDataLoaded. useCache is off, so each search asks the server again.
        HttpRequest request = new HttpRequest(ApiUrls.API_DELIVERY_ADDRESS_SEARCH, getRefreshRequestCode(), RequestMethod.POST);
        request.add("keywords", searchKeyword);
        request.add("city", cityName);
        request.showLoading = true;
        request.useCache = false;
        addRequest(request);
    }
}
