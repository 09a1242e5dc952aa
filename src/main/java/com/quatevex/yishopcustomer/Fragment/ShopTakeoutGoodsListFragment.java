/*
 * Builds the category column of the takeout goods list, putting a preselected hot-sales entry
 * ahead of the categories returned by the server.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;

import com.quatevex.yishopcustomer.ResponseModel.CategoryModel;
import com.quatevex.yishopcustomer.constants.RequestKey;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopTakeoutGoodsListFragment extends ShopGoodsListFragmentChild {

    public static ShopTakeoutGoodsListFragment newInstance(String requestUrl, String requestShopId, String requestCategoryUrl) {

        Bundle args = new Bundle();
        args.putString(RequestKey.KEY_STORE_URL.getValue(), requestUrl);
        args.putString(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), requestShopId);
        args.putString(RequestKey.KEY_API.getValue(), requestCategoryUrl);

        ShopTakeoutGoodsListFragment fragment = new ShopTakeoutGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupCategoryList(List<CategoryModel> categoryList, String key) {
        List<CategoryModel> categoryModelList = new ArrayList<>();

        // 在分类列表最前面加入“热销”分类
        CategoryModel hotCategoryModel = new CategoryModel();
        // The hot entry has cat_id "0" and is marked selected, so it is the one highlighted when
        // the list first appears.
        hotCategoryModel.isHot = true;
        hotCategoryModel.cat_name = "热销";
        hotCategoryModel.cat_id = "0";
        hotCategoryModel.selected = true;
        categoryModelList.add(hotCategoryModel);

        // Server categories follow in the map's iteration order; with no categories the list holds
        // only the hot entry.
        if (!StringUtil.isEmpty(shopGoodsModel.data.cat_list)) {
            Iterator<Map.Entry<String, CategoryModel>> iterator = shopGoodsModel.data.cat_list.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, CategoryModel> entry = iterator.next();
                categoryModelList.add(entry.getValue());
            }
        }
        // The parent must be a MultistoreTakeoutFragment or the cast throws; it receives the
        // shop's full-cut activity tags.
        MultistoreTakeoutFragment parentFragment = (MultistoreTakeoutFragment) getParentFragment();
        parentFragment.showFullcutTags(shopGoodsModel.data.shop_activity);
        // The merged list replaces the model's category list, and the parent's setup always
        // receives the fixed key "1" rather than the key passed in.
        shopGoodsModel.data.category = categoryModelList;
        super.setupCategoryList(categoryModelList, "1");
    }

    @Override
    protected String getPageKey() {
        return "page[cur_page]";
    }

}
