/*
 * Mutable bean for a shop goods class that nests itself: getCls_list_2 returns child
 * ShopClassModel objects, each able to hold its own list, so walking the classes means recursing.
 * level is a public field, while the rest go through accessors, and the strings and list stay null
 * until set.
 */
package com.quatevex.yishopcustomer.ViewModel;

import java.util.List;

/**
 * A shop's goods class. level is "1", "2" or "3"; cls_list_2 holds the sub classes.
 */
public class ShopClassModel {

    /**
     * Text, not a number, so a level check compares strings, e.g. "3".equals(level).
     */
    public String level;
    private String cls_id;
    private String cls_name;
    private String cls_image;
    /**
     * False until setClick(true), and nothing here clears it again.
     */
    private boolean click;
    private List<ShopClassModel> cls_list_2;

    public String getCls_id() {
        return cls_id;
    }

    public void setCls_id(String cls_id) {
        this.cls_id = cls_id;
    }

    public String getCls_name() {
        return cls_name;
    }

    public void setCls_name(String cls_name) {
        this.cls_name = cls_name;
    }

    public String getCls_image() {
        return cls_image;
    }

    public void setCls_image(String cls_image) {
        this.cls_image = cls_image;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public List<ShopClassModel> getCls_list_2() {
        return cls_list_2;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show through the getter.
     */
    public void setCls_list_2(List<ShopClassModel> cls_list_2) {
        this.cls_list_2 = cls_list_2;
    }
}
