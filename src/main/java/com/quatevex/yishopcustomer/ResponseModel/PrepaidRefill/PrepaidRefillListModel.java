/*
 * Holds one prepaid refill product; each field is text except the integer product id and a
 * selection flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill;

public class PrepaidRefillListModel {
    public int product_id;
    public String business_face_value;
    public String operator;
    public String price;
    public String product_name;
    public String is_sale;
    public String sort;
    public String is_delete;
    public String type;
    public String business_number;
    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean is_checked;
}
