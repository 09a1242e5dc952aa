package com.quatevex.yishopcustomer.ResponseModel;

public class BaseEntity {
    public int code;
    public String message;
}
