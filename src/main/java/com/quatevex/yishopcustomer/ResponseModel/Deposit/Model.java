package com.quatevex.yishopcustomer.ResponseModel.Deposit;

public class Model {
    public int code;
    public String message;
    public DataModel data;
}
