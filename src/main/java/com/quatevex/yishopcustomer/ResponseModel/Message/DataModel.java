package com.quatevex.yishopcustomer.ResponseModel.Message;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {
    public String new_like_count;
    public String new_like_time;
    public String new_fans_count;
    public String new_fans_time;
    public String new_comment_count;
    public String new_comment_time;
    public String new_message_count;
    public String last_message;
    public PageModel page;
    public List<ListModel> list;
}
