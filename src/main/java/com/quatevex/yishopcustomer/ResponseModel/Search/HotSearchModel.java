/*
 * Holds hot_words as KeyWordModel entries and default_keyword as one plain string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Search;

import java.util.List;

/**
 * 搜索页的热搜词和搜索框里提示的默认关键词
 */
public class HotSearchModel {
    public DataModel data;

    public static class DataModel {
        public List<KeyWordModel> hot_words;
        public String default_keyword;
    }
}
