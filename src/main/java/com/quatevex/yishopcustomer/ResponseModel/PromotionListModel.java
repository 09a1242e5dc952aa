/*
 * Lists the promotions together with the number bought under each. Each ActInfo gives a price
 * range, either as preformatted strings or as raw doubles for the minimum and maximum across all
 * goods. It also lists the goods taking part, each with its spec and property lists.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;

import java.util.List;

public class PromotionListModel {
    public DataBean data;

    public static class DataBean {
        public List<PromotionList> list;
    }

    public static class PromotionList {
        public ActInfo act_info;
        /**
         * The count bought under this promotion, kept apart from act_info.
         */
        public int buy_number;
    }

    public static class ActInfo {
        public List<GoodsInfoBean> goods_info;
        public String act_id;
        public String act_name;
        public String price_mode;
        public String act_price_format;
        public String act_price_min_format;
        public String act_price_max_format;
        /**
         * min_all_goods and max_all_goods are doubles; the _format fields beside them hold their
         * display strings.
         */
        public double min_all_goods;
        public double max_all_goods;
        public String min_all_goods_format;
        public String max_all_goods_format;
        public String discount_show;
        public String min_goods_diff_format;
        public String max_goods_diff_format;

        /**
         * One goods or SKU taking part in the activity, with the props and specs used to pick it.
         */
        public static class GoodsInfoBean {
            public String sku_id;
            public String goods_id;
            public String goods_number;
            public String goods_image;
            public String specValue;
            public String goods_name;
            public List<PropModel> prop_list;
            public List<SpecificationModel> spec_list;
        }
    }
}
