/*
 * Groups cities under string keys, and each key maps to a list of city name and code pairs.
 */
package com.quatevex.yishopcustomer.ResponseModel.Multistore;

import java.util.List;
import java.util.Map;

public class CityChoiceModel {
    public DataBean data;

    public static class CityModel {
        public String city_name;
        public String city_code;
    }

    public static class DataBean {
        public Map<String, List<CityModel>> list;
    }
}
