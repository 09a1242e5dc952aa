package com.quatevex.yishopcustomer.ResponseModel.UserGroupOn;

public class DataModel {
}
