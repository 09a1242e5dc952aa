/*
 * Payload pairing a list of VirtualShopItemModel entries with a PageModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.Virtual;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {

    public List<VirtualShopItemModel> list;
    public PageModel page;
}
