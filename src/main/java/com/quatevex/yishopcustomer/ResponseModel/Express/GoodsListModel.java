/*
 * One goods picture of a parcel: sku image, goods image and goods id.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

public class GoodsListModel {
    public String sku_image;
    public String goods_image;
    public String goods_id;
}
