package com.quatevex.yishopcustomer.ViewModel;

public class ShopClassModel {
    public String level;
}
