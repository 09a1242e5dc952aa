/*
 * Groups one page of a goods list: paging data, filter options, the goods themselves and a keyword
 * string.
 */
package com.quatevex.yishopcustomer.ResponseModel.GoodsList;

import com.quatevex.yishopcustomer.ResponseModel.FilterModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {

    public PageModel page;
    public FilterModel filter;
    /**
     * These are ResponseModel.GoodsModel items, not the Goods-package class that the GoodsDesc
     * model extends.
     */
    public List<GoodsModel> list;
    public String keyword;


}
