/*
 * Wraps one page of goods under data, with paging info, a banner list and pay_point kept as a
 * string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Integral;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ViewModel.BannerBean;

import java.util.List;

/**
 * 积分商城商品列表
 */
public class IntegralMallModel {
    public DataBean data;

    public static class DataBean {
        public PageModel page;
        public List<IntegralGoodsModel> list;
        public List<BannerBean> banner;
        public String pay_point;
    }
}
