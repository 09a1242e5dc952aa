/*
 * Holds one page of shop collection results, pairing ShopCollectionItemModel rows with PageModel
 * paging data and two counts kept as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.CollectionShop;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModelShop {

    public String shop_collect_count;
    public String collect_count;
    public PageModel page;
    public List<ShopCollectionItemModel> list;
}
