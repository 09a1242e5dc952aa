/*
 * Holds one return record's identifiers, status text, order and refund amounts, item image and
 * name, and the ShopModel it belongs to.
 */
package com.quatevex.yishopcustomer.ResponseModel.Back;

public class BackItemModel {
    public String back_id;
    public String back_status_format;
    public String back_type;
    public String order_amount;
    public String sku_image;
    public String sku_name;
    public String back_sn;
    public String refund_money;
    public ShopModel shop;
}
