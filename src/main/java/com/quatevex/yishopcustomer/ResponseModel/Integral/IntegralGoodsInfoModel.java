/*
 * Wraps one goods item under data.goods, together with its is_collect flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.Integral;

/**
 * 积分商品详情
 */
public class IntegralGoodsInfoModel {
    public DataBean data;

    public static class DataBean {
        public IntegralGoodsModel goods;
        public boolean is_collect;
    }
}
