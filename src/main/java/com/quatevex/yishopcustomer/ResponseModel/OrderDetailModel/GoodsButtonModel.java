/*
 * Holds one button's id and name as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class GoodsButtonModel {
    public String id;
    public String name;
}
