package com.quatevex.yishopcustomer.ResponseModel.AddAccount;

/**
 * Declares no fields. In the sample, data is an empty array.
 */
public class DataModel{
    /**
     * {
     "code": 0,
     "message": "操作成功",
     "data": [],
     "rule_url": "\\base\\data\\addaccountrule\\index.htm",
     "show_captcha": true
     }
     */
}
