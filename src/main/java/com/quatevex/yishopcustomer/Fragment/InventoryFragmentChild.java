/*
 * Shows inventory goods for the logged-in user, reusing the shop goods list with an inventory
 * adapter and the "cid" and "page[cur_page]" request keys. Login, logout and inventory-refresh
 * events call refreshCategoryVisibility and refreshData. refreshData reloads the list and, through
 * the hasLoaded flag, sends the category request (id 4) only while that flag is true.
 * onRequestResult sends the id 4 reply to loadCategoryList, which fills the category adapter.
 * Category visibility then depends on login state and on whether the goods model holds both
 * categories and goods.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Adapter.GoodsListAdapter;
import com.quatevex.yishopcustomer.Adapter.InventoryGoodsListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.InventoryCategory.ResponseInventoryCategoryModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;

/**
 * 库存商品列表Fragment，请求库存分类列表，登录后显示分类
 */
public class InventoryFragmentChild extends ShopGoodsListFragmentChild {

    /**
     * Pull-to-refresh stays enabled even when the user is not logged in, so a refresh can still
     * reach requestData.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected String getCategoryKey() {
        return "cid";
    }

    @Override
    protected String getPageKey() {
        return "page[cur_page]";
    }

    /**
     * When the user is logged in, no list request is sent here. Loading is hidden and the callback
     * finished so the list does not wait. Otherwise the login screen is opened with a login check.
     */
    @Override
    protected void requestData() {
        //先判断是否登录，未登录则跳转登录页
        if (AppState.getInstance().isLoggedIn()) {
            this.hideActivityLoading();
            dispatchCallbackFinish();
        } else {
            // Not logged in: requestData sends no request and only opens the login screen.
            this.startActivityWithLoginCheck(LoginActivity.class);
        }
    }

    @Override
    public void onRequestResult(int what, String responseString) {
        switch (what) {
            // Id 4 is the id requestInventory gives its category request; every other id goes to
            // the parent handler.
            case 4:
                loadCategoryList(responseString);
                break;
            default:
                super.onRequestResult(what, responseString);
        }
    }

    @Override
    protected void setEmptyText() {
        super.setEmptyText();
        // Login state picks the empty-view texts: an empty-inventory message with a shopping
        // button, or a log-in prompt with a log-in button.
        if (AppState.getInstance().isLoggedIn()) {
            mEmptyConfig.emptyTitle = getString(R.string.emptyInventory);
            mEmptyConfig.emptyButton = getString(R.string.goShopping);
        } else  {
            mEmptyConfig.emptyTitle = getString(R.string.loginBeforeCheckInventory);
            mEmptyConfig.emptyButton = getString(R.string.loginNow);
        }
    }
    @Override
    protected GoodsListAdapter createGoodsListAdapter() {
        return new InventoryGoodsListAdapter(getContext());
    }

    @Override
    protected void refreshCategoryVisibility() {
        if (AppState.getInstance().isLoggedIn()) {
            // The category bar shows only when the model, its data, its category and its list are
            // all non-empty; an empty category with a full list still hides it.
            if (shopGoodsModel != null && shopGoodsModel.data != null && !StringUtil.isEmpty(shopGoodsModel.data.category)&&!StringUtil.isEmpty(shopGoodsModel.data.list)) {
                mCategoryListRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mCategoryListRecyclerView.setVisibility(View.GONE);
            }
        } else {
            mCategoryListRecyclerView.setVisibility(View.GONE);

            // After logout, category and goods adapter data is emptied so nothing from the
            // previous session stays on screen.
            if (mCategoryAdapter != null) {
                mCategoryAdapter.getData().clear();
                mCategoryAdapter.notifyDataSetChanged();
            }
            if (mGoodsListAdapter != null) {
                mGoodsListAdapter.setList(new ArrayList<>());
            }
        }
    }

    /**
     * 库存分类列表只请求一次
     */
    private boolean hasLoaded = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(mGoodsListAdapter!=null) {
            // These layout values are set only if super.onCreate has already created the goods
            // adapter.
            mListStyle = 1;
            mGoodsListAdapter.layoutMode=1;
        }
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        EventType eventType = EventType.fromValue(eventMessage.getType());
        switch (eventType) {
            case EVENT_LOGIN:
                refreshCategoryVisibility();
                refreshData();
                break;
            case EVENT_LOGOUT:
                // Setting the flag back to true lets the refreshData that follows the next login
                // request categories again.
                hasLoaded = true;
                refreshCategoryVisibility();
                break;
            case EVENT_REFRESH_INVENTORY:
                refreshData();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }

    @Override
    public void refreshData() {
        // The list reloads every time, while the category request runs only on the first call
        // after the start or a logout.
        refreshList();
        requestInventory();
    }

    /**
     * 请求库存分类列表
     */
    private void requestInventory() {
        // hasLoaded is true only while a category request may still be sent.
        if (!hasLoaded) return;
        // The flag is cleared before sending, so refreshes that arrive before the reply send no
        // second request.
        hasLoaded = false;
        HttpRequest request = new HttpRequest(ApiUrls.API_INVENTORY_CATEGORY, 4);
        request.showLoading = false;
        addRequest(request);
    }

    private void loadCategoryList(String responseString) {
        // The arrow flag is set before parsing, so it is set even when parsing fails.
        mCategoryAdapter.showArrow = true;
        ResponseParser.parse(responseString, ResponseInventoryCategoryModel.class, new ResponseParser.ResponseCallback<ResponseInventoryCategoryModel>() {
            @Override
            public void onSuccess(final ResponseInventoryCategoryModel responseModel) {
                updateCategoryList(responseModel.data.cat_list, "2");
            }
        }, true);
        // Visibility is recomputed after every category reply, whether or not parsing succeeded.
        refreshCategoryVisibility();
    }
}
