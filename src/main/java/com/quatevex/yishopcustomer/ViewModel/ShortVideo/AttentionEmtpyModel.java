/*
 * Holds a title and a subtitle, both set once by the constructor.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class AttentionEmtpyModel {
    public String title;
    public String subTitle;

    public AttentionEmtpyModel(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }
}
