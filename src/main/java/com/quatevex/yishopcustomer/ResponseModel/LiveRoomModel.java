/*
 * Describes one live room as a nested object tree: a code and message wrap data that groups the
 * live session, its shop, the viewing user, the shop owner, a recommendation list and a goods
 * list. The beans are public fields with no logic, so readers walk the tree directly, and any
 * reference field left unassigned is null by Java default. The same key often has different Java
 * types in different beans; shop_id, for example, is an int in LiveBean and UserBean but a String
 * in ShopInfoBean, ShopMasterBean and LiveRecommend. Only GoodsListBean implements Serializable.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import com.quatevex.yishopcustomer.ViewModel.WebCastListModel;

import java.io.Serializable;
import java.util.List;

public class LiveRoomModel {

    public int code;
    public String message;
    public DataBean data;

    /**
     * Room payload: live, shop_info, user and shop_master are separate objects, while pullsteam
     * and room_id are plain strings next to the int is_collect.
     */
    public static class DataBean {

        public LiveBean live;
        public ShopInfoBean shop_info;
        public UserBean user;
        /**
         * shop_master uses ShopMasterBean rather than UserBean, even though both declare the same
         * keys.
         */
        public ShopMasterBean shop_master;
        public String pullsteam;
        /**
         * Stored as an int, not a boolean, so tests compare numbers.
         */
        public int is_collect;
        public String room_id;
        /**
         * Recommended rooms use the top-level LiveRecommend type, whose fields are strings, not
         * the int-typed LiveBean.
         */
        public List<LiveRecommend> recommend_list;
        /**
         * Goods entries use GoodsListBean, the only serializable bean here.
         */
        public List<GoodsListBean> goods_list;

        /**
         * Session record: ids, times, flags and sort are ints, while texts, online_number and
         * status are strings.
         */
        public static class LiveBean {
            public int id;
            public String live_name;
            public String live_img;
            public String share_img;
            /**
             * start_time and end_time are int here but strings in LiveRecommend; arithmetic that
             * can exceed the int range must widen to long first.
             */
            public int start_time;
            public int end_time;
            public int shop_id;
            public int cat_id;
            public String description;
            public String keywords;
            /**
             * online_number is a String even though it reads as a count, so numeric use needs
             * parsing.
             */
            public String online_number;
            public int is_recommend;
            public String region_code;
            public String address;
            /**
             * status is a String, unlike the int flags around it, so compare it as text.
             */
            public String status;
            public int sort;
            /**
             * is_delete and is_recommend are int here but strings in LiveRecommend.
             */
            public int is_delete;
            public int act_id;
        }

        /**
         * Shop profile where every field is a String except button_url, so scores, coordinates and
         * flags all need parsing before numeric use.
         */
        public static class ShopInfoBean {
            public String shop_id;
            public String user_id;
            public String shop_name;
            public String shop_image;
            public String shop_logo;
            public String shop_status;
            public String store_number;
            public String comment_number;
            public String collected_number;
            public String service_score;
            public String desc_score;
            public String logistics_score;
            public String send_score;
            public String shop_sort;
            public String address;
            public String shop_lng;
            public String shop_lat;
            public String store_allow_number;
            public String credit;
            public String goods_status;
            public String collect_allow_number;
            public String comment_allow_number;
            public String is_supply;
            public String show_content;
            public String simply_introduce;
            public String detail_introduce;
            public String nickname;
            public String service_hours;
            public String add_time;
            public String shop_sign;
            public String login_status;
            public String pass_time;
            public String end_time;
            public String duration;
            public String open_time;
            public String close_info;
            public String shop_type;
            public String take_rate;
            public String insure_fee;
            public String clearing_cycle;
            public String control_price;
            public String unit;
            public String system_fee;
            public String show_price;
            public String start_price;
            public String show_credit;
            public String shop_keywords;
            public String shop_description;
            public String service_tel;
            public String qrcode_take_rate;
            public String fail_info;
            public String shop_poster;
            public String shop_sn;
            public String show_in_street;
            public String opening_hour;
            public String region_code;
            public String site_id;
            public String button_content;
            /**
             * Typed Object, so the value can be any shape; check its runtime type before casting.
             */
            public Object button_url;
            public String shop_sign_m;
            public String cat_id;
            public String goods_is_show;
            public String shop_audit;
        }

        /**
         * Viewing user: mixes int ids, times and flags with strings, and user_id is a String while
         * shop_id and store_id are int.
         */
        public static class UserBean {
            public int address_id;
            public int visit_count;
            public String user_name;
            public String email;
            public String mobile;
            public String nickname;
            public String weixin_key;
            public String qq_key;
            public String weibo_key;
            public int reg_time;
            public int last_time;
            public String last_ip;
            public int type;
            public int status;
            public String user_id;
            public String password;
            public String surplus_password;
            public String password_reset_token;
            public int role_id;
            public String pay_point;
            public String user_remark;
            public int sex;
            public int birthday;
            public String user_money;
            public int parent_id;
            public int rank_id;
            public int rank_point;
            public String frozen_money;
            public String headimg;
            public String invite_code;
            public String invitation_code;
            public String department;
            public int rank_start_time;
            public int rank_end_time;
            public String auth_key;
            public int is_seller;
            public String auth_codes;
            public String nature;
            public String detail_address;
            public String company_name;
            public String industry;
            /**
             * Object-typed like button_url, so cast only after checking its type; mobile_province
             * beside it is a String.
             */
            public Object mobile_city;
            public String mobile_province;
            public String company_region_code;
            public String company_tel;
            public int store_id;
            public String reg_ip;
            public int comment_status;
            public int is_recommend;
            public int mobile_validated;
            public String referral_mobile;
            public String purpose_type;
            public String reg_from;
            public String salt;
            public int is_real;
            public String address_now;
            public int shop_id;
            public String contact_name;
            public String company_address;
            public String mobile_supplier;
            public String employees;
            public String user_money_limit;
            public int shopping_status;
            public int email_validated;
        }

        /**
         * Declares the same keys as UserBean, but nearly every field is a String; only parent_id
         * and is_recommend are int, so values can't be copied across without conversion.
         */
        public static class ShopMasterBean {
            public String user_id;
            public String address_id;
            public String visit_count;
            public String user_name;
            public String email;
            public String mobile;
            public String nickname;
            public String weixin_key;
            public String qq_key;
            public String weibo_key;
            public String reg_time;
            public String last_time;
            public String last_ip;
            public String type;
            public String status;
            public String password;
            public String surplus_password;
            public String password_reset_token;
            public String role_id;
            public String pay_point;
            public String user_remark;
            public String sex;
            public String birthday;
            public String user_money;
            public int parent_id;
            public String rank_id;
            public String rank_point;
            public String frozen_money;
            public String headimg;
            public String invite_code;
            public String invitation_code;
            public String department;
            public String rank_start_time;
            public String rank_end_time;
            public String auth_key;
            public String is_seller;
            public String auth_codes;
            public String nature;
            public String detail_address;
            public String company_name;
            public String industry;
            /**
             * mobile_city is a String here but Object in UserBean.
             */
            public String mobile_city;
            public String mobile_province;
            public String company_region_code;
            public String company_tel;
            public String store_id;
            public String reg_ip;
            public String comment_status;
            public int is_recommend;
            public String mobile_validated;
            public String referral_mobile;
            public String purpose_type;
            public String reg_from;
            public String salt;
            public String is_real;
            public String address_now;
            public String shop_id;
            public String contact_name;
            public String company_address;
            public String mobile_supplier;
            public String employees;
            public String user_money_limit;
            public String shopping_status;
            public String email_validated;
        }
    }

    /**
     * Recommended room entry: like LiveBean, but every field except region_name is a String, and
     * it adds view_number, shop_name and shop_image.
     */
    public static class LiveRecommend {
        public String id;
        public String live_name;
        public String live_img;
        public String share_img;
        public String start_time;
        public String end_time;
        public String shop_id;
        public String cat_id;
        public String description;
        public String keywords;
        public String online_number;
        public String is_recommend;
        public String view_number;
        public String region_code;
        public String address;
        public String status;
        public String sort;
        public String is_delete;
        public String act_id;
        public String shop_name;
        public String shop_image;
        /**
         * Reuses the region type nested in WebCastListModel, so changing that class changes this
         * field's shape too.
         */
        public WebCastListModel.DataBean.ListBean.RegionBean region_name;
    }

    /**
     * Implements Serializable so it can go through Java serialization; its fields are all Strings,
     * and adding a non-serializable field would make writing it fail.
     */
    public static class GoodsListBean implements Serializable {
        public String goods_id;
        public String goods_name;
        public String goods_image;
        public String goods_price;
        /**
         * act_price and act_stock are strings beside goods_price, so price or stock math needs
         * parsing first.
         */
        public String act_price;
        public String act_stock;
    }
}
