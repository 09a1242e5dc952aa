package com.quatevex.yishopcustomer.ResponseModel.GroupBuyList;

public class GroupBuylistModel {
}
