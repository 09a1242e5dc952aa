/*
 * A buyer's note for one shop; the constructor sets only shop_id.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class PostscriptModel {
    public String content;
    public String shop_id;

    public PostscriptModel(String shop_id) {
        this.shop_id = shop_id;
    }
}
