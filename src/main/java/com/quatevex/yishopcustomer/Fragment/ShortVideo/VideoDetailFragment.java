/*
 * Shows one short video in a vertical ViewPager2 and handles like, collect, comment and share
 * actions for it. onCreate reads the video id from the launching intent, and onCreateView builds
 * the pager and then calls refreshData. Every server reply comes back through
 * handleResponseSucceed, which picks a branch by request code. A refresh fills videoData and
 * rebuilds the single-item list. A like or collect reply flips the matching local flag and posts
 * an event. skipCache is shared with CommentListener: after a comment is posted, the next refresh
 * skips the cache and only updates the comment dialog.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.VideoDetailAdapter;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Other.shortvideo.VideoDetailDiffCallback;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.VideoDetailBean;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.BottomCommentListDialog;
import com.quatevex.yishopcustomer.View.ShortVideo.JzvdStdTikTok;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoDesp;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.VideoDetailModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailFragment extends YSCBaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more_menu)
    ImageView ivMoreMenu;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    /**
     * Created in initPager and fed through bindVideoModels, which always replaces its contents
     * with a one-element list.
     */
    VideoDetailAdapter videoAdapter;
    /**
     * Created lazily on the first comment tap and reused after that.
     */
    BottomCommentListDialog commentDialog;
    String videoId;
    /**
     * Set to true only by CommentListener, so when it is true the comment dialog already exists;
     * the refresh handler clears it again.
     */
    boolean skipCache = false;
    /**
     * Stays null until the first refresh reply; share, like, collect and the dialog all read from
     * this one object.
     */
    VideoDetailBean.DataBean videoData;

    /**
     * Passes the video id under KEY_ACT_ID, and onCreate reads it back from the activity's intent.
     */
    public static void startVideoDetail(Context context, String videoId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.VideoDetailFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), videoId);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    /**
     * Makes the status bar black, then sets up a vertical pager, its adapter and the child-click
     * routing.
     */
    private void initPager() {
        ((YSCBaseActivity) getActivity()).setStatusBarViewColor(Color.BLACK);
        ((YSCBaseActivity) getActivity()).applyStatusBarColor(R.color.black);
        ((YSCBaseActivity) getActivity()).hideStatusBarView();
        // Keeps up to five pages on each side of the current one bound, although bindVideoModels
        // only ever supplies one page.
        viewpager2.setOffscreenPageLimit(5);
        viewpager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        videoAdapter = new VideoDetailAdapter();
        videoAdapter.setDiffCallback(new VideoDetailDiffCallback());
        // Only child views registered here reach the child-click listener below.
        videoAdapter.addChildClickViewIds(R.id.iv_topic_bg, R.id.tv_like_num, R.id.tv_collect_num, R.id.tv_comment_num, R.id.view_action_comment);
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops repeated taps that arrive too quickly.
            if (ViewUtils.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_topic_bg:
                    // Reads the item at the pager's current position rather than the click
                    // position. catId and catName are only filled when the reply carried
                    // video_cat_info.
                    CardListModel cardListModel = videoAdapter.getItem(viewpager2.getCurrentItem()).video_info;
                    TopicDetailFragment.start(getContext(), cardListModel.catId, cardListModel.catName);
                    break;
                case R.id.tv_like_num:
                    // 1 means like and 2 means collect, the same codes requestLikeOrCollect
                    // checks.
                    requestLikeOrCollect(1);
                    break;
                case R.id.tv_collect_num:
                    requestLikeOrCollect(2);
                    break;
                case R.id.view_action_comment:
                case R.id.tv_comment_num:
                    if (commentDialog == null) {
                        // The dialog keeps the videoData it was given here. Later data reaches it
                        // only through updateVideoDetail in the skipCache branch of the refresh
                        // handler.
                        commentDialog = new BottomCommentListDialog(videoData, new CommentListener(this));
                    }
                    commentDialog.show(getFragmentManager(), "dialog");
                    break;
            }
        });
        viewpager2.setAdapter(videoAdapter);
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                JzvdStdTikTok player = (JzvdStdTikTok) videoAdapter.getViewByPosition(position, R.id.video_player);
                if (player != null) {
                    player.startVideoAfterPreloading();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the layout is already chosen by the time onCreateView runs.
        layoutResId = R.layout.fragment_short_video_video_detail;
        videoId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ACT_ID.getValue());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is created first because initPager uses viewpager2.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPager();
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.SHORT_VIDEO_INFO, HttpRequestType.HTTP_REFRESH.getCode());
        httpRequest.add("video_id", videoId);
        // 发表评论后，也会调用refreshData方法，此处给个标记，不从缓存读取，重新刷新获取
        httpRequest.useCache = !skipCache;
        addRequest(httpRequest);
    }

    @Override
    public boolean isInRootActivity() {
        return false;
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseStr) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_REFRESH:
                ResponseParser.parse(responseStr, VideoDetailBean.class, new ResponseParser.ResponseCallback<VideoDetailBean>() {
                    @Override
                    public void onSuccess(VideoDetailBean responseModel) {
                        videoData = responseModel.data;
                        // After a comment is posted, only the dialog gets the fresh data and the
                        // flag is cleared. The pager list is not rebuilt. commentDialog is
                        // non-null here because only its listener sets skipCache.
                        if (skipCache) {
                            commentDialog.updateVideoDetail(videoData);
                            skipCache = false;
                            return;
                        }

                        CardListModel cardListModel = videoData.video_info;
                        VideoDetailBean.DataBean.UserBean userBean = videoData.user_info;
                        // Copies the author's nickname and avatar into video_info, because the
                        // page model gets only video_info and the two flags.
                        cardListModel.nickname = userBean.nickname;
                        cardListModel.headimg = userBean.headimg;
                        if (!ViewUtils.isNull(videoData.video_cat_info)) {
                            // 短视频信息中获取话题ID和话题名称
                            videoData.video_info.catId = responseModel.data.video_cat_info.cat_id;
                            videoData.video_info.catName = responseModel.data.video_cat_info.cat_name;
                        }
                        bindVideoModels();
                    }
                }, true);
                break;
            // The HTTP_SHOP_FOLLOW code is reused for like requests, as requestLikeOrCollect sends
            // them.
            case HTTP_SHOP_FOLLOW:
                ResponseParser.parse(responseStr, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel responseModel) {
                        // The local flag is flipped rather than re-fetched. Either URL succeeding
                        // inverts it, so is_like true, then a cancel request, gives false.
                        videoData.is_like = !videoData.is_like;
                        bindVideoModels();
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_LIKE.getValue()));
                    }
                }, true);
                break;
            case HTTP_COLLECT:
                ResponseParser.parse(responseStr, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel responseModel) {
                        videoData.is_collection = !videoData.is_collection;
                        bindVideoModels();
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_COLLECT.getValue()));
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseStr);
                break;
        }
    }

    /**
     * Wraps video_info and the like and collect flags in one VideoDetailModel, and setNewData
     * swaps it in as the whole list.
     */
    private void bindVideoModels() {
        List<VideoDetailModel> dataList = new ArrayList<>();
        VideoDetailModel videoDetailModel = new VideoDetailModel();
        videoDetailModel.video_info = videoData.video_info;
        videoDetailModel.is_like = videoData.is_like;
        videoDetailModel.is_collection = videoData.is_collection;
        dataList.add(videoDetailModel);
        videoAdapter.setNewData(dataList);
    }

    /**
     * Picks the cancel URL when the flag for the given type is already set, and the add URL
     * otherwise. For example, type 1 with is_like true gives the cancel URL, and type 2 with
     * is_collection false gives the add URL. Because && binds tighter than ||, each type checks
     * only its own flag. The request code tells the reply handler which flag to flip.
     */
    private void requestLikeOrCollect(int type) {
        // type(1: 点赞 2: 收藏)
        String url = ApiUrls.SHORT_VIDEO_RELATION_ADD;
        if (type == 1 && videoData.is_like || type == 2 && videoData.is_collection) {
            // 取消点赞或者取消收藏
            url = ApiUrls.SHORT_VIDEO_RELATION_CANCEL;
        }
        HttpRequest httpRequest = new HttpRequest(url, type == 1 ? HttpRequestType.HTTP_SHOP_FOLLOW.getCode() : HttpRequestType.HTTP_COLLECT.getCode());
        httpRequest.add("id", videoId);
        httpRequest.add("relation_type", type);
        addRequest(httpRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player so playback stops when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.iv_back, R.id.iv_more_menu})
    public void onViewClicked(View view) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_more_menu:
                shareVideo();
                break;
        }
    }

    public void shareVideo() {
        // Nothing can be shared until the first refresh has filled videoData.
        if (videoData == null) {
            return;
        }
        ArrayList<String> title_array = new ArrayList<>();
        String mBaseUrl = ViewUtils.getBaseUrl();
        String url = mBaseUrl + "/user/short-video/video-info?video_id=" + videoId + ".html";
        String desc = "";
        // Joins the name of each description entry with no separator. When the result has more
        // than 100 characters, it is cut to its first 99; for example, 150 characters become 99.
        for (UploadVideoDesp videoDesp : videoData.video_info.video_desc) {
            desc += videoDesp.name;
        }
        if (desc.length() > 100) {
            desc = desc.substring(0, 99);
        }

        // The list is positional: URL, title, description, image, then video id.
        title_array.add(url);
        title_array.add(videoData.video_info.video_title);
        title_array.add(desc);
        title_array.add(videoData.video_info.video_img);
        title_array.add(videoData.video_info.video_id);
        Intent shareIntent = new Intent(getContext(), ShareActivity.class);
        shareIntent.putStringArrayListExtra("share_data", title_array);
        shareIntent.putExtra("share_type", 10);
        // True when the video's author id equals the current user's id.
        shareIntent.putExtra(RequestKey.KEY_IS_SELF.getValue(), videoData.user_info.user_id == videoData.current_user.user_id);
        startActivity(shareIntent);
    }
}
