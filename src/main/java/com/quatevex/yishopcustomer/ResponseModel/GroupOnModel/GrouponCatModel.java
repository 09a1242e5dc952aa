/*
 * Holds one category's id and name as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupOnModel;

/**
 * 拼团分类
 */
public class GrouponCatModel {
    public String cat_id;
    public String cat_name;
}
