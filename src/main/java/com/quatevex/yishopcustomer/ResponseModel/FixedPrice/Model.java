/*
 * Plain data holder pairing a string code and a message with a FixedPrice DataModel payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.FixedPrice;

/**
 * 获取活动 0元购
 */
public class Model {
    public String code;
    public String message;
    public DataModel data;
}
