/*
 * Holds the order number, virtual code, table number, validity period and a pickup flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class QrcodeModel {
    public String order_sn;
    public String virtual_code;
    public boolean pickup;
    public String table_num;
    public String validity_period;
}
