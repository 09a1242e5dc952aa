package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

/**
 * Navigation items with background colour and image, plus row and span counts.
 */
public class NavigationModel{


    public List<NavigationItemModel> mnav_1;
    public String style_bgcolor;
    public String style_bgimage;


    public int rowCount;
    public int spanCount;
}
