package com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel;

/**
 * Reply of the return-shipping page: the shipping companies and whether self delivery is offered.
 */
public class Model {
    public DataModel data;
}
