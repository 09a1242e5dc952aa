/*
 * Models a paged list of bargain orders: code, message and a DataBean with PageModel paging and
 * BargainListBean entries holding ids, prices, status and progress.
 */
package com.quatevex.yishopcustomer.ResponseModel.PlatBargain;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class PlatBargainOrderModel {


    /**
     * code : 200
     * message :
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public PageModel page;
        public List<BargainListBean> list;

        public static class BargainListBean {
            public String bar_id;
            public String order_id;
            public String goods_id;
            public String goods_image;
            public String goods_name;
            public String original_price;
            public String ext_info;
            public String sku_id;
            public String status;
            public String cur_price;
            public String is_new_user;
            public String act_id;
            public String add_time;
            public String user_id;
            public String openid;
            public String plat_act_id;
            /**
             * percent is a boxed Float, so it stays null when unset and unboxing it then throws
             * NullPointerException.
             */
            public Float percent;
            /**
             * floor_price and cur_price are strings and need parsing before arithmetic.
             */
            public String floor_price;
        }
    }
}
