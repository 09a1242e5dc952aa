package com.quatevex.yishopcustomer.ViewModel.Filter;

public class FilterChildModel {
    public boolean selected;
    public String type;
    public String value;
    public String title;
}
