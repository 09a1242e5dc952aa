package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

import com.quatevex.yishopcustomer.ResponseModel.Address.AddressModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.BestTimeModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ConsigneeModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds, under data, the order info, a list of addresses with have_address and a limit count, best
 * pickup times, pickup users, pickup points and paging. OrderInfoBean carries the order's current
 * pickup choice and address fields together with a few camelCase view-state fields.
 */
public class OrderChangeAddressModel {
    public DataBean data;

    public static class DataBean {
        public OrderInfoBean order_info;
        public String pickup_name;
        public int have_address;
        public List<AddressModel> list;
        public int user_address_limit_count;
        /**
         * best_pickup_time appears both here and on OrderInfoBean, as two separate lists.
         */
        public ArrayList<BestTimeModel> best_pickup_time;
        public String is_show_more;
        public ArrayList<ConsigneeModel> pickup_user_list;
        public PageModel page;
        public List<PickUpModel> pickup_list;
    }

    public static class OrderInfoBean {
        public ArrayList<BestTimeModel> best_pickup_time;
        public String pickup_time;
        public String pickup_user_id;
        public String pickup_id;
        public String pickup_user_name;
        public String pickup_name;
        public String pickup_user_mobile;
        /**
         * afterChangePickup starts false and the three bestTime index ints start at 0 until set,
         * and these camelCase fields sit beside snake_case ones.
         */
        public boolean afterChangePickup;
        public int bestTimeLeftIndex;
        public int bestTimeMiddleIndex;
        public int bestTimeRightIndex;
        public String is_show_more;
        public String shop_id;
        public String order_id;
        public String consignee;
        public String tel;
        public String region_name;
        public String address;
    }
}
