/*
 * Holds one collected goods entry as public fields with no methods; prices and counts are strings,
 * and only act_type and goods_mode are ints.
 */
package com.quatevex.yishopcustomer.ResponseModel.Collection;

public class CollectionGoodsModel {
    public String goods_id;
    public String sku_id;
    public String is_delete;
    public String goods_name;
    public String goods_price;
    public String cart_num;
    public String goods_status;
    public String sales_model;
    public String collect_type;
    public String collect_id;
    public String goods_image;
    public String sale_num;
    public int act_type;
    public int goods_mode;
    /**
     * Starts false as a Java field default, so no entry is selected until code sets it.
     */
    public boolean selected;//多商品管理，是否选中字段
}
