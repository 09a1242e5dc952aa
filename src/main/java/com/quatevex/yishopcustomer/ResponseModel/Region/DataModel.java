/*
 * Region result holding an address, a region code and name, and a city name, all as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Region;

public class DataModel {
    //该行政街道地址
    public String formattedAddress;
    //城市代码
    public String region_code;
    //城市名称
    public String region_name;
    //城市名称
    public String city;
}
