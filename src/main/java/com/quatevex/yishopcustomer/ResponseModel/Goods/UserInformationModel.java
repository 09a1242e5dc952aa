package com.quatevex.yishopcustomer.ResponseModel.Goods;

import java.util.ArrayList;

public class UserInformationModel {

//    {
//        "name": "会员卡", 用户输入的名称
//            "type": "0",  0：键盘输入的；1：图片上传的
//            "image_list": [],图片数组或文字
//        "is_required": true, 是否必填
//            "is_valid": true 前端是否已经填写验证
//    }

    public String name;
    public String type;
    /**
     * Holds image entries or text, depending on type.
     */
    public ArrayList<String> image_list;
    public boolean is_required;
    /**
     * Defaults to true, so an entry counts as valid until a check clears it.
     */
    public boolean is_valid = true;
    public String value;
}
