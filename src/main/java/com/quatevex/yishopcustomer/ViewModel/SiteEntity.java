package com.quatevex.yishopcustomer.ViewModel;

/**
 * One site of the site list: title is the section (e.g. the initial) and content the site name.
 */
public class SiteEntity {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
