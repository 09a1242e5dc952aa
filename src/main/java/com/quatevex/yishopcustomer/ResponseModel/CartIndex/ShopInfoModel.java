/*
 * Holds a shop's cart-side details: ids, name, opening state and hours, type, ordering flags and a
 * start price.
 */
package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

public class ShopInfoModel {
    public String shop_id;
    public String shop_name;
    public String is_opening;
    public String open_time;
    public String shop_type;
    /**
     * Only this flag is a boolean; out_openhour_order_enable is a String.
     */
    public boolean order_enable;
    public String out_openhour_order_enable;
    /**
     * 起送价
     */
    public String start_price;
    /**
     * 站点id
     */
    public String site_id;
    /**
     *用户id
     */
    public String user_id;

}
