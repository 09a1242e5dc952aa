/*
 * Badge text, title and image resource are set by the constructor; extraInfo stays 0 until
 * assigned.
 */
package com.quatevex.yishopcustomer.ViewModel.User;

public class ButtonModel {
    public String badgeNumber;
    public int extraInfo;
    public int imageResource;
    public String title;

    public ButtonModel(String badgeNumber, String title, int imageResource) {
        this.badgeNumber = badgeNumber;
        this.title = title;
        this.imageResource = imageResource;
    }
}
