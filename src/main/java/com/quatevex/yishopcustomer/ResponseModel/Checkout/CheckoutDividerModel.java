/*
 * Carries the text of one divider row; the no-argument constructor leaves it null.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class CheckoutDividerModel {
    public String textString;
    
    public CheckoutDividerModel(){
    
    }
    
    public CheckoutDividerModel(String text){
        textString = text;
    }
}
