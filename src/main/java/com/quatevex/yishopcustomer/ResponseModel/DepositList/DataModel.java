/*
 * Holds one page of withdrawal records together with the PageModel paging data for that page.
 */
package com.quatevex.yishopcustomer.ResponseModel.DepositList;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {
    public PageModel page;
    public List<WithdrawalRecordList> list;
}
