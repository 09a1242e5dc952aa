/*
 * Holds one page of bonus items with paging, context, a type string and separate shop and system
 * bonus counts.
 */
package com.quatevex.yishopcustomer.ResponseModel.Bonus;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {
    public String bonus_revision_code_show;
    public int shop_bonus_count;
    public int system_bonus_count;
    public PageModel page;
    public ContextModel context;
    public String type;
    public List<BonusItemModel> list;

}
