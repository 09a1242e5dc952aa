/*
 * Plain data holder grouping a context, page information, a list of FixedPriceListModel entries
 * and a title string. It has no behaviour.
 */
package com.quatevex.yishopcustomer.ResponseModel.FixedPrice;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {

    public ContextModel context;
    public PageModel page;
    public List<FixedPriceListModel> list;
    public String fixed_price_act_title;
}
