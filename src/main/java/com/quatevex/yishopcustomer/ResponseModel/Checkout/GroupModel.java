package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import com.quatevex.yishopcustomer.constants.ViewType;

import java.util.List;

/**
 * A collapsible checkout group (shipping, shop bonus, store card): items holds the choices,
 * selectedItem the text shown for the current choice.
 */
public class GroupModel {
    public String title;
    public String selectedItem;
    public String tip;
    public List items;
    public boolean isExpanded;
    public boolean isShopBouns;
    public ViewType viewType;

    public GroupModel(String title, String selectedItem, List items) {
        this.title = title;
        this.selectedItem = selectedItem;
        this.items = items;
    }
}
