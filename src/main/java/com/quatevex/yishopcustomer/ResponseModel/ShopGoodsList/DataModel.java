/*
 * Carries everything a shop's goods list screen reads at once: the shop, paging, the current
 * category, filter and sort settings, activities, messages and the goods themselves. Its
 * ShopInfoModel is the one from the Goods package, not the one from the Shop package used by the
 * ShopGoods model, so the two are different types.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShopGoodsList;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopListItemModel;
import com.quatevex.yishopcustomer.ResponseModel.CategoryModel;
import com.quatevex.yishopcustomer.ResponseModel.FilterModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ResponseModel.ParamsModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DataModel {
    public ShopInfoModel shop_info;
    public PageModel page;
    public String cat_id;
    public String display;
    public String cat_name;
    public List<ShopListItemModel.ShopActivityModel> shop_activity;
    public String is_collect;
    /**
     * Stays false when unset, while the String flags around it stay null.
     */
    public boolean is_freebuy_enable;
    public ParamsModel params;
    public int act_type;
    public ArrayList<String> msg_list;
    public String show_sale_number;
    public String goods_list_show_mode;
    public FilterModel filter;
    public String sort;
    public String order;
    public List<GoodsModel> list;
    public List<CategoryModel> category;
    /**
     * LinkedHashMap keeps insertion order, so categories iterate in the order they were put in.
     */
    public LinkedHashMap<String, CategoryModel> cat_list;
    public String m_shop_list_style;
    public int m_search_mode;

}
