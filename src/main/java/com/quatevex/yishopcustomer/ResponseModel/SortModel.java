/*
 * One sort option: its sort key, order, url, value, name and selection string.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class SortModel {
    public String sort;
    public String order;
    public String url;
    public String value;
    public String selected;
    public String name;
}
