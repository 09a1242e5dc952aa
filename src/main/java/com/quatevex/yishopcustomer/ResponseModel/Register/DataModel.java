/*
 * Registration data that carries only the bonus information from RegisterBonusModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.Register;

public class DataModel {
    public RegisterBonusModel bonus_info;
}
