/*
 * One shipping or pickup choice for a shop at checkout. It holds the price text, the pickup point,
 * person and time, and the city delivery time.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.ArrayList;

public class ShipItemModel {
    public String selected;
    /**
     * selected is a string, while isCheck is a boolean, and both flags sit side by side.
     */
    public boolean isCheck;
    public String price_format;
    public String id;
    public String name;
    public String pickup_id;
    public String pickup_time;
    public ConsigneeModel pickup_user_info;
    public String tailPrice;
    public String pickup_name;
    public String pickup_user;
    public String price;
    public ArrayList<BestTimeModel> best_pickup_time;
    public String city_shippping_time;
    public String city_shippping_time_name;
    public int leftIndex;
    public int middleIndex;
    public int rightIndex;
    public String is_show_more;
    public String shop_id;
}
