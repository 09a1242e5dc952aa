/*
 * Wraps a mall name and a list of goods entries under data.
 */
package com.quatevex.yishopcustomer.ResponseModel.GiftCard;

import java.util.List;

/**
 * 提货券可提的商品
 */
public class GiftCardPickUpListModel {
    public DataBean data;

    public static class DataBean {
        public String mall_name;
        public List<ListBean> list;

        /**
         * Each entry gives a SKU id, an image, a name and a preformatted price string.
         */
        public static class ListBean {
            public String sku_id;
            public String goods_image;
            public String goods_name;
            public String goods_price_format;
        }
    }
}
