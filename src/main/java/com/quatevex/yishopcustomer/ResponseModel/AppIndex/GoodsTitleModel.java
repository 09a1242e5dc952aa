/*
 * Goods title block holding a single title_1 entry.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class GoodsTitleModel {
    public GoodsTitleDataModel title_1;
}
