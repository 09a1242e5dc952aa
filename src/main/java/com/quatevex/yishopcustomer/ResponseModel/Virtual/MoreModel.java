/*
 * Carries only a shop_id, which the constructor sets directly.
 */
package com.quatevex.yishopcustomer.ResponseModel.Virtual;

public class MoreModel {

    public String shop_id;
    public MoreModel(String shop_id) {
        this.shop_id = shop_id;
    }
}
