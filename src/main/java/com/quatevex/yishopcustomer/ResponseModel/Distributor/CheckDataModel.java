package com.quatevex.yishopcustomer.ResponseModel.Distributor;

public class CheckDataModel {

    /**
     * status : 1
     * message : 不显示错误提示
     */

    public String status;//0 展示message错误  1-不展示
    /**
     * status is text, so compare it with "0" rather than the number 0.
     */
    public String message;
}
