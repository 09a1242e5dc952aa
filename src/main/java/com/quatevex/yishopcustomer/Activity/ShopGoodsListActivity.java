/*
 * Hosts ShopGoodsListFragment. While that fragment has a storeUrl, the cart, index and user tabs
 * open MultiStoreRootActivity with the fragment's shopId, that URL and a matching fragment name,
 * then finish this page. Back just finishes it. Without a storeUrl, every override falls through
 * to the base behaviour.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.ShopGoodsListFragment;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class ShopGoodsListActivity extends YSCBaseActivity {
    ShopGoodsListFragment fragment;

    @Override
    public void openCartTab() {
        // Every override reads the fragment field, so createFragment must have run before any of
        // these are called.
        if(!StringUtil.isEmpty(fragment.storeUrl)){
            hideLoading();
            MultiStoreRootActivity.launch(ShopGoodsListActivity.this, fragment.shopId, fragment.storeUrl, "CartFragment");
            finish();
         return;
        }
        super.openCartTab();
    }

    @Override
    public void goBack() {
        // While a storeUrl is set, back closes this page.
        if(!StringUtil.isEmpty(fragment.storeUrl)){
            hideLoading();
            finish();
            return;
        }
        super.goBack();
    }

    @Override
    public void openIndexTab() {
        if(!StringUtil.isEmpty(fragment.storeUrl)){
            hideLoading();
            MultiStoreRootActivity.launch(ShopGoodsListActivity.this, fragment.shopId, fragment.storeUrl, "MultistoreIndexFragment");
            finish();
            return;
        }
        super.openIndexTab();
    }

    @Override
    public void openUserTab() {
        if(!StringUtil.isEmpty(fragment.storeUrl)){
            hideLoading();
            MultiStoreRootActivity.launch(ShopGoodsListActivity.this, fragment.shopId, fragment.storeUrl, "UserFragment");
            finish();
            return;
        }
        super.openUserTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // layoutId and menuMode must be set before super.onCreate reads them.
        layoutId = R.layout.activity_common_no_toolbar;
        menuMode = 3;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CommonFragment createFragment() {
        // Kept in a field so the tab and back overrides can read its storeUrl and shopId.
        fragment = new ShopGoodsListFragment();
        return fragment;
    }

}
