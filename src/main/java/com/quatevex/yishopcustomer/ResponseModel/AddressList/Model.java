package com.quatevex.yishopcustomer.ResponseModel.AddressList;

public class Model {
    public String data;
}
