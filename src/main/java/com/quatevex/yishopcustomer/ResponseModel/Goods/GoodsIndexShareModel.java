package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class GoodsIndexShareModel {
    public int code;
    public DataBean data;
    public String message;
    /**
     * Share info for the goods page; is_distributor is an int flag, while mode is a string code
     * from "1" to "3".
     */
    public static class DataBean {
        public int is_distributor;
//                is_distributor	int	是否是分销员 1 是
        public String mode;
//                mode	string	分销模式 1 推广佣金 2 商品差价 3 分销卡
        public String uuid;
//                uuid	string	当前商品短网码 如果有特殊短网码则替换 用于分享图显示
        public String distrib_price;
//                distrib_price	string	返现或者返差佣金 根据不同 mode用不同的文案显示 “分享赚￥{distrib_price}” 或者 “省￥{distrib_price”
        public String goods_share_image;
//                goods_share_image	string	分享图 有就直接用 没有则自己使用 uuid拼接
    }
}
