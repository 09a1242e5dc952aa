package com.quatevex.yishopcustomer.ResponseModel.Integral;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

/**
 * 积分商城商品列表
 */
public class IntegralMallModel {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public PageModel page;
        public List<IntegralGoodsModel> list;
        /**
         * 轮播图片地址
         */
        public List<String> banner;
        public String pay_point;
    }
}
