/*
 * Its list reuses DistribGoodsListModel's item class, so goods rows here have the same fields, and
 * page carries the paging data.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

/**
 * 我的分销店：店名、标语、图标、背景和上架的商品
 */
public class DistribShopModel {
    public DataBean data;

    public static class DataBean {
        public String shop_name;
        public String shop_title;
        public String shop_logo;
        public String shop_background;
        public PageModel page;
        public List<DistribGoodsListModel.DataBean.DistribGoodsItemModel> list;
    }
}
