/*
 * A shop's id, image and name.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

public class ShopModel {
    public String shop_id;
    public String shop_image;
    public String shop_name;
}
