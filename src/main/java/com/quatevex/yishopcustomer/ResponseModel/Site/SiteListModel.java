/*
 * The current site and each entry of the list share the SiteModel type, so both carry an id, a
 * name and the initial letter. The current site is a separate object and is not taken from the
 * list here.
 */
package com.quatevex.yishopcustomer.ResponseModel.Site;

import java.util.List;

/**
 * 站点（分站）列表：当前站点和按首字母排好的全部站点
 */
public class SiteListModel {
    public DataModel data;

    public static class DataModel {
        public SiteModel current;
        public List<SiteModel> list;
    }

    public static class SiteModel {
        public String site_id;
        public String site_name;
        /** 首字母，列表按它分组 */
        public String letter;
    }
}
