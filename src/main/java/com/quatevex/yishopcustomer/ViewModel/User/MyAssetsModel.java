/*
 * Holds three asset figures as preformatted strings, each "0" until it is set.
 */
package com.quatevex.yishopcustomer.ViewModel.User;

public class MyAssetsModel {
    /**
     * 余额
     */
    public String money_all_format = "0";
    /**
     * 红包
     */
    public String bonusCount = "0";
    /**
     * 积分
     */
    public String pay_point = "0";
}
