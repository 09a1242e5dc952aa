/*
 * One goods row for invoices: sku image, shop name and sku name.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class InvoiceGoodsModel {
    public String sku_image;
    public String shop_name;
    public String sku_name;
}
