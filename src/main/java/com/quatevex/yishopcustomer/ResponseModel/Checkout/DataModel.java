package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.ArrayList;

public class DataModel {
    public CartInfoModel cart_info;
    public boolean send_time_show;
    public String balance_first;
    public String balance_enable;
    public String pickup_name;
    public ConsigneeModel pickup_user;
    public ArrayList<BestTimeModel> best_pickup_time;
    public String is_show_more;
    public ArrayList<ConsigneeModel> pickup_user_list;
}
