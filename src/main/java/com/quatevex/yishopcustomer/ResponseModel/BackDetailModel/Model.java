package com.quatevex.yishopcustomer.ResponseModel.BackDetailModel;

/**
 * The reply of a refund case's detail.
 */
public class Model {
    public DataModel data;
}
