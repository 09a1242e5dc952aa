package com.quatevex.yishopcustomer.ResponseModel.BackDetailModel;

public class OrderInfoModel {
}
