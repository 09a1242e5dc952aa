/*
 * Binds each complaint entry to a row, filling shop name, status, complaint and order numbers,
 * user, reason and time, and tinting the status in the app's primary color. Three views per row
 * (the shop area, the order number and the bottom button) are tagged and all share the one public
 * clickListener. The owner tells shop, order and detail taps apart by view type and finds the item
 * by position. The listener is read while a row binds, so it must be assigned before rows appear.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.ComplaintListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ComplaintListAdapter extends BaseQuickAdapter<ComplaintListModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public View.OnClickListener clickListener;

    public ComplaintListAdapter() {
        super(R.layout.fragment_complaint_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintListModel.DataBean.ListBean item) {
        // The position is found by looking the item up in the adapter's data. It is the index
        // every tagged view in this row carries.
        int position = getItemPosition(item);

        helper.setText(R.id.item_shop_name, item.shop_name);
        // The color is set on every bind because holders are reused, so a recycled row never keeps
        // a color from an earlier state.
        helper.setTextColor(R.id.item_status, AppState.getInstance().getPrimaryColor());
        helper.setText(R.id.item_status, item.role_type_string);
        helper.setText(R.id.complaint_sn, item.complaint_sn);
        helper.setText(R.id.order_sn, item.order_sn);
        helper.setText(R.id.user_name, item.user_name);
        helper.setText(R.id.complaint_reason, item.complaint_type_string);
        helper.setText(R.id.add_time, item.add_time_format);

        // Each clickable view carries the item position and its view type for the shared listener
        StringUtil.setPosition(helper.getView(R.id.layout_shop_item), position);
        ViewUtils.setViewType(helper.getView(R.id.layout_shop_item), ViewType.VIEW_TYPE_SHOP);
        // Reassigning clickListener later only reaches rows bound after the change.
        helper.getView(R.id.layout_shop_item).setOnClickListener(clickListener);

        StringUtil.setPosition(helper.getView(R.id.order_sn), position);
        ViewUtils.setViewType(helper.getView(R.id.order_sn), ViewType.VIEW_TYPE_ORDER);
        helper.getView(R.id.order_sn).setOnClickListener(clickListener);

        StringUtil.setPosition(helper.getView(R.id.item_list_bottom_button), position);
        ViewUtils.setViewType(helper.getView(R.id.item_list_bottom_button), ViewType.VIEW_TYPE_DETAIL);
        helper.getView(R.id.item_list_bottom_button).setOnClickListener(clickListener);
    }
}
