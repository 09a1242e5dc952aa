package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import com.quatevex.yishopcustomer.Adapter.shortvideo.ShortVideoMessageAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.MessageHomeModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.MessageModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MessageFragment extends CommonSimpleListFragment {

    ShortVideoMessageAdapter messageAdapter;

    /**
     * Badge text for an unread count: 0 gives null, 7 gives "7", and 150 gives "99+". Negative
     * values pass through unchanged, for example "-1".
     */
    private String formatUnreadCount(int number) {
        if (number == 0) {
            return null;
        }
        if (number > 99) {
            return "99+";
        }
        return String.valueOf(number);
    }

    /**
     * Adds four fixed rows. Their insertion order sets positions 0 to 3, which the click switch
     * and onDataLoaded use by index. Reordering here means changing both.
     */
    private void initMessageItems() {

        MessageModel likeMessage = new MessageModel();
        likeMessage.imageRes = R.mipmap.ic_short_video_message_like;
        likeMessage.title = "赞和收藏";
        likeMessage.subTitle = "看一看哪些朋友为你点赞和收藏";
        messageAdapter.addData(likeMessage);

        MessageModel followMessage = new MessageModel();
        followMessage.imageRes = R.mipmap.ic_short_video_message_follow;
        followMessage.title = "新增关注";
        followMessage.subTitle = "点击查看哪些朋友关注了你吧";
        messageAdapter.addData(followMessage);

        MessageModel commentMessage = new MessageModel();
        commentMessage.imageRes = R.mipmap.ic_short_video_message_comment;
        commentMessage.title = "收到的评论";
        commentMessage.subTitle = "看下哪些好友评论了你的作品吧";
        messageAdapter.addData(commentMessage);

        MessageModel noticeMessage = new MessageModel();
        noticeMessage.imageRes = R.mipmap.ic_short_video_message_notice;
        noticeMessage.title = "通知消息";
        // No subtitle is set here; onDataLoaded fills it from the last system message.
        messageAdapter.addData(noticeMessage);
    }


    @Override
    public BaseQuickAdapter createAdapter() {

        messageAdapter = new ShortVideoMessageAdapter();
        messageAdapter.setOnItemClickListener((BaseAdapter, view, position) -> {
            if (ViewUtils.isFastClick()) {
                return;
            }
            // Positions follow the row order in initMessageItems. Any other position does nothing.
            switch (position) {
                case 0:
                    NewLikeFragment.launch(getContext());
                    break;
                case 1:
                    NewFansFragment.launch(getContext(), 0);
                    break;
                case 2:
                    NewCommentFragment.startFragment(getContext());
                    break;
                case 3:
                    startActivity(MessageCenterFragment.createIntent(getContext()));
                    break;
            }
        });
        return messageAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.colorShortVideoBg));
        // Rows must exist before the request returns, because onDataLoaded calls getItem(0..3)
        // directly.
        initMessageItems();
        refreshData();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The list is a fixed set of four rows fed by one request, so there is nothing to page.
        return false;
    }

    @Override
    protected void onDataLoaded(String dataString) {
        ResponseParser.parse(dataString, MessageHomeModel.class, new ResponseParser.ResponseCallback<MessageHomeModel>() {
            @Override
            public void onSuccess(MessageHomeModel model) {
                // Each count field is optional. An empty field leaves that row's previous badge
                // and time as they were. A non-numeric value makes parseInt throw.
                if (!StringUtil.isEmpty(model.data.new_like_count)) {
                    //获赞与收藏
                    int likeCount = Integer.parseInt(model.data.new_like_count);
                    messageAdapter.getItem(0).unReadNum = formatUnreadCount(likeCount);
                    // A time of "0" is shown as an empty string instead of being formatted.
                    messageAdapter.getItem(0).time = "0".equals(model.data.new_like_time) ? "" : ViewUtils.formatTime(model.data.new_like_time);
                    messageAdapter.notifyItemChanged(0);
                }
                if (!StringUtil.isEmpty(model.data.new_fans_count)) {
                    //新增关注
                    int fansCount = Integer.parseInt(model.data.new_fans_count);
                    messageAdapter.getItem(1).unReadNum = formatUnreadCount(fansCount);
                    messageAdapter.getItem(1).time = "0".equals(model.data.new_fans_time) ? "" : ViewUtils.formatTime(model.data.new_fans_time);
                    messageAdapter.notifyItemChanged(1);
                }
                if (!StringUtil.isEmpty(model.data.new_comment_count)) {
                    //收到的评论
                    int commentCount = Integer.parseInt(model.data.new_comment_count);
                    messageAdapter.getItem(2).unReadNum = formatUnreadCount(commentCount);
                    messageAdapter.getItem(2).time = "0".equals(model.data.new_comment_time) ? "" : ViewUtils.formatTime(model.data.new_comment_time);
                    messageAdapter.notifyItemChanged(2);
                }
                if (!StringUtil.isEmpty(model.data.new_message_count)) {
                    //系统消息
                    int messageCount = Integer.parseInt(model.data.new_message_count);
                    messageAdapter.getItem(3).unReadNum = formatUnreadCount(messageCount);
                    // Whenever new_message_count is present, last_message must be non-null. Its
                    // title replaces the row's subtitle.
                    messageAdapter.getItem(3).subTitle = model.data.last_message.title;
                    messageAdapter.getItem(3).time = "0".equals(model.data.last_message.send_time) ? "" : ViewUtils.formatTime(model.data.last_message.send_time);
                    messageAdapter.notifyItemChanged(3);
                }
            }
        });
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_SHORT_VIDEO_MESSAGE_HOME, getRefreshRequestCode());
        // Loads without the loading indicator; the rows are already visible.
        request.showLoading = false;
        addRequest(request);
    }

    @Override
    public boolean isInRootActivity() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_short_video_message;
    }
}
