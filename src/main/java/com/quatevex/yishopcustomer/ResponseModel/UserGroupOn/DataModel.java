/*
 * The group buy details: status, goods, price, member counts, seconds left, share url and the join
 * log.
 */
package com.quatevex.yishopcustomer.ResponseModel.UserGroupOn;

import java.util.List;

/**
 * 拼团详情
 */
public class DataModel {
    /**
     * 0 组团中，1 组团成功，2 组团失败
     */
    public int status;
    public String goods_name;
    public String act_price_format;
    public String fight_num;
    /**
     * diff_num, like fight_num, is a string rather than a number.
     */
    public String diff_num;
    /**
     * 剩余秒数
     */
    public long left_time;
    public String share_url;
    public GoodsModel goods;
    public List<GroupOnLogItemModel> log_list;
}
