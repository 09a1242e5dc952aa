package com.quatevex.yishopcustomer.ResponseModel.User;

public class Model {
    public String data;
}
