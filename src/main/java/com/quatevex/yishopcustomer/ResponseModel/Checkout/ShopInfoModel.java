/*
 * Shop header at checkout: name, type, id, whether it is open, and its closing tips.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class ShopInfoModel {
    public String shop_name;
    public String shop_type;
    public String close_tips;
    public boolean is_opening;
    public String shop_id;
}
