/*
 * Holds the user's point balance, an enabled flag, and used points and money.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class IntegralModel {
    public String user_point;
    public boolean integralEnabled;
    public String integralUsed;
    public String integralMoneyUsed;
    
    public IntegralModel() {
    }
    
    /**
     * Fills all four fields; the no-argument form leaves them null or false.
     */
    public IntegralModel(String point, boolean enabled, String used, String moneyUsed) {
        this.user_point = point;
        this.integralEnabled = enabled;
        this.integralUsed = used;
        this.integralMoneyUsed = moneyUsed;
    }
}
