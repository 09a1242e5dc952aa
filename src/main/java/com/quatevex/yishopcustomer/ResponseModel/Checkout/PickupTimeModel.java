/*
 * Pickup time slots, with the flag that says whether to show more.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.ArrayList;

public class PickupTimeModel {
    public ArrayList<BestTimeModel> data;
    public String is_show_more;
}
