/*
 * A pickup point's id and name.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

public class PickupModel {
    public String pickup_id;
    public String pickname;
}
