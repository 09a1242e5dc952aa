/*
 * Wraps one page of collection results: the item rows, PageModel paging data, a context object and
 * two counts kept as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Collection;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {
    public String goods_collect_count;
    public String shop_collect_count;
    public CollectionContextModel context;
    public List<CollectionItemModel> list;
    public PageModel page;

}
