/*
 * Detail screen for free-purchase and dine-in orders. It behaves like the normal order detail, but
 * first picks the delete API from the list type carried in the intent.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;

/**
 * 自由购 / 堂内点餐订单的详情：与普通订单详情相同，按钮删除时走该列表的删除接口。
 */
public class OrderDetailFreeFragment extends OrderDetailFragment {

    /**
     * listType 0 a free-purchase order, 1 a dine-in order (OrderFreeSearchFragment's types).
     */
    public static void start(Context context, String orderId, int listType) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderDetailFreeFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        // Stored under KEY_TYPE and read back in initRecyclerView, where a missing value becomes
        // 0.
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), listType);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initRecyclerView() {
        int listType = getActivity().getIntent().getIntExtra(RequestKey.KEY_TYPE.getValue(), 0);
        // Set before super.initRecyclerView, so the URL is in place before the first load. A type
        // of 1 selects the dine-in delete API; 0 or any other value selects the free-purchase one.
        deleteUrl = listType == 1 ? ApiUrls.API_DINE_IN_ORDER_DELETE : ApiUrls.API_FREE_ORDER_DELETE;
        super.initRecyclerView();
    }
}
