package com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel;

/**
 * The case whose goods go back, and where they go.
 */
public class BackInfoModel {
}
