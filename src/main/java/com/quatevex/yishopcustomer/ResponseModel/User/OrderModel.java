/*
 * The order counts for each state in the user center, each a string.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

public class OrderModel {
    public String backing;
    public String shipped;
    public String unevaluate;
    public String unpayed;
    public String unshipped;
}
