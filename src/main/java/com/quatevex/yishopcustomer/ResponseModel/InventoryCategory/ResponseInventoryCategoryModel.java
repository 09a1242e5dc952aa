/*
 * Wraps this package's DataModel, the category list, under data.
 */
package com.quatevex.yishopcustomer.ResponseModel.InventoryCategory;

public class ResponseInventoryCategoryModel {
    public DataModel data;
}
