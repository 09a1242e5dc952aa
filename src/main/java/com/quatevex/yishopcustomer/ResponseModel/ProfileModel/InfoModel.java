package com.quatevex.yishopcustomer.ResponseModel.ProfileModel;

public class InfoModel {
}
