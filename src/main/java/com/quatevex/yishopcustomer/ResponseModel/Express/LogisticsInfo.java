/*
 * Holds a logistics provider's name and a URL, both as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

public class LogisticsInfo {
    public String logistics_name;
    public String logistics_url;
}
