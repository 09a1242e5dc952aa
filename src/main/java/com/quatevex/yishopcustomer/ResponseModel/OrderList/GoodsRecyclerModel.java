/*
 * Wraps a list of order goods lines, each a GoodsListModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.List;

public class GoodsRecyclerModel {
    public List<GoodsListModel> goods_list;
}
