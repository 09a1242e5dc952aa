/*
 * Carries a banner's image and link strings, plus a needPlaceHolder flag. The flag stays false
 * unless the three-argument constructor or a caller sets it.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class BannerBean {
    public String img;
    public String link;
    public boolean needPlaceHolder = false;

    /**
     * Leaves img and link null.
     */
    public BannerBean() {
    }

    public BannerBean(String img, String link) {
        this.img = img;
        this.link = link;
    }

    public BannerBean(String img, String link, boolean needPlaceHolder) {
        this.img = img;
        this.link = link;
        this.needPlaceHolder = needPlaceHolder;
    }
}
