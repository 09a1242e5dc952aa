/*
 * All three prices arrive as preformatted strings, and each goods_info entry carries an image, a
 * name and a quantity string.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

/**
 * 商品页的一个优惠套餐：套餐价、套餐商品原价合计、省多少和套餐里的商品
 */
public class GoodsMix {
    public String act_price_format;
    public String min_all_goods_format;
    public String min_goods_diff_format;
    public List<GoodsInfoBean> goods_info;

    public static class GoodsInfoBean {
        public String goods_image;
        public String goods_name;
        public String goods_number;
    }
}
