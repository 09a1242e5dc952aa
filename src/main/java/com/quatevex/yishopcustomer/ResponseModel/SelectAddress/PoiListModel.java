/*
 * A place list entry: its title, its content text and a selection flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.SelectAddress;

public class PoiListModel {
    public String content;
    public String title;
    public boolean isSelected;
}
