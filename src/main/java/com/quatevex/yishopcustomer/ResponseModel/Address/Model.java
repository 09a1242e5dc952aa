package com.quatevex.yishopcustomer.ResponseModel.Address;

/**
 * Reply of the address form: the address being edited (empty for a new one) and its options.
 */
public class Model {
    public DataModel data;
}
