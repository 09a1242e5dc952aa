package com.quatevex.yishopcustomer.ResponseModel.Back;

public class Model {
    public String data;
}
