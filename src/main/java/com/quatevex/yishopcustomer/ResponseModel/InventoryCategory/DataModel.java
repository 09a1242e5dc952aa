package com.quatevex.yishopcustomer.ResponseModel.InventoryCategory;

public class DataModel {
    public java.util.List<com.quatevex.yishopcustomer.ResponseModel.CategoryModel> cat_list;
}
