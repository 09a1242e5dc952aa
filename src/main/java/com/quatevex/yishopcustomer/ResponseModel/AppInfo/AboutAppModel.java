package com.quatevex.yishopcustomer.ResponseModel.AppInfo;

public class AboutAppModel {

    /**
     * code : 2000
     * message : Success
     */

    public int code;
    /**
     * Site details are nested under data, while code and message stay at the top level.
     */
    public DataBean data;
    public String message;

    public static class DataBean {
        public String site_name;
        public String site_copyright;
        public String mall_app;
        public String img_url;
        public String seo_index_title;
        public String seo_index_keywords;
        public String seo_index_discription;
        public String seo_index_image;
    }
}
