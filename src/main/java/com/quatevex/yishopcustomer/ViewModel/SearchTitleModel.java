/*
 * Two public strings: a title type and a title name.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class SearchTitleModel {
    public String titleType;
    public String titleName;
}
