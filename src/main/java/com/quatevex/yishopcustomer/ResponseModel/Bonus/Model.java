/*
 * Status code and payload; its two counts are Strings, unlike the int counts in DataModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.Bonus;

public class Model {

    public int code;
    public DataModel data;
    public String system_bonus_count;
    public String shop_bonus_count;

}
