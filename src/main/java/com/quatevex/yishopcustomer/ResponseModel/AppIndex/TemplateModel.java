package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.Map;

public class TemplateModel {
    public String data;
    public Object targetData;
    public TabInfo tabInfo;
    public String temp_code;
    public int categoryNum;
    public Object ext_info;
    public String message;
    public String uid;

    public static class TabInfo {
        public int current;
        public boolean onPullUp;
        public java.util.Map<String,PageModel> pageInfo;
        public java.util.Map<String,String> responseStr;
    }
}
