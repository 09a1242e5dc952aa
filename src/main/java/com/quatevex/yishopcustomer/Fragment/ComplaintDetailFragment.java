/*
 * Shows one complaint as a flat list of rows for BackDetailAdapter: a status header, an
 * information section, then a conversation that starts with the complaint itself and continues
 * with the replies from the API. The complaint id comes from the launching Intent. It is read in
 * initRecyclerView before the first refreshData and is reused for every reload. The header button
 * appears only for status "0" and opens ComplaintFragment for editing, and an
 * EVENT_COMPLAINT_REFRESH event reloads the page.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.BackDetailAdapter;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.ComplaintDetailModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailTitleModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailTitleTwoModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailValueModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;

import android.view.View;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉详情：投诉的订单、原因、内容、图片和处理状态，以及买家、卖家、平台的回复；处理前可修改投诉。
 */
public class ComplaintDetailFragment extends CommonSimpleListFragment {

    private String complaintId;
    private ComplaintDetailModel.DataBean.ComplaintInfoBean complaint;

    /**
     * Opens ShellActivity with the fragment name, title, menu flag and complaint id as extras;
     * initRecyclerView later reads the id back from that Intent.
     */
    public static void start(Context context, String complaintId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ComplaintDetailFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "投诉详情");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_COMPLAINT_ID.getValue(), complaintId);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        BackDetailAdapter adapter = new BackDetailAdapter();
        // The adapter is given this fragment as its click listener, so row buttons land in onClick
        // below.
        adapter.fragment = this;
        adapter.onClickListener = this;
        return adapter;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The whole complaint arrives in one response, so paging is switched off.
        return false;
    }

    @Override
    protected void initRecyclerView() {
        // Read before super.initRecyclerView and refreshData so that the first request already
        // carries the id.
        complaintId = getActivity().getIntent().getStringExtra(RequestKey.KEY_COMPLAINT_ID.getValue());
        super.initRecyclerView();
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_COMPLAINT_VIEW, getRefreshRequestCode());
        request.add("complaint_id", complaintId);
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, ComplaintDetailModel.class, new ResponseParser.ResponseCallback<ComplaintDetailModel>() {
            @Override
            public void onSuccess(ComplaintDetailModel model) {
                // Kept in a field because onClick needs its order_id when the complaint is edited.
                complaint = model.data.complaint_info;
                List<Object> rows = new ArrayList<>();
                BackDetailTitleModel status = new BackDetailTitleModel();
                // The status title is looked up in the server's complaint_status_list, keyed by
                // the status code; the complaint reason below is looked up in complaint_item by
                // complaint_type the same way.
                status.title = model.data.complaint_status_list.get(complaint.complaint_status);
                status.nameOne = "投诉编号：" + complaint.complaint_sn;
                // Only a complaint nobody has answered yet ("0") can still be edited.
                if ("0".equals(complaint.complaint_status)) {
                    // textOne is the header's button text; for any other status it stays unset, so
                    // there is nothing to tap.
                    status.textOne = "修改投诉";
                }
                rows.add(status);

                BackDetailTitleTwoModel infoTitle = new BackDetailTitleTwoModel();
                infoTitle.title = "投诉信息";
                rows.add(infoTitle);
                rows.add(value("订单编号：", complaint.order_sn));
                rows.add(value("店铺：", complaint.shop_name));
                rows.add(value("投诉原因：", model.data.complaint_item.get(complaint.complaint_type)));
                rows.add(value("联系电话：", complaint.complaint_mobile));
                rows.add(value("投诉时间：", ViewUtils.formatTime(complaint.add_time)));

                // The complaint itself opens the conversation, as the buyer's first entry.
                BackDetailTitleTwoModel replyTitle = new BackDetailTitleTwoModel();
                replyTitle.title = "投诉进展";
                rows.add(replyTitle);
                // A reply-shaped row with role_type "0" is built from the complaint's own user,
                // time, text and images, so the adapter can draw it like the replies after it.
                ComplaintDetailModel.DataBean.ComplaintReplyBean first = new ComplaintDetailModel.DataBean.ComplaintReplyBean();
                first.role_type = "0";
                first.user_name = complaint.user_name;
                first.add_time = complaint.add_time;
                first.complaint_desc = complaint.complaint_desc;
                // A null image list is swapped for an empty one before the row is added.
                first.images = complaint.complaint_images == null ? new ArrayList<>() : complaint.complaint_images;
                rows.add(first);
                // Server replies are appended after the complaint in the order received, and only
                // when StringUtil reports the list as non-empty.
                if (!StringUtil.isEmpty(model.data.complaint_reply)) {
                    rows.addAll(model.data.complaint_reply);
                }
                setListData(rows);
            }
        });
    }

    private BackDetailValueModel value(String name, String value) {
        BackDetailValueModel model = new BackDetailValueModel();
        model.name = name;
        model.value = value;
        return model;
    }

    @Override
    public void onClick(View v) {
        // The header button is the only view handled here; it reopens the complaint form with the
        // order id and this complaint's id, and every other click goes to the base class.
        if (ViewUtils.getViewType(v) == ViewType.VIEW_TYPE_BACK_DETAIL_BUTTON_ONE) {
            ComplaintFragment.startComplaint(getContext(), complaint.order_id, complaintId);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        // Reloads the same complaint id; all other events are passed to the base class.
        if (EventType.fromValue(message.getType()) == EventType.EVENT_COMPLAINT_REFRESH) {
            refreshData();
        } else {
            super.onEvent(message);
        }
    }
}
