/*
 * Holds one page of balance detail rows plus the user's balance figures; is_deposit and
 * is_recharge are string flags, while the ERP flag is a boolean.
 */
package com.quatevex.yishopcustomer.ResponseModel.DetailModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {
    public PageModel page;
    public List<ListModel> list;
    public UserModel user;
    public String is_deposit;
    public String is_recharge;
    public boolean erp_shop_exists;//是否接入ERP：true,已接入；false，未接入

}
