/*
 * Holds one page of the order list: per-status counts, paging data, a merge-pay flag and the order
 * entries.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {

    public String freebuy_order_counts;
    public OrderCountsModel order_counts;
    public PageModel page;

    public boolean show_merge_pay_button;

    public List<OrderListModel> list;

}
