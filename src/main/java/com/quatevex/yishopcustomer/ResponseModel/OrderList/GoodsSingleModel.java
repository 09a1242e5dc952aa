/*
 * Holds one order goods entry: order id, name, goods and SKU images, and an integer type.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

public class GoodsSingleModel {
    public String order_id;
    public String goods_name;
    public String goods_image;
    public String sku_image;
    public int goods_type;
}
