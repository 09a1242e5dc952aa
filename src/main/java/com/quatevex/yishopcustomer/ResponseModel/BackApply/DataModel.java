package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import java.util.ArrayList;
import java.util.List;

public class DataModel {
    public String model;
    public List<AddressModel> user_address_list;
    public String goods_info;
    public String order_info;
    public String after_sale;
    public java.util.ArrayList<String> back_reason_list;
    public java.util.ArrayList<String> exchange_reason_list;
    public String refund_points_hint;
    public List<BackTypeModel> refund_type_list;
    public java.util.ArrayList<String> repair_reason_list;
    public int back_type;
    public String hint;
    public String is_refund_with_number;
    public String refund_money_hint;
    public String refund_type_name;
    public String right_title;
}
