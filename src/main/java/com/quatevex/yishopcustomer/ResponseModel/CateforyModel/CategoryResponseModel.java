/*
 * Reply of the category page; the nested DataModel holds the list of top-level category entries.
 */
package com.quatevex.yishopcustomer.ResponseModel.CateforyModel;

import java.util.List;

/**
 * 分类页的全部分类：一级分类各带它的下级
 */
public class CategoryResponseModel {
    public DataModel data;

    public static class DataModel {
        public List<CategoryListModel> category;
    }
}
