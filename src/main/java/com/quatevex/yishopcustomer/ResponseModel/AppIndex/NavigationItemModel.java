/*
 * One navigation entry: name, color, link and path, all strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class NavigationItemModel {
    public String color;
    public String link;
    public String path;
    public String name;
}
