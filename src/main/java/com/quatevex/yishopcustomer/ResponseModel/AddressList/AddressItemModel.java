/*
 * One saved address: label, detail and house text, consignee, region, mobile in plain and
 * formatted form, real-name fields and its id; is_default is the only int.
 */
package com.quatevex.yishopcustomer.ResponseModel.AddressList;

public class AddressItemModel {
    public String address_label;
    public String address_detail;
    public String address_house;
    public String consignee;
    public int is_default;
    public String region_code_format;
    public String region_name;
    public String id_code_format;
    public String is_real;
    public String mobile;
    public String mobile_format;
    public String real_name;
    public String address_id;
}
