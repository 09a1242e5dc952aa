/*
 * Wraps a half-price page reply: code and message around a DataBean that carries the activity,
 * ordering and paging values, goods count and amount totals, share texts, context and the goods
 * list.
 */
package com.quatevex.yishopcustomer.ResponseModel.HalfPrice;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class HalfPriceModel {

    public int code;
    public String message;
    public DataBean data;


    /**
     * act_type is held both here and in ActivityModel; both are ints, and nothing here keeps the
     * two equal.
     */
    public static class DataBean {

        public ActivityModel activity;
        public int act_type;
        public String act_id;
        public int order;
        public int go;
        public int scroll;
        public int sort;
        /**
         * total_goods_num is an int but total_goods_amount is a String, so the amount needs
         * parsing before any sum.
         */
        public int total_goods_num;
        public String total_goods_amount;
        /**
         * multi_store_id is an int, while the related multistore_tag is a String.
         */
        public int multi_store_id;
        public PageModel page;
        public ShareBean share;
        public ContextModel context;
        public List<GoodsModel> list;
        public String multistore_tag;


    }

    /**
     * ShareBean is nested in HalfPriceModel, not in DataBean, and is reached through
     * DataBean.share.
     */
    public static class ShareBean {
        /**
         * seo_second_half_price_title : 第二件半价
         * seo_second_half_price_discription : 第二件半价
         * seo_second_half_price_image : /data/mobile/seo/second_half_price_image.jpg
         */

        public String seo_second_half_price_title;
        public String seo_second_half_price_discription;
        public String seo_second_half_price_image;

    }
}
