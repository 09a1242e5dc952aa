/*
 * Response holder that nests brands under categories: each entry in data.cat_list carries its own
 * brand_list of BrandListBean items.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

public class BrandStreetModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public List<CatListBean> cat_list;

        public static class CatListBean {

            public String cat_id;
            public String cat_name;
            public String cat_url;
            public List<BrandListBean> brand_list;

        }
    }
}
