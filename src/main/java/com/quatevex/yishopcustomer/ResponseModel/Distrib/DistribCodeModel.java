package com.quatevex.yishopcustomer.ResponseModel.Distrib;

public class DistribCodeModel {

    /**
     * code : 0
     * message :
     * data : {"promote_page_title":"华为p30 pro"}
     */

    public int code;
    /**
     * message may be empty, as the sample response above shows.
     */
    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * promote_page_title : 华为p30 pro
         */

        public String promote_page_title;

    }
}
