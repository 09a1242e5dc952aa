/*
 * Wraps a FightTimeDataModel under the data field.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupOnModel;

/**
 * 拼团规则
 */
public class FightTimeModel {
    public FightTimeDataModel data;
}
