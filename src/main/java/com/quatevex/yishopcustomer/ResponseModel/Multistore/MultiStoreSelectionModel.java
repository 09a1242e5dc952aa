/*
 * Holds a shop id and its store list under data, and each store carries a name, address, URL, open
 * and disable flags as strings, a status text and a double distance.
 */
package com.quatevex.yishopcustomer.ResponseModel.Multistore;

import java.util.List;

public class MultiStoreSelectionModel {
    public DataBean data;

    public static class StoreListBean {
        public boolean selected;
        public String disable;
        public double distance;
        public String store_url;
        public String address;
        public String is_open;
        public String status_des;
        public String store_id;
        public String store_name;
        public String store_str;
    }

    public static class DataBean {
        public String shop_id;
        public List<StoreListBean> store_list;
    }
}
