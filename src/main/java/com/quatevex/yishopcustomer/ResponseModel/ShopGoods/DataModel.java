/*
 * Holds one page of a shop's goods: the shop's info, the paging state and the goods items in list.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShopGoods;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ShopInfoModel;

import java.util.List;

public class DataModel {
    public ShopInfoModel shop_info;
    public PageModel page;
    public List<ShopGoodsItemModel> list;
}
