/*
 * Describes a list title entry by cat_id, name and selected state, with a singleLine flag that
 * defaults to false.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class ListTitleModel {
    public String cat_id;
    public String name;
    public boolean selected;
    public boolean singleLine = false;

    /**
     * Fields stay null or false until they are assigned directly.
     */
    public ListTitleModel() {
    }

    /**
     * Sets singleLine and returns this for chaining.
     */
    public ListTitleModel setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        return this;
    }
}
