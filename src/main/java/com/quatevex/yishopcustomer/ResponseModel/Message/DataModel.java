/*
 * Holds one page of messages together with its PageModel paging info.
 */
package com.quatevex.yishopcustomer.ResponseModel.Message;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {
    public PageModel page;
    public List<ListModel> list;
}
