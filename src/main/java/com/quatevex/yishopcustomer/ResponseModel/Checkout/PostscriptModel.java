package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class PostscriptModel {
    public String content;
}
