/*
 * Describes one shipping option by code, name and id, all strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel;

public class ShippingModel {

    public String shipping_code;
    public String shipping_name;
    public String shipping_id;

}
