/*
 * Pairs a title string with a number string, both set by the constructor.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class UserIndicatorModel {
    public String titleStr;
    public String numStr;

    public UserIndicatorModel(String titleStr, String numStr) {
        this.titleStr = titleStr;
        this.numStr = numStr;
    }
}
