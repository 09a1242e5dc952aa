package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.ShortVideoNewCommentAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.NewCommentBean;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.PublishResultModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.ShortVideoCommentDialog;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.NewCommentModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class NewCommentFragment extends CommonSimpleListFragment {
    ShortVideoCommentDialog commentDialog;
    NewCommentModel replyTarget;

    /**
     * Opens this fragment inside ShellActivity, which receives it by the name string. The string
     * has to follow this class if it is moved or renamed.
     */
    public static void startFragment(Context context) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.NewCommentFragment");
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    /**
     * The dialog is dismissed even for empty input. Empty content sends nothing, and replyTarget
     * is kept.
     */
    private void sendComment(String content) {
        commentDialog.dismiss();
        if (StringUtil.isEmpty(content)) {
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_SHORT_VIDEO_COMMENT, HttpRequestType.HTTP_COMMENT.getCode(), RequestMethod.POST);
        // replyTarget must already be set by the reply click. The tapped row's comment_id is sent
        // as reply_id, and its parent_id is passed on unchanged.
        request.add("video_id", replyTarget.video_id);
        request.add("content", content);
        request.add("parent_id", replyTarget.parent_id);
        request.add("reply_id", replyTarget.comment_id);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseString) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_COMMENT:
                ResponseParser.parse(responseString, PublishResultModel.class, new ResponseParser.ResponseCallback<PublishResultModel>() {
                    @Override
                    public void onSuccess(PublishResultModel model) {
                        // replyTarget is cleared only after a successful post. It is set again on
                        // every reply tap, so a failed post does not block the next one.
                        replyTarget = null;
                        showToast(model.message);
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseString);
                break;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        ShortVideoNewCommentAdapter adapter = new ShortVideoNewCommentAdapter();
        adapter.addChildClickViewIds(R.id.tv_action_reply);
        // Only taps on the reply button reach this listener, because it is the only registered
        // child id.
        adapter.setOnItemChildClickListener((BaseAdapter, view, position) -> {
            if (ViewUtils.isFastClick()) {
                return;
            }
            //设置需要回复的对象
            replyTarget = adapter.getItem(position);
            // One dialog is created lazily and reused. Its callback reads replyTarget at send
            // time, so it always answers the row tapped last.
            if (commentDialog == null) {
                commentDialog = new ShortVideoCommentDialog(getContext(), this::sendComment);
            }
            commentDialog.show();
        });
        return adapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = "你还没有收到任何评论哦";
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("收到的评论");
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.colorShortVideoBg));
        refreshData();
    }

    @Override
    protected void onDataLoaded(String dataString) {
        ResponseParser.parse(dataString, NewCommentBean.class, new ResponseParser.ResponseCallback<NewCommentBean>() {
            @Override
            public void onSuccess(NewCommentBean model) {
                // The page count is taken from the same response as the list rows.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_SHORT_VIDEO_NEW_COMMENTS, getRefreshRequestCode());
        // Sends the current pageIndex, so the same method serves both the first load and later
        // pages.
        request.add("page[cur_page]", pageIndex);

        // The loading indicator shows only for the first request after needReload is set. Clearing
        // it keeps later page loads quiet.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    protected boolean isTechSupportEnabled() {
        return false;
    }
}
