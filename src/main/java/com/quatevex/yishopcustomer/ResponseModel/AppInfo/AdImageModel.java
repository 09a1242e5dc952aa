/*
 * Pairs an ad's link string with its path string.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppInfo;

public class AdImageModel {
    public String link;
    public String path;
}
