/*
 * Wraps the product page reply under data: the goods, the current SKU, shop info, the comment
 * count with the latest comment, bonuses, service items and mix sets.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import com.quatevex.yishopcustomer.ResponseModel.GoodsMix;

import java.util.List;

public class ResponseGoodsModel {
    public DataBean data;

    public static class DataBean {
        /**
         * GoodsModel and SkuModel resolve to this package's types, not to the same-named ones
         * elsewhere.
         */
        public GoodsModel goods;
        public SkuModel sku;
        public ShopInfoModel shop_info;
        /**
         * 评价数和最新一条评价（没有评价时为 null）
         */
        public String comment_count;
        public CommentItemModel comment;
        /**
         * 可领的红包（本店和全场）
         */
        public List<BonusModel> bonus_list;
        /**
         * 服务说明（服务保障）
         */
        public List<ContractModel> contract_list;
        /**
         * 含本商品的优惠套餐（没有时为空）
         */
        public List<GoodsMix> goods_mix;
    }
}
