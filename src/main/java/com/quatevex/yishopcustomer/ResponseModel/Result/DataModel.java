/*
 * Result payload joining info, an order and order list, share fields, gift and exchange flags, a
 * cash-back total and a FullCut structure.
 */
package com.quatevex.yishopcustomer.ResponseModel.Result;

import java.util.List;

public class DataModel {
    /*全返结构*/
    public static class FullCut {
        public String bonus_count;
        public String point_count;

        public List<NodesBean> nodes;

        /**
         * One node per shop entry, with its point and bonus strings kept in two separate lists.
         */
        public static class NodesBean {
            /**
             * An int here, while the other identifiers in the node are strings.
             */
            public int shop_id;
            public String shop_name;
            public String cashBack;
            public String order_id;
            public String order_sn;
            public String bonus_count;
            public String itemTitle;
            public String bonus_amount;

            public List<String> points;
            public List<String> bonus;
        }
    }

    public InfoModel info;
    public String group_sn;
    //1获得赠品 0不获得赠品
    public boolean is_gift;
    public boolean is_exchange;
    public OrderModel order;

    public String share_url;
    public String share_title;
    public String share_description;
    public List<OrderListModel> order_list;
    public String share_id;
    public String share_image;
    /**
     * A double total, unlike the string amounts held in FullCut nodes.
     */
    public double sum_cash_back_amount;
    public FullCut full_cut;
}
