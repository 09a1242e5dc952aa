/*
 * Paged goods list reply: code and message, with data holding a status, the goods items and a
 * PageModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class GoodsListModel {
    public DataBean data;
    public int code;
    public String message;

    public static class DataBean {
        public int status;
        public List<GoodsItemModel> list;
        public PageModel page;
    }
}
