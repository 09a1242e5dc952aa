package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class ResponseGoodsModel {
    public DataModel data;
    public int code;
    public String message;

    public static class DataModel {
        public GoodsModel goods;
        public SkuModel sku;
        public ShopInfoModel shop_info;
    }
}
