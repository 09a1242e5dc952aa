package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class NoticeModel {
    public List<AdItemModel> pic_1;
    public String text_1;
}
