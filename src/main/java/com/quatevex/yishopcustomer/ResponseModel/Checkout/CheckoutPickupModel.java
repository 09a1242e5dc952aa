/*
 * Response holding pickup points: the user's own point, two point lists, distance options, paging,
 * a default distance, shop id and display style.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.LinkedHashMap;
import java.util.List;

public class CheckoutPickupModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public PickUpModel my_pickup;
        public List<PickUpModel> list;
        public List<PickUpModel> pickup;
        /**
         * LinkedHashMap keeps the distance options in insertion order when iterated.
         */
        public LinkedHashMap<String, String> distance_item;
        public PageModel page;
        public String default_distance;
        public String shop_id;
        public String self_pickup_show_style;
    }

    /**
     * Holds only a pinyin string.
     */
    public static class RegionModel{
        public String pinyin;
    }
}
