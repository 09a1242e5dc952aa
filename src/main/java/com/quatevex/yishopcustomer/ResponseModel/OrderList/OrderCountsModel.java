/*
 * Holds order counts per status as strings, from all orders through unpaid, shipped, finished,
 * unreviewed and returns; callers parse them.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

public class OrderCountsModel {
    public String all;

    public String unpayed;

    public String unshipped;

    public String assign;

    public String shipped_part;

    public String shipped;
    /**
     * 确认收货
     */
    public String finished;

    /**
     * 待评论
     */
    public String unevaluate;
    /*退货*/
    public String backing;
}
