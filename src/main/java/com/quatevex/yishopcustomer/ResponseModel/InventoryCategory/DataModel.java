package com.quatevex.yishopcustomer.ResponseModel.InventoryCategory;

public class DataModel {
    public String cat_list;
}
