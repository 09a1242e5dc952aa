/*
 * Shows the signed-in user's customer-service conversations as a list inside the shared shell
 * activity. start builds an intent that names this fragment, requires sign-in and turns on the
 * menu. Once the list is set up, refreshData queues a request to the message endpoint, and the
 * base class later passes the raw reply to onDataLoaded, which parses it into the adapter. Tapping
 * a row opens the chat screen at that row's yikf_url.
 */
package com.quatevex.yishopcustomer.Fragment.Message;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.Message.YkfMessageListModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

public class YkfMessageListFragment extends CommonSimpleListFragment {

    public static void start(Context context) {
        Intent intent = new Intent();
        // The fragment is named by its package segment under Fragment plus its class name, the
        // same form the other start methods here use.
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "Message.YkfMessageListFragment");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        // Every extra is sent as a string, so the flags are "true" and menu style 3 goes through
        // String.valueOf.
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter<YkfMessageListModel.DataBean.ListBean, BaseViewHolder> createAdapter() {
        // A null initial list leaves the adapter empty until setListData supplies the parsed rows.
        BaseQuickAdapter<YkfMessageListModel.DataBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<YkfMessageListModel.DataBean.ListBean, BaseViewHolder>(R.layout.item_ykf_message_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, YkfMessageListModel.DataBean.ListBean item) {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.avatar), helper.getView(R.id.iv_user_head));
                helper.setText(R.id.tv_title, item.nick_name);
                // The content goes through Html.fromHtml, so markup in a message is shown as
                // styled text rather than as raw tags.
                helper.setText(R.id.tv_content, Html.fromHtml(item.content));
                helper.setText(R.id.tv_time, ViewUtils.formatTime(item.timestamp));
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Taps that ViewUtils.isFastClick flags as too close to the previous one are dropped,
            // so a double tap opens one chat screen.
            if (ViewUtils.isFastClick()) {
                return;
            }

            CustomServiceActivity.start(getContext(), adapter.getItem(position).yikf_url);
        });
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("客服消息");
        // The first load starts only after super.initRecyclerView has run, so the list and adapter
        // exist before any data can arrive.
        refreshData();
    }

    @Override
    protected void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, YkfMessageListModel.class, new ResponseParser.ResponseCallback<YkfMessageListModel>() {
            @Override
            public void onSuccess(YkfMessageListModel model) {
                setListData(model.data.list);
            }
        }, true);
    }

    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ViewUtils.getBaseUrl() + "/user/message/yikf-message.html", getRefreshRequestCode());
        // needReload is read once and then cleared, so only the request after a flagged reload
        // shows a loading indicator, and later refreshes run silently.
        httpRequest.showLoading = needReload;
        needReload = false;
        addRequest(httpRequest);
    }
}
