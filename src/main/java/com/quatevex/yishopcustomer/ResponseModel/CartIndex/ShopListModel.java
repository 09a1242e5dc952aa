package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

public class ShopListModel {
}
