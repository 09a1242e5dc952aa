/*
 * Pairs a shipping choice with the consignee's name, phone and id for one shop.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class MultistoreGoShopModel {
    public ShipItemModel shipItemModel;
    public String consignee_name;
    public String consignee_tel;
    public String shopId;
    public String consignee_id;
}
