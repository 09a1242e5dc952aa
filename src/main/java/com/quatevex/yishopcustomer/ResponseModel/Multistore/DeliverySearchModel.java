/*
 * Holds a list under data of address results, each with a name, coordinates as strings, address
 * parts, a city and an id.
 */
package com.quatevex.yishopcustomer.ResponseModel.Multistore;

import java.io.Serializable;
import java.util.List;

public class DeliverySearchModel {
    public DataBean data;

    /**
     * Being Serializable, an entry can be put into a Bundle or an Intent extra as a whole.
     */
    public static class DeliveryAddressModel implements Serializable {
        public String name;
        public String lat;
        public String lng;
        public String location_address;
        public String adcode;
        public String address;
        public String city;
        public String id;
    }

    public static class HistoryClearButtonModel {
    }

    public static class HistoryTitleModel {
    }

    public static class DataBean {
        public List<DeliveryAddressModel> list;
    }
}
