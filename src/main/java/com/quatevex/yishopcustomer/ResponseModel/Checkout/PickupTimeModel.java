package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class PickupTimeModel {
    public String data;
    public String is_show_more;
}
