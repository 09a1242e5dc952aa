package com.quatevex.yishopcustomer.ResponseModel.Pay;

public class ConfirmModel {
    public String enabled;
}
