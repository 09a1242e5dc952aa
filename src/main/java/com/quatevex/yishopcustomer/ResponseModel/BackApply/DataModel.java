/*
 * Payload of an after-sale application: the case, the user's addresses, the goods and order, the
 * reason lists and refund types to choose from, and the hint texts shown with them.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import java.util.ArrayList;
import java.util.List;

public class DataModel {
    public BackModel model;
    public List<AddressModel> user_address_list;
    public GoodsInfoModel goods_info;
    public OrderInfoModel order_info;
    public String after_sale;
    public ArrayList<String> back_reason_list;
    public ArrayList<String> exchange_reason_list;
    public String refund_points_hint;
    public List<BackTypeModel> refund_type_list;
    public ArrayList<String> repair_reason_list;
    public int back_type;
    public String hint;
    public String is_refund_with_number;
    public String refund_money_hint;
    public String refund_type_name;
    public String right_title;
}
