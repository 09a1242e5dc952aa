/*
 * Holds the points index settings: a refund_enable boolean and an integral_model string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Integral;

public class UserIntegralIndexModel {

    /**
     * code : 200
     * message :
     * data : {"refund_enable":true,"integral_model":"merge"}
     */

    public int code;
    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * refund_enable : true
         * integral_model : merge
         */

        public boolean refund_enable;
        /**
         * integral_model is free text, and nothing here limits it to the sample value.
         */
        public String integral_model;
    }
}
