package com.quatevex.yishopcustomer.ResponseModel.Address;

/**
 * Reply of the address form: the address being edited (empty for a new one) and its options.
 */
public class Model {
    public int code;
    public String message;
    public DataModel data;
}
