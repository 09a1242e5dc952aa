/*
 * Status code and message around a single BonusS1Model.BonusS1 entry as the payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.Bonus;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BonusS1Model;

/**
 * 抢红包返回结果model
 */
public class ReceiveBonusModel {
    public int code;
    public String message;
    public BonusS1Model.BonusS1 data;

}
