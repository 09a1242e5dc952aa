/*
 * Wraps the url found in the data of an upload reply.
 */
package com.quatevex.yishopcustomer.ResponseModel.Review;

public class UploadModel {
    public DataBean data;

    public static class DataBean {
        public String url;
    }
}
