/*
 * Holds a points-deduction amount, its formatted text and an enabled flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class IntegralDeductModel {
    public String integral_deduction_amount;
    public String integral_deduction_amount_format;
    public boolean integralDeductEnabled;
    
    public IntegralDeductModel() {
    }
    
    /**
     * Sets all three fields at once; the no-argument constructor leaves the strings null and the
     * flag false.
     */
    public IntegralDeductModel(String amount, String amountFormat, boolean enabled) {
        this.integral_deduction_amount = amount;
        this.integral_deduction_amount_format = amountFormat;
        this.integralDeductEnabled = enabled;
    }
}
