/*
 * Holds a group-buy page's context, banner slides and group-buy entries, plus an int named
 * not_start_count.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupBuy;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;
import com.quatevex.yishopcustomer.ViewModel.BannerBean;

import java.util.List;

public class DataModel {

    public ContextModel context;
    public List<BannerBean> slide_list;
    public List<GroupBuyModel> group_buy_list;
    public int not_start_count;

}
