/*
 * Shows a fixed message-center menu of three or four entries, each linking to a message list, with
 * the order and system counts taken from the server. Every onResume calls refreshData, which
 * requests the center endpoint. The response comes back through onDataLoaded, which builds the
 * rows and hands them to setListData. A click on a row reads its type: type 0 opens the
 * customer-service list, and any other type is passed to MessageFragment as its push type.
 * Pull-to-refresh and load-more are both turned off, because the list is always rebuilt whole from
 * one response.
 */
package com.quatevex.yishopcustomer.Fragment.Message;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.Message.MessageCenterModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterFragment extends CommonSimpleListFragment {

    /**
     * Kept as a field so the click listener can look up the clicked row's bean; createAdapter
     * assigns it.
     */
    BaseQuickAdapter<MessageCenterModel.MessageBean, BaseViewHolder> messageAdapter;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        // ShellActivity reads these extras to decide which fragment to host, whether sign-in is
        // required and whether to show the menu; values are passed as strings, including the menu
        // style.
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "Message.MessageCenterFragment");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        intent.setClass(context, ShellActivity.class);
        return intent;
    }

    @Override
    public BaseQuickAdapter<MessageCenterModel.MessageBean, BaseViewHolder> createAdapter() {
        messageAdapter = new BaseQuickAdapter<MessageCenterModel.MessageBean, BaseViewHolder>(R.layout.item_message_center, null) {
            @Override
            protected void convert(BaseViewHolder helper, MessageCenterModel.MessageBean item) {
                helper.setImageResource(R.id.iv_message, item.icon_res);
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_content, item.content);
            }
        };
        // Type 0 is only ever given to the customer-service row; types 1 to 3 become
        // MessageFragment's push type, which it sends as the push_type filter of its list request.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (messageAdapter.getItem(position).type == 0) {
                YkfMessageListFragment.start(getContext());
            } else {
                MessageFragment.launchWithPushType(getContext(), messageAdapter.getItem(position).type);
            }

        });
        return messageAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("消息中心");
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, MessageCenterModel.class, new ResponseParser.ResponseCallback<MessageCenterModel>() {
            @Override
            public void onSuccess(MessageCenterModel model) {
                List<MessageCenterModel.MessageBean> datas = new ArrayList<>();
                // The customer-service row is added only when the server flag is true, so the list
                // has four rows or three.
                if (model.data.is_show_yikf) {
                    datas.add(new MessageCenterModel.MessageBean(R.mipmap.icon_message_center_ykf, "在线客服", "查看与客服的沟通记录", 0));
                }
                // The count is joined into the subtitle, so an order_count of 5 shows as "5条消息".
                datas.add(new MessageCenterModel.MessageBean(R.mipmap.icon_message_center_order, "订单消息", model.data.order_count + "条消息", 1));
                datas.add(new MessageCenterModel.MessageBean(R.mipmap.icon_message_center_blance, "我的资产", "余额变动、红包到账提醒", 2));
                datas.add(new MessageCenterModel.MessageBean(R.mipmap.icon_message_center_message, "系统消息", model.data.system_count + "条消息", 3));
                // Replaces the whole list on each load; no pages are appended.
                setListData(datas);
            }
        }, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the counts reflect messages read or deleted in a list screen
        // the user just left.
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ViewUtils.getBaseUrl() + "/user/message/center.html", getRefreshRequestCode());
        // The loading indicator shows only when needReload was set; clearing it straight after
        // means later refreshes run silently.
        httpRequest.showLoading = needReload;
        needReload = false;
        addRequest(httpRequest);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }
}
