/*
 * Groups the parts of one return record: logs, order, return, shop and goods details, plus context
 * and a default portrait.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackDetailModel;

import com.quatevex.yishopcustomer.ResponseModel.BackApplyExchangeDetailModel;
import com.quatevex.yishopcustomer.ResponseModel.ContextModel;

import java.util.List;

public class DataModel {
    public List<BackApplyExchangeDetailModel.DataBean.BackLogsBean> back_logs;
    public OrderInfoModel order_info;
    public boolean back_order_closed;
    /**
     * These two default to true, so editing and reapplying stay allowed unless a value sets them
     * false; back_order_closed defaults to false.
     */
    public boolean back_order_editable = true;
    public boolean back_order_reapply_enable = true;
    public BackInfoModel back_info;
    public ShopInfoModel shop_info;
    public ContextModel context;
    public IntegralGoodsInfo goods_info;
    /**
     * 默认头像
     */
    public String default_user_portrait;
}
