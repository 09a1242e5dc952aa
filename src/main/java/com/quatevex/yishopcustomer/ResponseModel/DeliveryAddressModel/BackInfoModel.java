package com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel;

public class BackInfoModel {
}
