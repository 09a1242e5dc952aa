/*
 * Reply for a distributor application. status arrives as a string, so compare it against "0"
 * through "3" as text.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import java.util.List;

/**
 * 分销商申请：状态 0 未申请，1 审核中，2 已通过，3 未通过
 */
public class DistribApplyModel {
    public DataBean data;

    public static class DataBean {
        public String status;
        public String shop_name;
        public String qq;
        public String weixin;
        public String result_tip;
        public List<String> tips;
    }
}
