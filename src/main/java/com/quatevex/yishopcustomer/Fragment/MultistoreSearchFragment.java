/*
 * A store search screen, hosted in ShellActivity and opened through start(), which passes the shop
 * id, search type and goods id as intent extras. initRecyclerView reads those extras, shows a hint
 * row and wires the search field so that each text change or keyboard search action calls
 * refreshData. refreshData posts the keywords with the shop id and the coordinates stored in
 * AppState. onDataLoaded replaces the list with the returned stores, or with one message row when
 * nothing matched. Tapping a store calls selectStore, which opens either the goods page or a new
 * multistore root, depending on the search type.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.MultistoreSearchAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MultistoreSearchFragment extends CommonSimpleListFragment {

    @BindView(R.id.fragment_store_search_etSearch)
    CommonEditText mEtSearch;
    @BindView(R.id.fragment_store_search_tvCancle)
    TextView tvCancle;
    @BindView(R.id.fragment_store_search_title)
    TextView searchTitle;

    /**
     * Assigned only in createAdapter. initRecyclerView adds the hint row through it, so it relies
     * on createAdapter having run first.
     */
    MultistoreSearchAdapter searchAdapter;
    private String searchType;
    private String goodsId;
    private String shopId;

    /**
     * The literal comes first in the equals call, so a null searchType (no KEY_TYPE extra) takes
     * the else branch. Both branches start the next activity and then finish this screen.
     */
    private void selectStore(MultistoreChoiceModel.MultistoreInfo info) {
        if ("GoodsActivity".equals(searchType)) {
            Bundle bundle = new Bundle();
            bundle.putString(RequestKey.KEY_STORE_URL.getValue(), info.store_url);
            bundle.putString(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
            startActivityWith(GoodsActivity.class, bundle);
            dispatchCallbackFinish();
        } else {
            // The two finish events are posted before the new MultiStoreRootActivity is started.
            // The new root gets the caller's shop id together with the chosen store's URL.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_FINISH_MULTISTORE_CHOICE.getValue()));//关闭多门店选择菜单
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_FINISH_MULTISTORE_ROOT.getValue()));//关闭多门店 旧店铺
            Bundle bundle = new Bundle();
            bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
            bundle.putString(RequestKey.KEY_STORE_URL.getValue(), info.store_url);
            startActivityWith(MultiStoreRootActivity.class, bundle);
            dispatchCallbackFinish();
        }
    }

    /**
     * 启动当前页面
     */
    public static void start(Context context, String shopId, String type, String goodsId, String city) {
        // The fragment is named by a string for ShellActivity to host. Only the shop id, type and
        // goods id extras are read back, in initRecyclerView.
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MultistoreSearchFragment");
        intent.putExtra(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "0");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), type);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        intent.putExtra(RequestKey.KEY_CITY.getValue(), city);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The fragment is registered as the adapter's click listener, so taps on rows reach
        // onClick with the row's view type and extra info attached.
        searchAdapter = new MultistoreSearchAdapter();
        searchAdapter.onClickListener = this;
        return searchAdapter;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Each search returns its whole result in one response, so no further pages are requested.
        return false;
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, MultistoreChoiceModel.class, new ResponseParser.ResponseCallback<MultistoreChoiceModel>() {
            @Override
            public void onSuccess(MultistoreChoiceModel model) {
                // The list is left raw because it holds either MultistoreInfo rows or a single
                // String row, and the adapter must render both.
                List list = new ArrayList();
                // pageIndex is reset on every result, so each search is treated as a fresh first
                // page.
                pageIndex = 1;
                if (StringUtil.isEmpty(model.data.list)) {
                    list.add("没有搜索到相关信息！");
                } else {
                    list.addAll(model.data.list);
                }
                setListData(list);
            }
        }, true);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();

        // All three values come from the extras set by start(). They stay null if the hosting
        // intent lacks them, and selectStore and refreshData then pass null on.
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        searchType = getActivity().getIntent().getStringExtra(RequestKey.KEY_TYPE.getValue()); //搜索类型
        goodsId = getActivity().getIntent().getStringExtra(RequestKey.KEY_GOODS_ID.getValue());//商品Id

        tvCancle.setTextColor(AppState.getInstance().getPrimaryColor());
        ViewUtils.setViewType(tvCancle, ViewType.VIEW_TYPE_CANCEL);
        tvCancle.setOnClickListener(this);

        ViewUtils.setViewType(searchTitle, ViewType.VIEW_TYPE_TAB);
        searchTitle.setOnClickListener(this);

        // The hint text is added straight to the adapter as a String row. It stays until the first
        // response replaces the list through setListData.
        searchAdapter.addData("通过门店名称、地址等搜索您想访问的门店");

        mEtSearch.setIconLocation(null);
        // Every keystroke starts a search. refreshData returns early on empty text, so clearing
        // the field leaves the last results on screen.
        mEtSearch.setTextWatcherListener((text, s) -> refreshData());

        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId // 搜索按键action
                    || EditorInfo.IME_ACTION_DONE == actionId // 完成按键action
                    || actionId == EditorInfo.IME_NULL // 回车按键action
                    ) {
                // A hardware Enter reports both key down and key up; only key down searches.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    refreshData();
                }
                // True is returned for all three actions, including the ignored key-up, so the
                // editor treats the action as handled.
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        // Only item and cancel clicks are handled. searchTitle is tagged VIEW_TYPE_TAB and also
        // uses this listener, but that type has no case here, so its clicks do nothing.
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_ITEM:
                selectStore(ViewUtils.getExtraInfo(v, MultistoreChoiceModel.MultistoreInfo.class));
                break;
            case VIEW_TYPE_CANCEL:
                dispatchCallbackFinish();
                break;
        }
    }

    @Override
    public void refreshData() {
        String keywords = mEtSearch.getText().toString();
        // An empty or cleared field sends no request, which keeps per-keystroke searching from
        // querying with no keywords.
        if (StringUtil.isEmpty(keywords)) {
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.MULTISTORE_SEARCH, getRefreshRequestCode(), RequestMethod.POST);
        request.add("keywords", keywords);
        // The type is always "all". Coordinates come from whatever AppState holds at the moment of
        // the call.
        request.add("type", "all");
        request.add("shop_id", shopId);
        request.add("lat", AppState.getInstance().latitude);
        request.add("lng", AppState.getInstance().longitude);
        // The loading indicator is suppressed because a request can fire on every keystroke.
        request.showLoading = false;
        addRequest(request);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_multistore_search;
    }

}
