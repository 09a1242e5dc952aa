/*
 * Holds a groupon page: current and existing groupon entries (both of the same list type), share
 * data, categories, a selected cat_id, paging and an underline flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupOnModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {

    public List<GrouponListModel> groupon_list;
    public GrouponListShareModel share;
    public List<GrouponListModel> exist;
    public List<GrouponCatModel> cat_list;
    public boolean underline;
    public String cat_id;
    public PageModel page;
}
