/*
 * Wraps the list of order goods, each a BatchApplyModel.GoodsInfoBean.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import java.util.List;

public class BackGoodsListModel {
    public List<BatchApplyModel.GoodsInfoBean> order_goods_list;
}
