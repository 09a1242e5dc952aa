/*
 * Models the bargain detail response: code, message and a DataBean with prices, bargain totals,
 * share texts, the SKU and groups of suggested goods. The SKU nests its activity, which nests
 * params with bargain info and the helper list, plus user info. Helper entries reuse
 * HelpBargainBean, the only Parcelable type referenced here.
 */
package com.quatevex.yishopcustomer.ResponseModel.PlatBargain;

import java.util.List;

public class PlatBargainInfoModel {


    /**
     * code : 200
     * message :
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * original_price : 50.00
         * is_cut_bottom_buy : false
         * cur_time : 1551157610
         * bonus_amount : 0.00
         * is_frist_bargain : true
         * diff_bargain_amount : 0.00
         * total_bargain_amount : 0.00
         * bar_id : 2019021810285253
         * help_bargain_title : 下单好友帮砍，即可支付尾款
         * help_bargain_desc : 1.获得频道展位季，即可受邀参加
         * bargain_detail_bg_color : #f87709
         * bar_amount : 50
         */

        public String original_price;
        public boolean is_cut_bottom_buy;
        /**
         * cur_time is a long like end_time in BargainInfoBean, so the two compare directly without
         * parsing.
         */
        public long cur_time;
        public String bonus_amount;
        public boolean is_frist_bargain;
        public String diff_bargain_amount;
        public String total_bargain_amount;
        public String shop_name;
        public String share_image;
        public String bar_id;
        public String help_bargain_title;
        public String help_bargain_desc;
        public String bargain_detail_bg_color;
        /**
         * bar_amount is a string, 50 in the sample, lacking the decimal formatting of
         * original_price 50.00.
         */
        public String bar_amount;
        public SkuBean sku;
        /**
         * Nested list: each inner list is one group of GuessGoodsBean entries; guard both levels
         * against null and empty.
         */
        public List<List<GuessGoodsBean>> guess_goods_list;

        /**
         * The SKU under bargain, with its name, image, price and activity.
         */
        public static class SkuBean {
            /**
             * sku_name : 一级属性:绿色 二级属性 23 三级属性 北京市-市辖区-西城区
             * sku_id : 570863,570862,595857
             * bargain_rule : ["规则1"]
             */

            public String sku_name;
            public ActivityBean activity;
            public String sku_image;
            public String original_price;

            /**
             * Activity settings: formatted prices, floor price, plat_act_id, params, user info and
             * rule texts.
             */
            public static class ActivityBean {
                /**
                 * original_price_format : 50.00
                 * act_price_format : 0.00
                 * floor_price : 0
                 * is_to_act_price : false
                 * original_price_label : 原价
                 * plat_act_id : 2019021810285251
                 * bargain_rule : ["发起砍价后1小时内仅可以砍价一次，每次只能邀请一个朋友帮砍，剩余时间阻止帮砍，您也可以帮其他好友砍。支付尾款后，订单将自动确认并跳转至“我的订单”支付成功后请尽快兑换优惠券或修改个人资料","砍价商品的活动划线价可能设置为砍价上限，若多名用户持续砍价，您的好友可能会超出您的砍价商品的活动划线价，为朋友点个赞吧！","好友砍的越多，邀请的人越多，付款的价格也就越低成交概率大","以“商铺等、尾款”的下单方式成交的砍价商品不支持七天无理由退货","本活动最终解释权归平台所有"]
                 */

                public String original_price_format;
                public String act_price_format;
                public String floor_price;
                public boolean is_to_act_price;
                public String original_price_label;
                public String plat_act_id;
                /**
                 * Holds bargain_info and the helper list; null unless assigned.
                 */
                public ParamsBean params;
                public UserInfoBean user_info;
                /**
                 * Rule strings in list order; the sample holds five.
                 */
                public List<String> bargain_rule;

                public static class ParamsBean {
                    /**
                     * bargain_info : {"end_time":1550998267,"bargain_num":3,"original_price":"50.00","floor_price":"0.00"}
                     */


                    public BargainInfoBean bargain_info;
                    /**
                     * Helpers who cut the price, reusing HelpBargainBean so entries can be put
                     * into a Parcel.
                     */
                    public List<HelpBargainBean> help_bargain_list;

                    public static class BargainInfoBean {
                        /**
                         * end_time : 1550998267
                         * bargain_num : 3
                         * original_price : 50.00
                         * floor_price : 0.00
                         */

                        public long end_time;
                        /**
                         * bargain_num is text, 3 in the sample, so counting needs integer parsing
                         * first.
                         */
                        public String bargain_num;
                        public String original_price;
                        public String floor_price;

                    }

                }

                /**
                 * User id, name and head image, all strings.
                 */
                public static class UserInfoBean {
                    /**
                     * user_id : 630
                     * user_name : 630
                     */

                    public String user_id;
                    public String user_name;
                    public String headimg;
                }
            }
        }

        /**
         * One suggested goods item with price strings; the sample shows goods_price 0.01 above a
         * market_price of 0.00.
         */
        public static class GuessGoodsBean {
            /**
             * goods_id : 32902
             * goods_name : 四川黄瓜（可切api测试）
             * goods_price : 0.01
             * market_price : 0.00
             */

            public String goods_id;
            public String goods_name;
            public String goods_price;
            public String market_price;
            public String goods_image;
        }
    }
}
