/*
 * A single saved delivery address as the server sends it. Every value is held as a string,
 * including the ids, the coordinates and the flags.
 */
package com.quatevex.yishopcustomer.ResponseModel.Address;

public class AddressModel{

    public String address_id;
    public String user_id;
    public String regionName;
    public String address_name;
    public String consignee;
    public String mobile;
    public String tel;
    public String zipcode;
    public String email;
    public String region_code;
    public String address_detail;
    public String address_house;
    /**
     * is_default is compared as text, because it is a String and not a boolean.
     */
    public String is_default;
    public String address_label;
    public String address_lat;
    public String address_lng;
    public String region_code_format;
    public String region_names;
    public String checked;
}
