/*
 * Goods-list payload combining a FilterModel, paging, a list of VirtualGoodsModel entries and one
 * ShopModel, with no logic.
 */
package com.quatevex.yishopcustomer.ResponseModel.Virtual;

import com.quatevex.yishopcustomer.ResponseModel.FilterModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class VirtualGoodsListDataModel {

    public FilterModel filter;
    public PageModel page;
    public List<VirtualGoodsModel> list;
    public ShopModel shop;

}
