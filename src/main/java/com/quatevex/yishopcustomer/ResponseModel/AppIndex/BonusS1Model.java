/*
 * Coupons offered in a home page block, each with its claim state, its amounts as strings and the
 * shop it belongs to.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class BonusS1Model{


    public String style_bgcolor;
    public String style_bouns_roll = "0";//不轮播
    public List<BonusS1> bonus_1;

    public static class BonusS1{
        public int status;  //0是不可以领取  1是可以领取
        /**
         * Held as a string code, while status above is an int.
         */
        public String bonus_status;  // 1是没有领取 2是已领取 3已过期
        public String bonus_name;
        public String min_goods_amount;
        public String bonus_amount;
        public int bonus_id;
        public String search_url;
        public int shop_id;
    }
}
