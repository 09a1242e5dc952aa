package com.quatevex.yishopcustomer.ResponseModel.Result;

public class ConfirmModel {
    public String group_sn;
    public String payStatus;
    public String is_cod;
    public String pay_type;
}
