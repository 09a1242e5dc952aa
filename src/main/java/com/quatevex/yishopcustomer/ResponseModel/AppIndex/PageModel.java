/*
 * Paging state whose page count starts at -1, so an unset count differs from a real count of zero.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class PageModel{

    public int cur_page = 0;
    public int page_count = -1;
    public int page_size;
    public int record_count;
    public String local_extra;
}
