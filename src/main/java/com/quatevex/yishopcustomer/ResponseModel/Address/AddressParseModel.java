/*
 * Parses a free-form address into a code/message envelope. Its data splits the address into the
 * person's name, the mobile, the address text, province/city/district names and codes, and
 * coordinates, all as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Address;

public class AddressParseModel{

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean{

        public String person_name;
        public String mobile;
        public String address;
        public String province_code;
        public String city_code;
        public String district_code;
        public String region_code;
        public String province;
        public String city;
        public String district;
        public String address_lat;
        public String address_lng;
    }
}
