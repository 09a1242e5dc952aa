/*
 * Describes a shop street page: first- and second-level category lists, the selected category's
 * name and id, a style value, paging and the shops in list.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShopStreet;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopListItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {
    public List<ShopStreetCateOneItemModel> cls_list_1;
    public List<ShopStreetCateOneItemModel> cls_list;
    public List<ShopStreetCateTwoItemModel> cat_list;
    public String sel_cls_name;
    public String sel_cls_id;
    public String style;
    public PageModel page;
    public List<ShopListItemModel> list;
}
