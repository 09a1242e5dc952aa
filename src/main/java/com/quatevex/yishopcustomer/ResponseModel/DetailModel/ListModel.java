/*
 * Describes one balance detail row with amounts kept as strings; income_status is the only int and
 * uses the codes in its field comment.
 */
package com.quatevex.yishopcustomer.ResponseModel.DetailModel;

public class ListModel {
    //交易类型
    public String trade_type;
    public String expense;
    public String note;
    public String amount;
    public String income;
    public String info;
    public String add_time;
    public int income_status;// 0 提现中  1 成功  2失败
    public String balance;
}
