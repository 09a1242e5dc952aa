/*
 * Holds a page of store entries under data with PageModel paging, and each MultistoreInfo carries
 * store name, logo, address, distance, opening fields, shop id and store contact, all as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Multistore;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class MultistoreChoiceModel {
    public DataBean data;

    public static class MultistoreInfo {
        public String distance;
        public String store_url;
        public String store_name;
        public String address;
        public String store_logo;
        public String is_open;
        public String opening_time;
        public String shop_id;
        public String close_image;
        public String multi_store_name;
        public String multi_store_tel;
    }

    /**
     * ReceiveAddress is a separate pair of a shop image and an address.
     */
    public static class ReceiveAddress {
        public String shop_image;
        public String address;
    }

    public static class DataBean {
        public List<MultistoreInfo> list;
        public PageModel page;
    }
}
