/*
 * Holds a full-reduction result: amount, point count, a list of bonus strings and formatted bonus
 * text.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.List;

public class CashOffModel {
    public float full_cut_amount;
    public List<String> full_cut_bonus;
    public int full_cut_point;
    public String full_cut_bonus_format;
}
