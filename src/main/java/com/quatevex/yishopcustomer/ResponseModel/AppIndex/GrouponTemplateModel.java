/*
 * Pairs a display style string with the groupon goods listed in a home page template.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import com.quatevex.yishopcustomer.ResponseModel.GroupOnModel.GrouponListModel;

import java.util.List;

public class GrouponTemplateModel{

    public String style_goods_active_style;
    public List<GrouponListModel> goods_1;
}
