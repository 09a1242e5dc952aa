/*
 * Holds a shop's id and type with customer account, name and tool as Strings. The nested
 * CustomerNewModel pairs a customer with its type.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class CustomerMainModel {

    public String shop_id;
    public String shop_type;
    public String customer_account;
    public String customer_name;

    public String customer_tool;


    public static class CustomerNewModel {
        public String customer;
        public String customer_type;
    }
}
