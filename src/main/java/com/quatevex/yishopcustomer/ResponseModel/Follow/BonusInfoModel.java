/*
 * Holds one bonus's name, number and amount, both raw and formatted, as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Follow;

public class BonusInfoModel {
    public String bonus_amount;
    public String bonus_amount_format;
    public String bonus_name;
    public String bonus_number;
}
