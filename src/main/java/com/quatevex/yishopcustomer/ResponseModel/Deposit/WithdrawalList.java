package com.quatevex.yishopcustomer.ResponseModel.Deposit;

public class WithdrawalList {
}
