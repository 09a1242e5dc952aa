/*
 * Models a card payment page: DataBean holds the renewals value, the card definition in ModelBean,
 * context, the user's card reused from MemberCardInfoModel, and pay items in a map keyed by
 * String. ModelBean sits beside DataBean in the outer class and carries its pricing options as
 * PricingDataBean rows.
 */
package com.quatevex.yishopcustomer.ResponseModel.MemberCard;

import com.quatevex.yishopcustomer.ResponseModel.Checkout.PayItemModel;
import com.quatevex.yishopcustomer.ResponseModel.ContextModel;

import java.util.HashMap;
import java.util.List;

public class PayInfoModel {

    public int code;
    public String message;
    public DataBean data;


    public static class DataBean {
        public int renewals;

        public ModelBean model;
        public ContextModel context;
        public MemberCardInfoModel.DataBean.UserCardInfoBean card_info;
        /**
         * pay_list is a HashMap, so the order in which pay items are iterated is not fixed.
         */
        public HashMap<String,PayItemModel> pay_list;

        public String nav_default;//余额不足时，返回此字段。balance_recharge 跳到充值页面 代表余额不足


    }

    public static class ModelBean {

        /**
         * Rank fields and most flags are ints, while valid_days is a String that sits beside the
         * int time_limit_type.
         */
        public int rank_id;
        public int rank_level;
        public String rank_name;
        public int card_type;
        public int shop_id;
        public String min_amount;
        public int min_times;
        public String expired_level;
        public String discount;
        public int points;

        public String min_price;
        public String max_price;
        public String start_time;
        public String end_time;


        public String bonus_data;//赠送红包 不为""  代表 赠送
        public int background_type;
        public String background_color;
        public String background_image;
        public String valid_days;//可用时长
        public int time_limit_type  ;//期限类型
        public String notice;//权益声明

        public int is_discount      ;//是否有折扣
        public int is_special       ;
        public int is_give_gift     ;//赠送礼物 不为1代表赠送随机礼物   不为"" 代表赠送这个礼品
        public int is_give_points   ;//不为0代表赠送积分
        public int is_free_shipping ;//是否包邮
        public int is_give_bonus ;//不为0代表赠送红包
        public int  is_enable        ;
        public int is_renewals;
        public int  act_id           ;//卡id
        public int is_delete        ;
        public String delete_time  ;
        public int add_time         ;
        public String update_time  ;

        /**
         * pricing_data holds the term options, and each row's checked flag starts false.
         */
        public List<PricingDataBean> pricing_data;

        public static class PricingDataBean {
            /**
             * name : 期限名称1
             * price : 123.00
             * days : 30
             * checked : false
             */

            public String name;
            public String price;
            public String days;
            /**
             * The explicit false matches Java's default, so a new PricingDataBean stays unchecked
             * until something sets it.
             */
            public boolean checked = false;
        }
    }
}
