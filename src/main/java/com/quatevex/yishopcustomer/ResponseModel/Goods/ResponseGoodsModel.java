package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class ResponseGoodsModel {
    public DataBean data;
    public int code;
    public String message;

    public static class DataBean {
        public GoodsModel goods;
        public SkuModel sku;
        public ShopInfoModel shop_info;
    }
}
