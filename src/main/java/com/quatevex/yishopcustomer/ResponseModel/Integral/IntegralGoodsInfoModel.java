package com.quatevex.yishopcustomer.ResponseModel.Integral;

/**
 * 积分商品详情
 */
public class IntegralGoodsInfoModel {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public IntegralGoodsModel goods;
        public boolean is_collect;
    }
}
