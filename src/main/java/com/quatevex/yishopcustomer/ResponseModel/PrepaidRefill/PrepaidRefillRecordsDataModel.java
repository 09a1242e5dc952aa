/*
 * Pairs one page of refill record rows with the paging details kept in PageModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class PrepaidRefillRecordsDataModel {
    public List<PrepaidRefillRecordsListModel> list;
    public PageModel page;
}
