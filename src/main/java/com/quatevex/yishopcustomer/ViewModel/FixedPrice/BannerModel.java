package com.quatevex.yishopcustomer.ViewModel.FixedPrice;

public class BannerModel {
    public String banner;
}
