package com.quatevex.yishopcustomer.ViewModel.Filter;

import java.util.List;

public class FilterGroupModel {
    public List<FilterChildModel> children;
    public String type;
    public String title;
}
