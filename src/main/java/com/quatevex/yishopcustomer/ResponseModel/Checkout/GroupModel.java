package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.List;

public class GroupModel {
    public boolean isExpanded;
    public String selectedItem;
    public boolean isShopBouns;
    public List items;
    public String tip;
    public String title;
    public String viewType;
}
