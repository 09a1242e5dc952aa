/*
 * Holds the category list as CategoryModel entries.
 */
package com.quatevex.yishopcustomer.ResponseModel.InventoryCategory;

import com.quatevex.yishopcustomer.ResponseModel.CategoryModel;

import java.util.List;

public class DataModel {
    public List<CategoryModel> cat_list;
}
