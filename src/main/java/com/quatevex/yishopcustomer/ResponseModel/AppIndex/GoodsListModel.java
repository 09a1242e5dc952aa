package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;

import java.util.List;

public class GoodsListModel {
    public DataBean data;
    public int code;
    public String message;

    public static class DataBean {
        public int status;
        public List<GoodsModel> list;
        public PageModel page;
    }
}
