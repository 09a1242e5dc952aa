/*
 * An int image, a title and a type, all set by the constructor.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class ShareItemModel {
    public int image;
    public String title;
    public String type;

    public ShareItemModel(int image, String title, String type) {
        this.image = image;
        this.title = title;
        this.type = type;
    }
}
