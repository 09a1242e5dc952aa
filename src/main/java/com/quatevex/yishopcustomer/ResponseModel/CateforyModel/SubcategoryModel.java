package com.quatevex.yishopcustomer.ResponseModel.CateforyModel;

public class SubcategoryModel {
}
