/*
 * Mirrors a full response: an int code and a message wrap DataBean, which names a shop and a type
 * and lists goods, each tagged with a category id and name.
 */
package com.quatevex.yishopcustomer.ResponseModel.Deposit;

import java.util.List;

public class DepositeCategoryModel {

    public int code;
    public String message;
    public DataBean data;


    public static class DataBean {

        public String shop_id;
        public String type;
        public List<ListBean> list;

        /**
         * One goods entry with its image and the category it belongs to.
         */
        public static class ListBean {

            public String goods_id;
            public String goods_name;
            public String goods_image;
            public String cat_id;
            public String cat_name;
        }
    }
}
