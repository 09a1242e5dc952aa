package com.quatevex.yishopcustomer.ResponseModel.Express;

public class ContentModel {
}
