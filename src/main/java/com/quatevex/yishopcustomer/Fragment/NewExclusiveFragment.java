/*
 * A paged list of new-customer exclusive goods, with a banner header, add-to-cart and a share
 * menu. initRecyclerView builds the page URL from the store URL or the base URL plus an optional
 * shop id, then loads page 1. On page 1, onDataLoaded also sets the background, the title, the
 * banner and the share data. Every page sets totalPages and the list. A click stores the tapped
 * goods in selectedGoods before opening details or adding to cart. AddToCartHelper gets the first
 * chance at each response and activity result. A login result, or a login or logout event, leads
 * back into addToCart or into a reload from page 1.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Adapter.NewExclusiveGoodsAdapter;
import com.quatevex.yishopcustomer.Other.AddToCartHelper;
import com.quatevex.yishopcustomer.ResponseModel.NewExclusive.NewExclusiveModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.Banner.BannerIndicatorConfig;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.ViewModel.BannerBean;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NewExclusiveFragment extends CommonSimpleListFragment {

    /**
     * Created in initRecyclerView. handleResponseSucceed and onActivityResult both rely on it
     * existing, so neither should run before the view is set up.
     */
    AddToCartHelper cartHelper;
    private String shopId;
    private String storeUrl;
    private String webUrl;
    /**
     * Set on every click before the switch in onClick. addToCart reads it again after a login
     * round-trip, so it must survive until onActivityResult.
     */
    private NewExclusiveModel.GoodsBean selectedGoods;
    /**
     * After a page-1 load it holds four entries in order: page URL, title, description and an
     * empty string. onShareMenuClick passes them to ShareActivity as they are.
     */
    public final ArrayList<String> shareData = new ArrayList<>();

    /**
     * 往购物车中添加商品
     */
    private void addToCart() {
        //未登录
        if (!AppState.getInstance().isLoggedIn()) {
            // The login result returns to onActivityResult, which calls addToCart again with the
            // same selectedGoods if login succeeded.
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivityForResult(intent, RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
            return;
        }
        //已下过单
        if (selectedGoods.is_pay_order) {
            showToast("亲，你已经不是新人喽~");
            return;
        }
        //商品库存为0
        if (selectedGoods.goods_number == 0) {
            showToast("活动库存不足");
            return;
        }
        // Only the three checks above gate the request. It adds one unit of the selected goods
        // through the helper, whose response handleResponseSucceed routes back to it.
        cartHelper.updateCart(selectedGoods.goods_id, 1, null, null);
    }

    private void showBanner(List<NewExclusiveModel.SlideListBean> slideListBeans) {
        // The banner is inflated before the empty check, so an empty slide list simply leaves the
        // header area without a banner.
        Banner banner = (Banner) LayoutInflater.from(getContext()).inflate(R.layout.layout_banner,null,false);
        if (StringUtil.isEmpty(slideListBeans)) {
            return;
        }
        List<BannerBean> banners = new ArrayList<>();
        for (NewExclusiveModel.SlideListBean bannerBean : slideListBeans) {
            // The current millis are appended as a query string. For example, image "a.jpg"
            // becomes "a.jpg?" followed by the time, so each load requests a new URL.
            banners.add(new BannerBean(bannerBean.image + "?" + System.currentTimeMillis(), bannerBean.link, true));
        }
        banner.setIndicatorVisible(true);
        banner.setLoopEnabled(true);
        banner.setIndicatorConfig(new BannerIndicatorConfig(2, null));
        banner.setPages(banners, banner.getCurrentPager());
        // The banner is added as a header. The earlier removeAllHeaderView call in onDataLoaded
        // keeps reloads from stacking banners.
        adapter.addHeaderView(banner);
    }

    private void openGoodsDetail() {
        Bundle bundle = new Bundle();
        // Shop id and store URL go into the bundle only when set. The goods id is always passed.
        if (!StringUtil.isEmpty(shopId)) {
            bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        }
        if (!StringUtil.isEmpty(storeUrl)) {
            bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        bundle.putString(RequestKey.KEY_GOODS_ID.getValue(), selectedGoods.goods_id);
        startActivityWith(GoodsActivity.class, bundle);
    }

    @Override
    public void onShareMenuClick() {
        // The share menu action opens sharing with whatever shareData holds from the last page 1.
        Intent intent = new Intent();
        intent.setClass(getContext(), ShareActivity.class);
        intent.putStringArrayListExtra("share_data", shareData);
        intent.putExtra("share_type", 11);
        startActivity(intent);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String data) {
        // Cart responses are consumed by the helper. Only other request codes reach the base
        // class, which routes list data to onDataLoaded.
        if (cartHelper.handleAddAction(requestCode, data)) {
            return;
        }
        super.handleResponseSucceed(requestCode, data);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        NewExclusiveGoodsAdapter adapter = new NewExclusiveGoodsAdapter();
        // The fragment receives item clicks through itemClickListener. onClick then uses the view
        // type to tell a details tap from an add tap.
        adapter.itemClickListener = this;
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("");
        // Lets the header show alongside the empty view, so the banner stays visible even when a
        // page has no goods.
        adapter.setHeaderWithEmptyEnable(true);
        cartHelper = new AddToCartHelper(this, null);
        storeUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        if (!StringUtil.isEmpty(storeUrl)) {
            cartHelper.setStoreUrl(storeUrl);
            // A store URL S gives S + "/new-exclusive.html". A shop id 5 then appends "?id=5". The
            // same URL is both requested and shared.
            webUrl = storeUrl + "/new-exclusive.html";
        } else {
            webUrl = ViewUtils.getBaseUrl() + "/new-exclusive.html";
        }
        if (!StringUtil.isEmpty(shopId)) {
            webUrl += "?id=" + shopId;
        }
        // The first load runs here, with pageIndex at whatever the base class holds, which onEvent
        // resets to 1 on login changes.
        refreshData();
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, NewExclusiveModel.class, new ResponseParser.ResponseCallback<NewExclusiveModel>() {
            @Override
            public void onFailure(String msg) {
                // A failed parse replaces the screen with an error fragment and a system-notice
                // title, instead of leaving an empty list.
                InvalidFragment.showErrorInfo(getActivity().getSupportFragmentManager(),-1,msg,false);
                getActivity().setTitle("系统提示");
            }

            @Override
            public void onSuccess(NewExclusiveModel model) {
                // Header work runs only for the first page. Later pages only update totalPages and
                // pass their items to setListData.
                if (pageIndex == 1) {
                    if(!StringUtil.isEmpty(model.data.new_exclusive_bg_color)){
                        // The color comes straight from the response. A value that
                        // Color.parseColor cannot read makes it throw.
                        mRecyclerView.setBackgroundColor(Color.parseColor(model.data.new_exclusive_bg_color));
                    }else{
                        mRecyclerView.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    }
                    if(!StringUtil.isEmpty(model.data.new_exclusive_index_title)){
                        getActivity().setTitle(model.data.new_exclusive_index_title);
                    }else{
                        getActivity().setTitle("新人专享");
                    }
                    adapter.removeAllHeaderView();
                    showBanner(model.data.slide_list);
                    // Share data is rebuilt from scratch on each first-page load, so it always
                    // reflects the latest title and description.
                    shareData.clear();
                    shareData.add(webUrl);
                    shareData.add(model.data.title);
                    shareData.add(model.data.discription);
                    shareData.add("");
                }
                // The page count from each response replaces totalPages, which the base paging
                // reads.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees the result first. Only results it does not claim are checked for the
        // login code.
        if (cartHelper.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        if (RequestCode.fromValue(requestCode) == RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH) {
            // A cancelled login leaves the cart untouched, and the user must tap add again.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            addToCart();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped, so a double tap cannot add the goods twice or open
        // two detail pages.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // Read before the switch, so both branches, and a later login retry, use the goods tied to
        // the tapped view.
        selectedGoods = ViewUtils.getExtraInfo(v, NewExclusiveModel.GoodsBean.class);
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_GOODS: //商品详情
                openGoodsDetail();
                break;
            case VIEW_TYPE_ADD: //添加购物车
                addToCart();
                break;
        }
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_LOGIN:
            case EVENT_LOGOUT:
                // A login change resets to page 1, so the reload rebuilds the header and the share
                // data and starts paging over.
                pageIndex = 1;
                refreshData();
                break;
        }
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(webUrl, getRefreshRequestCode());
        // The page number is sent under the key "page[cur_page]". needReload shows the loading
        // indicator once and is then cleared, so later pages load without it.
        request.add("page[cur_page]", pageIndex);
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

}
