package com.quatevex.yishopcustomer.ViewModel.User;

public class ButtonModel {
    public String badgeNumber;
    public int extraInfo;
    public int imageResource;
    public String title;

    public ButtonModel(String title, String badgeNumber, int imageResource) {
        this.title = title;
        this.badgeNumber = badgeNumber;
        this.imageResource = imageResource;
    }
}
