/*
 * Reply with the distributor conditions, privilege, rebate and explanation text; is_met is a
 * string, so test it against "1".
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

/**
 * 成为分销商的条件：is_met 为 "1" 时已满足，可以申请
 */
public class DistribCheckModel {
    public DataBean data;

    public static class DataBean {
        public String title;
        public String condition;
        public String is_met;
        public String status_text;
        public String privilege;
        public String rebate;
        public String explain;
    }
}
