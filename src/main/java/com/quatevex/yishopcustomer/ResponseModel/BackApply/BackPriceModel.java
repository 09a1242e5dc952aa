/*
 * Holds a computed refund amount and points, with code, message, hint and the maximum returnable
 * quantity; it is Serializable.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import java.io.Serializable;

public class BackPriceModel implements Serializable {
    public int code;
    public String back_amount;
    public String back_points;
    public String message;
    public String data;
    public String hint;
    public String max_back_number;
}
