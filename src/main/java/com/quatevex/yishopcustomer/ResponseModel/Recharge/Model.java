/*
 * Wraps the recharge page's data object, a DataModel of this package.
 */
package com.quatevex.yishopcustomer.ResponseModel.Recharge;

/**
 * 充值页：可选金额与支付方式
 */
public class Model {
    public DataModel data;
}
