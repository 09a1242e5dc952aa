/*
 * Plain data holder nested four levels deep. The top object holds a code, a message and a
 * DataBean. DataBean holds an ActInfoBean, which lists ActItemBean entries, and each of those
 * lists GoodsInfoBean entries. There are no methods.
 */
package com.quatevex.yishopcustomer.ResponseModel.FixedPrice;

import java.util.List;

public class DetailModel {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        /**
         * act_type is an int here but a String inside ActInfoBean.
         */
        public int act_type;
        public ActInfoBean act_info;
    }

    public static class ActInfoBean {

        public String act_id;
        public String act_type;
        public String act_name;
        public String act_desc;
        public String act_img;
        public String start_time;
        public String end_time;
        public String act_price;
        public List<String> act_imgs;
        public List<ActItemBean> act_item;
    }

    public static class ActItemBean {

        public String name;
        public String number;
        public String act_desc;
        public int level;
        public List<String> goods_id;
        public List<GoodsInfoBean> goods_info;
    }

    public static class GoodsInfoBean {
        /**
         * isChecked starts false on every new GoodsInfoBean, and it is the only field in this file
         * given an initial value.
         */
        public boolean isChecked = false;

        public String goods_id;
        public String name;
        public String goods_name;
        public String goods_number;
        public String sku_id;
        public int level;
        public String goods_image;
    }
}
