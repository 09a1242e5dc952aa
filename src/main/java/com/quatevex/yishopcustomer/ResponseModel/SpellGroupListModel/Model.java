/*
 * One page of the user's group buys, with PageModel paging and ListModel rows.
 */
package com.quatevex.yishopcustomer.ResponseModel.SpellGroupListModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

/**
 * 我的拼团
 */
public class Model {
    public DataModel data;

    public static class DataModel {
        public PageModel page;
        public List<ListModel> list;
    }
}
