/*
 * Models a member card page: DataBean joins shop info, the shop's card definition, the user's own
 * card, bonus offers and context. PayInfoModel reuses UserCardInfoBean for its card_info, so a
 * field change here changes both. Flag fields such as is_expired or is_enable are ints, while
 * money and discount values are Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.MemberCard;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ShopModel;

import java.util.List;

public class MemberCardInfoModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String nav_default;
        /**
         * bonus_count is a String kept apart from bonus_list, so it need not match the list's
         * size.
         */
        public String bonus_count;
        public ShopModel shop_info;
        public ShopCardInfoBean shop_card_info;
        public ContextModel context;
        public List<BonusModel> bonus_list;

        public UserCardInfoBean user_card_info;
        public int show_delete;
        public static class UserCardInfoBean {

            /**
             * Ids, flags and add_time are ints, while start_time, end_time, end_time_temp and
             * delete_time are Strings.
             */
            public int user_card_id;
            public String card_no;
            public String start_time;
            public String end_time;
            public int shop_id;
            public int rank_id;
            public int is_expired;
            public int add_time;
            public int is_delete;
            public String delete_time;
            public String pay_order_sn;
            public String pay_sn;
            public int is_payed;
            public int user_id;
            public int is_back;
            public int is_enable;
            public int is_default;
            public String end_time_temp;
            public int points_log_id;
        }

        /**
         * Gives the shop-side card rules: background color or image, time limit, price bounds, and
         * an int flag for each perk.
         */
        public static class ShopCardInfoBean {

            public int act_id;
            public String rank_name;
            public int shop_id;
            public int rank_id;
            public int card_type;
            public String background_color;
            public String background_image;
            public String time_limit_type;
            public String notice;
            public String discount;
            public String min_price;
            public String max_price;
            public String start_time;
            public String end_time;
            public String add_time;
            public String delete_time;
            public String update_time;
            public int is_discount;
            public int is_special;
            public int is_give_gift;
            public int is_give_points;
            public int is_give_bonus;
            public int is_free_shipping;
            public int is_delete;
            public int is_enable;
            public int is_renewals;
            public int valid_days;
            public int points;
        }

        /**
         * Counts (count, count_passed, count_used) and amounts are Strings here, so comparing them
         * as numbers needs parsing.
         */
        public static class BonusModel {

            public int bonus_id;
            public String use_range;
            public String search_url;
            public String bonus_name;
            public String bonus_amount;
            public String min_goods_amount;
            public String count;
            public String count_passed;
            public String count_used;
        }
    }


}
