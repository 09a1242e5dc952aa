/*
 * The shop's category list, each entry a CategoryModel, held inside the data object.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

import com.quatevex.yishopcustomer.ResponseModel.CategoryModel;

import java.util.List;

public class ShopCagegoryModel {
    public DataBean data;

    public static class DataBean {
        public List<CategoryModel> cat_list;
    }
}
