/*
 * Response holder for a return or exchange detail, filled from JSON into public fields with no
 * logic of its own. The top level has code, message and a DataBean. DataBean groups page context,
 * the goods line, the order, the shop, the user, the return record and its log entries. Many
 * numbers and amounts are typed as String, and several fields are Object so that any JSON value
 * type fits. Callers read the fields directly and must parse text values before doing arithmetic.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.ArrayList;
import java.util.List;

public class BackApplyExchangeDetailModel {

    public int code;
    public String message;
    public DataBean data;

    /**
     * Payload groups. The same id can appear in several beans with different Java types: order_id
     * is int in GoodsInfoBean and OrderInfoBean but String in BackInfoBean. Comparing across beans
     * therefore needs a conversion.
     */
    public static class DataBean {

        public ContextBean context;
        public GoodsInfoBean goods_info;
        public String default_user_portrait;
        public OrderInfoBean order_info;
        public ShopInfoBean shop_info;
        public UserInfoBean user_info;
        /**
         * A single String here, while back_info.address_info carries the address as separate
         * fields.
         */
        public String addr_info;
        public BackInfoBean back_info;
        public String service_name;
        public String nav_default;
        public String right_title;
        /**
         * Entries are kept in the order received, and each entry carries its own images list.
         */
        public List<BackLogsBean> back_logs;

        /**
         * Page context: cart goods count, the current user with rank, site config, current_time as
         * long, and site_id.
         */
        public static class ContextBean {

            public CartBean cart;
            public UserInfoBeanX user_info;
            public ConfigBean config;
            public long current_time;
            public int site_id;

            public static class CartBean {

                public int goods_count;
            }

            /**
             * This type is separate from DataBean.UserInfoBean. Only this one holds user_rank and
             * unread_msg_cnt, and its email is Object.
             */
            public static class UserInfoBeanX {

                public int user_id;
                public String user_name;
                public String mobile;
                public Object email;
                public int mobile_validated;
                public int email_validated;
                public String headimg;
                public String nickname;
                public int last_time;
                public String last_ip;
                public int shop_id;
                public int is_seller;
                public UserRankBean user_rank;
                public String last_region_code;
                public String unread_msg_cnt;

                /**
                 * min_points and max_points are Strings, so a range check on rank points has to
                 * parse them first.
                 */
                public static class UserRankBean {

                    public String rank_id;
                    public String type;
                    public String min_points;
                    public String max_points;
                    public String rank_name;
                    public String rank_img;
                    public String is_special;
                }
            }

            /**
             * Every setting is a String, including flag-like entries such as aliim_enable and
             * open_download_qrcode. Tests on them compare text, not booleans.
             */
            public static class ConfigBean {

                public String backend_logo;
                public String default_user_portrait;
                public String mall_logo;
                public String aliim_enable;
                public String aliim_customer_logo;
                public String aliim_main_customer;
                public String aliim_welcome_words;
                public String aliim_uid;
                public String aliim_secret_key;
                public String aliim_appkey;
                public String aliim_pwd;
                public String user_center_logo;
                public String site_name;
                public String mall_phone;
                public String mall_address;
                public String mall_wx_qrcode;
                public String mall_qq;
                public String mall_wangwang;
                public String favicon;
                public String site_powered_by;
                public String stats_code;
                public String site_copyright;
                public String site_icp;
                public String mall_email;
                public String open_download_qrcode;
                public String mall_service_right;
                public String mall_region_code;
                public String goods_price_format;
            }
        }

        /**
         * The goods line: ids, counts and flags are int, while goods_price and original_price are
         * Strings.
         */
        public static class GoodsInfoBean {

            public int goods_id;
            public int sku_id;
            public int order_id;
            public int record_id;
            public int parent_id;
            public int goods_status;
            public int stock_mode;
            public String goods_name;
            public String goods_image;
            public String goods_price;
            public String original_price;
            public int goods_type;
            public int goods_number;
            public int give_integral;
            public String spec_info;
            public int is_gift;
            /**
             * Object, so a null, a number or text all deserialize into it.
             */
            public Object goods_sn;
            public int act_type;
            public String ext_info;
        }

        /**
         * Order state is split over order_status, shipping_status and pay_status ints. Amounts
         * such as goods_amount, shipping_fee and order_amount are Strings, while integral and
         * give_integral are ints.
         */
        public static class OrderInfoBean {

            public int order_id;
            public int shop_id;
            public int site_id;
            public int user_id;
            public String order_sn;
            public int buyer_type;
            public int order_status;
            public int shipping_status;
            public int pay_status;
            public int order_type;
            public int buy_type;
            public String postscript;
            public int pay_id;
            public int pickup_id;
            public String pay_name;
            public String pay_code;
            public String consignee;
            public String region_code;
            public String region_name;
            public String address;
            /**
             * Coordinates are text and must be parsed before any numeric use.
             */
            public String address_lat;
            public String address_lng;
            public String best_time;
            public String tel;
            public String email;
            public String goods_amount;
            public String shipping_fee;
            public String money_paid;
            public String surplus;
            public int integral;
            public String integral_money;
            public String bonus;
            public String order_amount;
            /**
             * Times in this bean are int, while context.current_time is long.
             */
            public int add_time;
            public int pay_time;
            public int shipping_time;
            public int last_time;
            public String pay_sn;
            public int is_delete;
            public int delay_days;
            public String cash_more;
            public int is_cod;
            public int give_integral;
            public int evaluate_status;
            public int bonus_id;
            public int store_id;
            public int order_cancel;
            public int end_time;
            public String is_show;
        }

        /**
         * Shop, owner, real and address groups. address is a list, so a shop can carry several
         * AddressBean entries, each marking is_default as a String.
         */
        public static class ShopInfoBean {

            public String aliim_enable;
            public ShopBean shop;
            public UserBean user;
            public RealBean real;
            public List<AddressBean> address;

            /**
             * Every field is a String, including ids, the scores such as service_score, and the
             * shop_lng and shop_lat coordinates.
             */
            public static class ShopBean {

                public String shop_id;
                public String user_id;
                public String site_id;
                public String cat_id;
                public String shop_name;
                public String shop_logo;
                public String address;
                public String region_code;
                public String service_tel;
                public String add_time;
                public String end_time;
                public String duration;
                public String goods_status;
                public String shop_sign;
                public String shop_image;
                public String shop_poster;
                public String simply_introduce;
                public String detail_introduce;
                public String shop_type;
                public String service_score;
                public String desc_score;
                public String logistics_score;
                public String send_score;
                public String credit;
                public String shop_lng;
                public String shop_lat;
                public String is_supply;
                public String show_content;
                public String unit;
                public String button_content;
                public String show_price;
                public String start_price;
            }

            public static class UserBean {

                public String user_id;
                public String user_name;
                public String nickname;
                public String mobile;
                public String email;
                public String headimg;
            }

            public static class RealBean {

                public String address;
                public String card_no;
            }

            public static class AddressBean {

                public String address_id;
                public String shop_id;
                public String region_code;
                public String address_detail;
                public String mobile;
                public String email;
                public String consignee;
                public String tel;
                public String is_default;
            }
        }

        /**
         * Top-level user record, distinct from context.user_info. Ids and flags are int, balances
         * such as user_money and frozen_money are Strings, and email, surplus_password, salt and
         * headimg are Object.
         */
        public static class UserInfoBean {

            public int user_id;
            public int address_id;
            public String user_name;
            public Object email;
            public String mobile;
            public int birthday;
            public String nickname;
            public String detail_address;
            public String frozen_money;
            public String user_money_limit;
            public String pay_point;
            public String user_money;
            public int is_seller;
            public int is_real;
            public int sex;
            public int status;
            public int reg_time;
            public int type;
            public Object surplus_password;
            public String password;
            public int mobile_validated;
            public Object salt;
            public int email_validated;
            public String address_now;
            public int rank_id;
            public int parent_id;
            public int rank_point;
            public String last_ip;
            public int last_time;
            public Object headimg;
            public int is_recommend;
            public int shop_id;
            public String weibo_key;
            public int store_id;
            public int comment_status;
        }

        /**
         * record_id is int here but String in BackInfoBean, so matching a log entry to the return
         * record needs a conversion.
         */
        public static class BackLogsBean {

            public int back_id;
            public int add_time;
            public String contents;
            public String headimg;
            public String title;
            public int record_id;
            public ArrayList<String> images;
        }

        public static class BackSchedulesBean {

            public String status;
            public int time;
            public String title;
        }

        /**
         * back_id, order_id and record_id are Strings, while goods_id, sku_id, shop_id, site_id
         * and user_id are ints. add_time is a String, last_time and send_time are int, and
         * disabled_time is long.
         */
        public static class BackInfoBean {

            public String add_time;
            public AddressInfoBean address_info;
            public String back_id;
            public String back_sn;
            public int back_status;
            public int back_type;
            public long disabled_time;
            public String exchange_desc;
            public String exchange_reason;
            public int goods_id;
            public int last_time;
            public String order_id;
            public String record_id;
            public String repair_desc;
            public String repair_reason;
            public Object seller_desc;
            /**
             * Three fixed seller image slots instead of a list, so at most three images fit.
             */
            public String seller_img1;
            public String seller_img2;
            public String seller_img3;
            public int send_time;
            public Object shipping_name;
            public int shop_id;
            public int site_id;
            public int sku_id;
            public int user_id;

            /**
             * The structured counterpart of DataBean.addr_info, with region_names kept as one
             * String.
             */
            public static class AddressInfoBean {

                public String address_detail;
                public String consignee;
                public String mobile;
                public String region_names;
            }
        }
    }

}
