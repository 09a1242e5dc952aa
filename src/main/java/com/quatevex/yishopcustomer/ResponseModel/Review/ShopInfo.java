/*
 * A shop's id and logo for the review page.
 */
package com.quatevex.yishopcustomer.ResponseModel.Review;

public class ShopInfo {
    public String shop_id;
    public String shop_logo;
}
