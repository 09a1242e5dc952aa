/*
 * The pay-for-me page: the total fee, ad text, a copy url, the share title, description and image,
 * and a separate url outside data.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class ToPayModel {
    public DataBean data;
    public String url;

    public static class DataBean {
        public String total_fee_format;
        public String to_pay_ad;
        public String copy_url;
        public String to_pay_title;
        public String to_pay_desc;
        public String to_pay_share_img;
    }
}
