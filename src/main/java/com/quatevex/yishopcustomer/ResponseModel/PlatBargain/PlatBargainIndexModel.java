/*
 * Models the bargain channel index response: a code and message wrap a DataBean carrying context,
 * paging, goods cards, bargain entries, slides and display texts, colours, styles and margins. The
 * nested classes hold public fields only, so callers convert numeric-looking strings such as
 * prices and margins themselves.
 */
package com.quatevex.yishopcustomer.ResponseModel.PlatBargain;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class PlatBargainIndexModel {


    /**
     * code : 200
     * message :
     */

    public int code;
    public String message;
    /**
     * Nested payload; stays null unless assigned, so check it before reading its lists.
     */
    public DataBean data;

    /**
     * Payload of the index: context and page, three lists, and strings that set titles, colours
     * and layout.
     */
    public static class DataBean {
        /**
         * page : {"total":1,"page_size":20,"page_index":1}
         * bargain_index_title : 砍价频道
         * bargain_index_name : 砍价频道
         * help_bargain_title : 下单好友帮砍，即可支付尾款
         * help_bargain_desc : 1.获得频道展位季，即可受邀参加
         * not_bargain_bg_color : #f25253
         * yes_bargain_bg_color : #ff6803
         * bargain_detail_bg_color : #f87709
         * bargain_list_style : 1
         * bargain_goods_margin : 12
         * bargain_goods_style1 : 1
         * bargain_goods_style2 : 5
         * bargain_page_margin : 12
         */
        public ContextModel context;
        public PageModel page;
        /**
         * Goods cards; prices are decimal strings, e.g. act_price 84.50 is half of original_price
         * 169.00 in the sample.
         */
        public List<BargainGoodsBean> list;
        /**
         * Bargain entries, each keyed by bar_id with its own status.
         */
        public List<BarListBean> bar_list;
        public List<SlideListBean> slide_list;
        public String bargain_index_title;
        public String bargain_index_name;
        public String help_bargain_title;
        public String help_bargain_desc;
        /**
         * Colours are kept as hex strings such as #f25253 and must be parsed into colour values.
         */
        public String not_bargain_bg_color;
        public String yes_bargain_bg_color;
        public String bargain_detail_bg_color;
        /**
         * Style and margin values are strings even when numeric; a margin of 12 arrives as the
         * text 12 and needs parsing.
         */
        public String bargain_list_style;
        public String bargain_goods_margin;
        public String bargain_goods_style1;
        public String bargain_goods_style2;
        public String bargain_page_margin;

        public static class BargainGoodsBean {
            /**
             * goods_id : 18866
             * sku_id :
             * act_price : 84.50
             * original_price : 169.00
             * goods_name : 【婴儿乳套装】贝亲标准口径宽口径护乳器 保护乳头奶头保护罩
             * is_part :
             * prop_open : true
             * sku_open : false
             * multi_store_open_enable : 0
             * bargain_num : 0
             * act_info : {"start_time":1494131563}
             */

            public String goods_id;
            public String sku_id;
            public String act_price;
            public String original_price;
            public String goods_name;
            public String goods_image;
            public String is_part;
            public boolean prop_open;
            public boolean sku_open;
            /**
             * Declared int here, while BarListBean declares a field of the same name as boolean.
             */
            public int multi_store_open_enable;
            public String bargain_num;
            public String shop_name;
            /**
             * Holds only start_time as a long; null unless assigned.
             */
            public ActInfoBean act_info;

            public String sku_image;
            public String original_price_label;
            public String goods_price_format;

            public static class ActInfoBean {
                /**
                 * start_time : 1494131563
                 */

                public long start_time;

            }
        }

        /**
         * One bargain entry for a goods SKU, keyed by bar_id; prop_vids and sku_id are
         * comma-separated id lists in the samples.
         */
        public static class BarListBean {
            /**
             * bar_id : 2019021810285253
             * goods_id : 32902
             * goods_name : 四川黄瓜（可切api测试）
             * sku_id :
             * prop_vids : 570862,570863,595857
             * original_price : 50.00
             * status : 0
             * multi_store_open_enable : false
             * final_end_time : 0
             * total_bargain_amount : 0
             */

            public String bar_id;
            public String goods_id;
            public String goods_name;
            public String sku_id;
            public String prop_vids;
            public String goods_image;
            public String original_price;
            public String status;
            public boolean multi_store_open_enable;
            public long final_end_time;
            public String total_bargain_amount;
        }

        public static class SlideListBean {
            /**
             * link :
             */

            public String image;
            public String link;
        }
    }
}
