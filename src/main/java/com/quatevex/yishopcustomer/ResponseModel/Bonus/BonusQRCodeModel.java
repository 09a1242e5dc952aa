/*
 * Carries a status code, a message and a payload that pairs a QR code string with the shop's logo
 * and name.
 */
package com.quatevex.yishopcustomer.ResponseModel.Bonus;

/**
 * 红包二维码
 */
public class BonusQRCodeModel {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String qrcode;
        public ShopInfoBean shopInfo;
    }

    public static class ShopInfoBean {
        public String shop_logo;
        public String shop_name;
    }
}
