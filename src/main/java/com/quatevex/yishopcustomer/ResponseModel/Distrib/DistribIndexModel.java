/*
 * Reply holding the distributor's name, avatar, parent name, money totals and order count, all as
 * strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

/**
 * 分销中心的用户与金额：分销中心、我的收入、收入转出共用
 */
public class DistribIndexModel {
    public DataBean data;

    public static class DataBean {
        public String user_name;
        public String headimg;
        public String parent_name;
        /**
         * 累计收入
         */
        public String total_money;
        /**
         * 可转出的收入
         */
        public String deposit_money;
        /**
         * 分销佣金合计
         */
        public String dis_money;
        /**
         * 已转入余额
         */
        public String income_money;
        /**
         * 未结算（订单未完成）的佣金
         */
        public String dis_reserve_money;
        /**
         * order_count is a string like the money fields, so parse it before any arithmetic.
         */
        public String order_count;
    }
}
