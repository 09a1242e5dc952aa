/*
 * One page of nearby shops: the paging state and the shop items on it.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class NearShopDataModel{

    public NearShopPageModel page;
    public List<ShopListItemModel> list;
}
