/*
 * Puts goods fields and shop fields in one public-field row with no methods; prices, counts and
 * flags are strings, and only act_type and goods_mode are ints.
 */
package com.quatevex.yishopcustomer.ResponseModel.Collection;

public class CollectionItemModel {
    public String collect_id;
    public String collect_type;
    public String goods_id;
    public String shop_name;
    public String shop_logo;
    public String shop_id;
    public String goods_price;
    public String cart_num;
    public String goods_name;
    public String sales_model;
    public String sku_id;
    public String goods_image;
    public String sale_num;
    public String simply_introduce;
    public String shop_image;
    public String goods_status;
    public String is_delete;
    public int act_type;
    public int goods_mode;
    /**
     * Starts false as a Java field default, so a row is not in editing state until code sets it.
     */
    public boolean editing;
}
