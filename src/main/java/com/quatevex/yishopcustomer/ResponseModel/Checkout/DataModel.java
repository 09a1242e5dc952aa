/*
 * Payload of the checkout page: the address, the user's balance, payment and delivery-time
 * choices, the cart's goods and totals, pickup options, points deduction and invoice.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.ArrayList;
import java.util.List;

public class DataModel {
    /**
     * The chosen address, null while the user has none; the user's balance; the payment methods.
     */
    public com.quatevex.yishopcustomer.ResponseModel.AddressList.AddressItemModel address;
    public UserInfoModel user_info;
    public List<PayItemModel> pay_list;
    /**
     * 送货时间（快递配送时可选）
     */
    public List<SendTimeItemModel> send_time_list;
    public CartInfoModel cart_info;
    public boolean send_time_show;
    /**
     * balance_first and balance_enable also appear on CartInfoModel; the two copies are separate
     * fields that are not linked to each other.
     */
    public String balance_first;
    public String balance_enable;
    public String pickup_name;
    public ConsigneeModel pickup_user;
    public ArrayList<BestTimeModel> best_pickup_time;
    public String is_show_more;
    public ArrayList<ConsigneeModel> pickup_user_list;
    /**
     * 积分最多可抵扣的金额；发票抬头（null 为不开发票）
     */
    public String integral_deduction_amount;
    public String integral_deduction_amount_format;
    public InvoiceCompanyModel invoice;
}
