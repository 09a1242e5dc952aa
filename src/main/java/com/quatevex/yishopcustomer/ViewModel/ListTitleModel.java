package com.quatevex.yishopcustomer.ViewModel;

public class ListTitleModel {
    public String cat_id;
    public String name;
    public boolean selected;
    public boolean singleLine = false;

    public ListTitleModel() {
    }

    /**
     * Despite the name, this sets singleLine and returns this for chaining.
     */
    public ListTitleModel isSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        return this;
    }
}
