/*
 * Runs the inherited order search against the virtual order list. Each refresh shows the progress
 * dialog, sends the stored keyword as name with order and evaluation status set to all, and asks
 * for five orders per page.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;

import app.resources.base.HttpRequest;

/**
 * 虚拟订单搜索
 */

public class VirtualOrderSearchFragment extends OrderSearchFragment {

    @Override
    public void refreshData() {
        progressDialog.show();

        HttpRequest request = new HttpRequest(ApiUrls.virtualOrderList, HttpRequestType.HTTP_REFRESH.getCode());
        request.showLoading = true;
        request.add("name", searchKeyword);
        request.add("order_status", "all");
        request.add("evaluate_status", "all");
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", "5");
        addRequest(request);
    }
}
