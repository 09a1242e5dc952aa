package com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel;

/**
 * The case whose goods go back, and where they go.
 */
public class BackInfoModel {
    public String back_id;
    public String back_sn;
    public String address;
    public String consignee;
    public String mobile;
}
