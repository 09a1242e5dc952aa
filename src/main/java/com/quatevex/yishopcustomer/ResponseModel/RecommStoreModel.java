/*
 * Holds one page of recommended stores. Unlike the other models here, each ListBean keeps its
 * fields private behind getters and setters, so callers read and change a row only through those
 * methods. Each setter stores the given value as it is, null included.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class RecommStoreModel {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public PageModel page;

        public static class ListBean {
            private String shop_name;
            private String address;
            private String mobile;
            /**
             * status and examine_reason are plain strings; no mapping of status values happens in
             * this class.
             */
            private String status;
            private String examine_reason;

            /**
             * Each getter returns its field unchanged; none of them converts a null or supplies a
             * default.
             */
            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getExamine_reason() {
                return examine_reason;
            }

            public void setExamine_reason(String examine_reason) {
                this.examine_reason = examine_reason;
            }
        }
    }
}
