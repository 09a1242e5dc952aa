/*
 * Paging state for shop lists; the current page starts at zero.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class NearShopPageModel{

    public int cur_page = 0;
    public int page_count;
    public int page_size;

}
