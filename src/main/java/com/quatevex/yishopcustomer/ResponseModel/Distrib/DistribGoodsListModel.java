/*
 * Paged reply of goods a distributor can sell, with filter data. Each item has an id, name, image,
 * price, sale flag and profit list.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ResponseModel.FilterModel;

import java.util.List;

public class DistribGoodsListModel {
    public DataBean data;

    public static class DataBean {
        public FilterModel filter;
        public List<DistribGoodsItemModel> list;
        public PageModel page;

        /**
         * DistribShopModel reuses this nested item class for its own goods list.
         */
        public static class DistribGoodsItemModel {
            public String is_sale;
            public List<String> profit;
            public String goods_id;
            public String goods_image;
            public String goods_name;
            public String goods_price;
        }
    }
}
