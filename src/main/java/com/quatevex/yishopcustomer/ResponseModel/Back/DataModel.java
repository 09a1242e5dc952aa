/*
 * Pairs a list of BackItemModel records with the PageModel for that page.
 */
package com.quatevex.yishopcustomer.ResponseModel.Back;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DataModel {
    public List<BackItemModel> list;
    public PageModel page;
}
