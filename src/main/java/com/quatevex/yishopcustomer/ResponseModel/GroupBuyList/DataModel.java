/*
 * Holds a titled list of group-buy entries together with paging data.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupBuyList;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {
    public String title;
    public List<GroupBuylistModel> list;

    public PageModel page;
}
