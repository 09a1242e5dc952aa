package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class ArticleItemModel {
    public String title;
    public String add_time;
    public String article_id;
    public String article_thumb;
    public String click_number;
}
