/*
 * Response holder for cart selection totals. data gives the selected count and amount as Strings,
 * submit_enable as int, shops as ShopListModel entries, a String-to-String amount map, per-shop
 * delivery flags and a list of ids. shop_id sits at the top level beside code and message.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import com.quatevex.yishopcustomer.ResponseModel.CartIndex.ShopListModel;

import java.util.List;
import java.util.Map;

public class CartSelectModel {

    public int code;
    public String message;
    public int shop_id;
    public DataBean data;

    public static class DataBean {

        public String select_goods_number;
        public String select_goods_amount;
        public String select_goods_amount_format;
        public int submit_enable;
        public List<ShopListModel> shop_list;
        public Map<String, String> select_shop_amount;
        public List<ShopDeliveryEnableBean> shop_delivery_enable;
        /**
         * goods_amount and goods_price are double, while select_goods_amount is text and has a
         * separate formatted form.
         */
        public double goods_amount;
        public int goods_number;
        public double goods_price;
        public int count;
        public List<String> show_start_price_ids;


        public static class ShopDeliveryEnableBean {

            public int shop_id;
            public int enable;
        }
    }
}
