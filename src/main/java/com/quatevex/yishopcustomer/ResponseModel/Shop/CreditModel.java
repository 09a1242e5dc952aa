/*
 * Holds a shop's credit_img string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

public class CreditModel {
    public String credit_img;
}
