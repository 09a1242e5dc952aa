/*
 * A tab name with selected and single-line flags, both false by default.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class GroupOnLIstTabModel {
    public String name;
    public boolean selected;
    public boolean singleLine;
}
