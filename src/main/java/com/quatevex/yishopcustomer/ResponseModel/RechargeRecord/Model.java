/*
 * One page of recharge records, with a PageModel for paging and the records as ListModel rows.
 */
package com.quatevex.yishopcustomer.ResponseModel.RechargeRecord;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

/**
 * 充值记录
 */
public class Model {
    public DataBean data;

    public static class DataBean {
        public PageModel page;
        public List<ListModel> list;
    }
}
