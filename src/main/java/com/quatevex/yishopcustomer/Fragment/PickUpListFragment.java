/*
 * Lists a shop's pick-up points. The first list comes straight from the arguments. Later
 * refreshes, triggered by setKeyword, send the keyword and shopId to ApiUrls.pickUpListUrl and
 * show the parsed PickUpListModel data. In a row, a phone button dials the point's number and an
 * item tap opens MapActivity for that point. All other clicks fall through to the base list
 * fragment.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.MapActivity;
import com.quatevex.yishopcustomer.Adapter.PickUpAdapter3;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.PickUpListModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Desc: 门店自提地址列表
 */
public class PickUpListFragment extends CommonSimpleListFragment {

    /**
     * 店铺id
     */
    private String shopId;

    /**
     * 自提点列表
     */
    private List<PickUpModel> pickUpList;

    /**
     * Adapter
     */
    private PickUpAdapter3 pickUpAdapter;

    /**
     * The search text sent with every refresh. It stays null until setKeyword is called, and is
     * added to the request even then.
     */
    private String keyword;

    /**
     * 打开地图
     * @param position
     */
    private void openMap(int position) {
        // position comes from the clicked view. The item's own coordinates become the map marker,
        // and AppState's latitude and longitude give the user's position.
        PickUpModel pickUpModel = pickUpAdapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(getActivity(), MapActivity.class);
        intent.putExtra(RequestKey.KEY_MARKER_NAME.getValue(), pickUpModel.pickup_name);
        intent.putExtra(RequestKey.KEY_MARKER_SNIPPET.getValue(), pickUpModel.pickup_desc);
        intent.putExtra(RequestKey.KEY_LATITUDE.getValue(), pickUpModel.address_lat);
        intent.putExtra(RequestKey.KEY_LONGITUDE.getValue(), pickUpModel.address_lng);
        intent.putExtra(RequestKey.KEY_LATITUDE_ME.getValue(), AppState.getInstance().latitude);
        intent.putExtra(RequestKey.KEY_LONGITUDE_ME.getValue(), AppState.getInstance().longitude);
        startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        //初始化Adapter
        pickUpAdapter = new PickUpAdapter3();
        //设置Listener
        pickUpAdapter.pickUpClickListener = this;
        //设置Adapter
        return pickUpAdapter;
    }


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        Bundle bundle = getArguments();
        // Without arguments shopId stays null, so every later refreshData() stops at its toast
        // instead of sending a request.
        if (bundle != null) {
            pickUpList = bundle.getParcelableArrayList(RequestKey.KEY_PICKUP_LIST.getValue());
            shopId = bundle.getString(RequestKey.KEY_SHOP_ID.getValue());
            // The first list is shown straight from the arguments, with no request.
            setListData(pickUpList);
        }
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void onDataLoaded(String json) {
        ResponseParser.parse(json, PickUpListModel.class, new ResponseParser.ResponseCallback<PickUpListModel>() {
            @Override
            public void onSuccess(PickUpListModel model) {
                // Shows the parsed data list.
                setListData(model.data);
            }
        }, true);
    }

    /**
     * 搜索
     * @param keyword 搜索关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refreshData();
    }

    /**
     * 实现onClick事件
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        int position = StringUtil.getPosition(view);
        switch (ViewUtils.getViewType(view)) {
            case VIEW_TYPE_PHONE:
                //拨打电话
                ViewUtils.callPhone(getContext(), pickUpAdapter.getItem(position).pickup_tel);
                break;
            case VIEW_TYPE_ITEM:
                //点击了自提点
                //打开地图
                openMap(position);
                break;
            default:
                // Any other view type is left to CommonSimpleListFragment's handling.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void refreshData() {
        // shopId comes only from the arguments, so an empty value cannot be recovered by retrying
        // here.
        if (StringUtil.isEmpty(shopId)) {
            showToast("数据异常,请打开重试");
            return;
        }

        HttpRequest request = new HttpRequest(ApiUrls.pickUpListUrl, getRefreshRequestCode());

        request.add("keyword", keyword);
        request.add("shop_id", shopId);

        // needReload is consumed here: it sets the cache flag for this request only. Later
        // refreshes go out with useCache false until something sets needReload again.
        request.useCache = needReload;
        needReload = false;
        addRequest(request);
    }
}
