package com.quatevex.yishopcustomer.ResponseModel.Shop;

public class CreditModel {
}
