/*
 * Mutable bean holding a category's string fields and two child lists, reached only through
 * getters and setters. The type parameter T types catChr alone, while catItems is a wildcard list
 * whose elements come out as Object and need a cast. Both lists and all strings stay null until
 * their setters run.
 */
package com.quatevex.yishopcustomer.ViewModel;

import java.util.List;

/**
 * One row of a category list or tab. catLevel is the level as a string ("1", "2", "3"), and
 * catItems holds the children of the category this row stands for.
 */
public class CategoryModel<T> {

    private String catId;
    private String catName;
    private String catImage;
    private String catLink;
    /**
     * Stored as text, so a level check compares strings, e.g. "2".equals(getCatLevel()), not
     * numbers.
     */
    private String catLevel;
    private String imageLink;
    /**
     * Starts false, and nothing here resets it, so clearing a selection needs setClick(false).
     */
    private boolean click;
    /**
     * As a List<?>, it can be set from a list of any element type, but nothing except null can be
     * added through getCatItems.
     */
    private List<?> catItems;
    private List<T> catChr;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatImage() {
        return catImage;
    }

    public void setCatImage(String catImage) {
        this.catImage = catImage;
    }

    public String getCatLink() {
        return catLink;
    }

    public void setCatLink(String catLink) {
        this.catLink = catLink;
    }

    public String getCatLevel() {
        return catLevel;
    }

    public void setCatLevel(String catLevel) {
        this.catLevel = catLevel;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public List<?> getCatItems() {
        return catItems;
    }

    public void setCatItems(List<?> catItems) {
        this.catItems = catItems;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through
     * getCatChr.
     */
    public void setCatChr(List<T> catChr) {
        this.catChr = catChr;
    }

    /** 下级分类 */
    public List<T> getCatChr() {
        return catChr;
    }
}
