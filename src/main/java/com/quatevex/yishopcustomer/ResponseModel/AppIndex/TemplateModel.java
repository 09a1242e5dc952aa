/*
 * One home page block: the raw data string and its temp_code, with targetData for the parsed form.
 * ExtInfo carries extras, and TabInfo keeps tab paging state.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.HashMap;
import java.util.Map;

public class TemplateModel {
    public String data;
    public Object targetData; // 由data解析出的模板数据，类型随temp_code而定
    public TabInfo tabInfo;
    public String temp_code;
    public int categoryNum;
    public ExtInfo ext_info;
    public String message;
    public String uid;

    /**
     * The template's extras; cat holds the shop street's default logos by position.
     */
    public static class ExtInfo {
        public Map<String, String> cat;
    }

    public static class TabInfo {
        public int current;
        public boolean onPullUp;
        /**
         * Both maps start empty, so entries can be put without a null check; pageInfo keeps a
         * PageModel and responseStr a response string under each string key.
         */
        public Map<String, PageModel> pageInfo = new HashMap<>();
        public Map<String, String> responseStr = new HashMap<>();
    }
}
