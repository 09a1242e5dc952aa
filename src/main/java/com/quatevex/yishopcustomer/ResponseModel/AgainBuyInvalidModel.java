/*
 * Response holder with a code, a message and untyped data, plus a title, SKU text and a list of
 * invalid goods entries. Each entry gives goods, shop, image, name, number and SKU fields.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

public class AgainBuyInvalidModel {

    public int code;
    public String message;
    public Object data;
    public String title;
    /**
     * sku_list and sku_ids are kept as raw Strings, not parsed into lists.
     */
    public String sku_list;
    public String sku_ids;
    public List<InvalidListBean> invalid_list;

    public static class InvalidListBean {

        public String goods_id;
        public String shop_id;
        public String goods_image;
        public String goods_name;
        public String order_goods_number;
        public String goods_number;
        public String sku_id;
        public String sku_name;
        public int order_type;
    }
}
