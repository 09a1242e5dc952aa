/*
 * Response whose data groups regions under string keys, each region having code, name, pinyin and
 * center.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.LinkedHashMap;
import java.util.List;

public class CheckoutPickupCityModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * LinkedHashMap keeps keys in insertion order, so groups iterate in the order they were
         * added.
         */
        public LinkedHashMap<String, List<RegionName>> region_list;

    }

    public static class RegionName {
        public String region_code;
        public String region_name;
        public String pinyin;
        public String center;
    }
}
