/*
 * Shows one image note: it loads the note's detail by id, fills a header with the author, follow
 * state and like, collect and comment counters, and builds a list of image banner, note content
 * and comments in one shared adapter. Taps send requests through addRequest. Each reply arrives in
 * handleResponseSucceed, keyed by its request code, and then flips the cached state, redraws the
 * matching view and posts an EventBus event. The follow, like, collect and share actions read
 * videoDetail, so they need onDataLoaded to have run first. Comments are typed in
 * ShortVideoCommentDialog and posted with parent and reply ids chosen from currentComment.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Context;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.ImageDetailAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.PublishResultModel;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.VideoDetailBean;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.ShortVideoCommentDialog;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CommentModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CommentTipModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.ImageDetailBannerModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoDesp;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;

/**
 * description: 图文内容详情
 */
public class ImageNoteDetailFragment extends CommonSimpleListFragment {
    String videoId;//笔记id
    @BindView(R.id.riv_user_head)
    RoundedImageView rivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_follow_user)
    TextView tvFollowUser;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_like_tip)
    ImageView ivLikeTip;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.iv_collect_tip)
    ImageView ivCollectTip;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_action_comment)
    ImageView viewActionComment;
    /**
     * Detail from the last load; the toggle handlers change it in place and the update*View
     * methods draw from it. It is null until the first successful load.
     */
    VideoDetailBean.DataBean videoDetail;//笔记详情
    ShortVideoCommentDialog commentDialog;//评论弹窗
    /**
     * The comment being replied to, or null for a comment on the note itself; postComment reads it
     * and a successful post clears it.
     */
    CommentModel currentComment;//当前的评论
    /**
     * The comment whose like request is in flight; the HTTP_SHORT_VIDEO_COMMENT_LIKE handler flips
     * whatever this field holds when the reply arrives.
     */
    CommentModel likedComment;//点赞中的评论
    /**
     * The same adapter that createAdapter returns, kept with its concrete type so the handlers can
     * reach coverRatio and the item lookups.
     */
    ImageDetailAdapter detailAdapter;

    public boolean hasStatusBar() {
        return false;
    }

    @Override
    protected boolean isTechSupportEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_short_video_image_note_detail;
    }

    /**
     * Opens the note through ShellActivity and passes this fragment's name string, layout flag "1"
     * and the note id under KEY_ACT_ID; initRecyclerView reads the id back.
     */
    public static void start(Context context, String videoId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.ImageNoteDetailFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), videoId);
        context.startActivity(intent);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // Must be set before refreshData below, which sends it as video_id.
        videoId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ACT_ID.getValue());
        tvFollowUser.setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(R.color.colorShortVideoRed, 0.6f, 0, 50.0f));
        mRecyclerView.setBackgroundColor(Color.WHITE);
        // This is the only request issued on open; everything else waits for onDataLoaded.
        refreshData();
    }

    @Override
    protected void handleResponseSucceed(int flag, String msg) {
        // Each case matches the request code given when the request was built; codes not listed
        // here go to the superclass.
        switch (HttpRequestType.fromCode(flag)) {
            case HTTP_SHORT_VIDEO_FOLLOW:
                ResponseParser.parse(msg, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel response) {
                        // The state is flipped only after the server confirms, so a failed request
                        // leaves the label as it was.
                        videoDetail.is_follow = !videoDetail.is_follow;
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_FOLLOW_USER.getValue()));
                        updateFollowView();
                    }
                }, true);
                break;
            case HTTP_SHOP_FOLLOW:
                ResponseParser.parse(msg, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel response) {
                        // Like and collect share one pattern: flip the flag and move the counter
                        // by one, e.g. like_count 12 with is_like true becomes 11 with is_like
                        // false.
                        if (videoDetail.is_like) {
                            videoDetail.is_like = false;
                            videoDetail.like_count--;
                        } else {
                            videoDetail.is_like = true;
                            videoDetail.like_count++;
                        }
                        updateLikeView();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_LIKE.getValue()));

                    }
                }, true);
                break;
            case HTTP_COLLECT:
                ResponseParser.parse(msg, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel response) {
                        if (videoDetail.is_collection) {
                            videoDetail.is_collection = false;
                            videoDetail.collection_count--;
                        } else {
                            videoDetail.is_collection = true;
                            videoDetail.collection_count++;
                        }
                        updateCollectView();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_COLLECT.getValue()));

                    }
                }, true);
                break;
            case HTTP_SHORT_VIDEO_COMMENT_LIKE:
                ResponseParser.parse(msg, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel response) {
                        // likedComment is the comment whose iv_follow was tapped before
                        // likeComment ran.
                        int position = detailAdapter.getItemPosition(likedComment);
                        if (likedComment.is_like) {
                            likedComment.is_like = false;
                            likedComment.like_count--;
                        } else {
                            likedComment.is_like = true;
                            likedComment.like_count++;
                        }
                        // getItemPosition gives a negative index when the comment is no longer in
                        // the list; in that case only the model changes and no row is redrawn.
                        if (position >= 0) {
                            detailAdapter.notifyItemChanged(position);
                        }
                    }
                }, true);
                break;
            case HTTP_COMMENT:
                ResponseParser.parse(msg, PublishResultModel.class, new ResponseParser.ResponseCallback<PublishResultModel>() {
                    @Override
                    public void onSuccess(PublishResultModel response) {
                        commentPosted = true;
                        currentComment = null;
                        showToast(response.message);
                        // The note is reloaded to pick up the new comment only when is_audit is 0;
                        // any other value just shows the server message.
                        if (response.is_audit == 0) {
                            refreshData();
                        }
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(flag, msg);
                break;
        }
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        detailAdapter = new ImageDetailAdapter();
        // Only these two child ids report child clicks: iv_topic_bg opens the topic page from the
        // row's catId and catName, and iv_follow likes or unlikes a comment.
        detailAdapter.addChildClickViewIds(R.id.iv_topic_bg, R.id.iv_follow);
        detailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // isFastClick drops a tap that follows the previous one too closely.
            if (ViewUtils.isFastClick()) return;
            switch (view.getId()) {
                case R.id.iv_topic_bg:
                    // The cast assumes the row holding iv_topic_bg is a CardListModel.
                    CardListModel cardListModel = (CardListModel) detailAdapter.getItem(position);
                    TopicDetailFragment.start(getContext(), cardListModel.catId, cardListModel.catName);
                    break;
                case R.id.iv_follow:
                    likedComment = (CommentModel) detailAdapter.getItem(position);
                    likeComment();
                    break;
                default:
                    break;
            }
        });
        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewUtils.isFastClick()) return;
            Object data = detailAdapter.getItem(position);
            // Row clicks act only on comment rows, which open the reply dialog aimed at that
            // comment, and on tip rows, which expand hidden replies; the banner and content rows
            // are ignored.
            if (data instanceof CommentModel) {
                currentComment = (CommentModel) detailAdapter.getItem(position);
                showCommentDialog();
            } else if (data instanceof CommentTipModel) {
                expandComments((CommentTipModel) detailAdapter.getItem(position));
            }
        });
        return detailAdapter;
    }

    @Override
    public void refreshData() {
        // Uses getRefreshRequestCode rather than one of the codes handled in
        // handleResponseSucceed.
        HttpRequest request = new HttpRequest(ApiUrls.VIDEO_DETAIL, getRefreshRequestCode());
        request.add("video_id", videoId);
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String body) {
        ResponseParser.parse(body, VideoDetailBean.class, new ResponseParser.ResponseCallback<VideoDetailBean>() {
            @Override
            public void onSuccess(VideoDetailBean response) {
                videoDetail = response.data;
                // Clearing first means a reload, such as one after posting a comment, rebuilds the
                // rows instead of appending a second copy.
                detailAdapter.getData().clear();
                //绑定用户数据
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(response.data.user_info.headimg), rivUserHead);
                tvUserName.setText(StringUtil.isEmpty(response.data.user_info.nickname) ? response.data.user_info.user_name : response.data.user_info.nickname);
                if (response.data.is_follow) {
                    tvFollowUser.setText("已关注");
                } else {
                    tvFollowUser.setText("关注");
                }
                //自己不能关注自己
                if (response.data.user_info.user_id == response.data.current_user.user_id) {
                    tvFollowUser.setVisibility(View.GONE);
                } else {
                    tvFollowUser.setVisibility(View.VISIBLE);
                }

                //找到最小的图片宽高比
                float minRatio = Float.MAX_VALUE;
                for (VideoDetailBean.DataBean.ImageSizeBean imageSizeBean : response.data.img_size_list) {
                    float ratio = imageSizeBean.width / imageSizeBean.height;
                    if (ratio < minRatio) {
                        minRatio = ratio;
                    }
                }
                // Example: two images of 1600x800 and 2400x800 give ratios 2 and 3, so minRatio is
                // 2 and coverRatio becomes "2.0"; if the narrowest image is 0.75 or less,
                // coverRatio keeps its previous value.
                if (minRatio > 0.75f) {
                    detailAdapter.coverRatio = minRatio + "";
                }

                ImageDetailBannerModel model = new ImageDetailBannerModel();
                // Index i walks video_path and is reused for img_size_list and tag_list, so those
                // lists need an entry at every path index or get throws IndexOutOfBoundsException.
                for (int i = 0; i < response.data.video_info.video_path.size(); i++) {
                    PhotoTagModel photoTagModel = new PhotoTagModel();
                    photoTagModel.imagePath = response.data.video_info.video_path.get(i);
                    photoTagModel.width = (int) response.data.img_size_list.get(i).width;
                    photoTagModel.height = (int) response.data.img_size_list.get(i).height;

                    if (!StringUtil.isEmpty(response.data.tag_list.get(i))) {
                        for (VideoDetailBean.DataBean.TagListBean tagListBean : response.data.tag_list.get(i)) {
                            TagInfoBean bean = new TagInfoBean();
                            // Tags on this screen are fixed in place.
                            bean.setCanMove(false);
                            bean.setName(tagListBean.tag_text);
                            String mUrl = null;
                            // The tag type follows which id is set: brand_id gives 2, goods_id
                            // gives 3, and neither gives 4 with a null url; brand_id wins when
                            // both are present.
                            if (tagListBean.brand_id != null) {
                                mUrl = tagListBean.brand_id;
                                bean.setNotesTagType(2);
                            } else if (tagListBean.goods_id != null) {
                                mUrl = tagListBean.goods_id;
                                bean.setNotesTagType(3);
                            } else {
                                bean.setNotesTagType(4);
                            }
                            bean.setUrl(mUrl);
                            bean.setPicWidth(response.data.img_size_list.get(i).width);
                            bean.setPicHeight(response.data.img_size_list.get(i).height);

                            bean.setWidth(ViewUtils.getScreenWidth(getContext()));
                            // The tag area's height scales the picture to the screen width, e.g. a
                            // width of 1080 and an 800x1200 picture give 1080 * 1200 / 800 = 1620.
                            bean.setHeight((int) (bean.getWidth() * bean.getPicHeight() / bean.getPicWidth()));
                            bean.setLeft(true);
                            // left and top arrive as the fractions the tag view uses, e.g.
                            // 0.25.
                            bean.setX(tagListBean.left);
                            bean.setY(tagListBean.top);

                            photoTagModel.tagList.add(bean);

                        }
                    }
                    model.list.add(photoTagModel);
                }

                // These calls set the row order: the banner first, then the note content, then the
                // comments added in bindCommentList.
                detailAdapter.addData(model);
                if (!ViewUtils.isNull(response.data.video_cat_info)) {
                    // The category id and name are copied onto video_info before it becomes a row,
                    // so that row carries them only when video_cat_info is present.
                    response.data.video_info.catId = response.data.video_cat_info.cat_id;
                    response.data.video_info.catName = response.data.video_cat_info.cat_name;
                }
                detailAdapter.addData(response.data.video_info);
                //喜欢
                updateLikeView();
                //收藏
                updateCollectView();
                updateCommentCount();
                bindCommentList();
            }
        }, true);
    }

    //评论数量
    private void updateCommentCount() {
        tvCommentNum.setText(String.valueOf(videoDetail.comment_count));
    }

    //评论列表
    private void bindCommentList() {
        // Each top-level comment is followed by at most its first reply, plus one tip row for the
        // rest. Example: a parent with four children adds the parent at level 0, child one at
        // level 1, and a CommentTipModel holding children two to four labelled "3".
        if (!StringUtil.isEmpty(videoDetail.comment_list)) {
            for (CommentModel parentComment : videoDetail.comment_list) {
                parentComment.commentLevel = 0;
                detailAdapter.addData(parentComment);
                if (!StringUtil.isEmpty(parentComment.children)) {
                    CommentModel firstChild = parentComment.children.get(0);
                    firstChild.commentLevel = 1;
                    detailAdapter.addData(firstChild);
                    if (parentComment.children.size() > 1) {
                        // subList returns a view backed by children, not a copy.
                        detailAdapter.addData(new CommentTipModel(parentComment.children.subList(1, parentComment.children.size()), false,
                            String.valueOf(parentComment.children.size() - 1)));
                    }

                }
            }
        }
        // Comments arrive whole in the detail reply, so load-more is marked finished straight
        // away.
        detailAdapter.getLoadMoreModule().loadMoreEnd();
    }

    //展开子评论
    private void expandComments(CommentTipModel tipModel) {
        // The hidden replies are inserted at the tip row's index, which pushes the tip down past
        // them, and then the tip is removed; e.g. a tip at position 5 with three replies ends with
        // the replies at positions 5 to 7.
        int position = detailAdapter.getItemPosition(tipModel);
        detailAdapter.addData(position, tipModel.comment_list);
        detailAdapter.remove(tipModel);
    }

    private void showCommentDialog() {
        if (commentDialog == null) {
            // The dialog is built once and reused; its callback closes and clears it before
            // posting, and empty text posts nothing.
            commentDialog = new ShortVideoCommentDialog(getContext(), content -> {
                commentDialog.dismiss();
                commentDialog.clearText();
                if (StringUtil.isEmpty(content)) {
                    return;
                }
                postComment(content);
            });
        }
        commentDialog.show();

    }

    //发布评论
    private void postComment(String content) {
        HttpRequest request = new HttpRequest(ApiUrls.VIDEO_COMMENT, HttpRequestType.HTTP_COMMENT.getCode(), RequestMethod.POST);
        request.add("video_id", videoId);
        request.add("content", content);
        // A comment on the note itself sends 0 for both ids. A level-0 target becomes the parent
        // with reply_id 0, and a level-1 target passes its own parent_id plus its own id as
        // reply_id.
        if (currentComment == null) {
            request.add("parent_id", "0");
            request.add("reply_id", "0");
        } else {
            //回复都挂在一级评论下
            if (currentComment.commentLevel == 0) {
                request.add("parent_id", currentComment.comment_id);
                request.add("reply_id", "0");
            } else {
                request.add("parent_id", currentComment.parent_id);
                request.add("reply_id", currentComment.comment_id);
            }
        }
        addRequest(request);
    }

    //点赞跟取消赞
    private void likeComment() {
        String url = ApiUrls.LIKE_COMMENT;
        // The endpoint follows the current state, so an already-liked comment gets the unlike
        // call; the flag itself changes only in the response handler.
        if (likedComment.is_like) {
            url = ApiUrls.UNLIKE_COMMENT;
        }
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_SHORT_VIDEO_COMMENT_LIKE.getCode());
        request.add("comment_id", likedComment.comment_id);
        addRequest(request);
    }


    boolean commentPosted;

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_collect_num, R.id.tv_comment_num, R.id.tv_follow_user, R.id.tv_like_num,
        R.id.view_action_comment, R.id.tv_user_name, R.id.riv_user_head})
    public void onViewClicked(View view) {
        if (ViewUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_like_num:
                // Like sends type 1 and collect sends type 2; sendLikeOrCollect forwards this
                // value as relation_type.
                sendLikeOrCollect(1);
                break;
            case R.id.tv_collect_num:
                sendLikeOrCollect(2);
                break;
            case R.id.tv_comment_num:
            case R.id.view_action_comment:
                // Clearing currentComment makes the dialog post a top-level comment on the note.
                currentComment = null;
                showCommentDialog();
                break;
            case R.id.tv_follow_user:
                followUser();
                break;
        }
    }

    //分享
    public void share() {
        // The list order is link, title, description, cover image and video id; it is passed as
        // share_data with share_type 10.
        ArrayList<String> strings = new ArrayList<>();
        //分享链接
        strings.add(ViewUtils.getBaseUrl() + "/user/short-video/video-info?video_id=" + videoId + ".html");
        //分享标题
        strings.add(videoDetail.video_info.video_title);
        //分享描述
        String desp = "";
        // The description joins the name of every video_desc entry; text longer than 100
        // characters is cut to its first 99.
        for (UploadVideoDesp d : videoDetail.video_info.video_desc) {
            desp = desp + d.name;
        }
        strings.add(desp.length() > 100 ? desp.substring(0, 99) : desp);
        //分享图片
        strings.add(videoDetail.video_info.video_img);
        //videoId
        strings.add(videoDetail.video_info.video_id);
        Intent intent = new Intent(getContext(), ShareActivity.class);
        intent.putStringArrayListExtra("share_data", strings);
        intent.putExtra("share_type", 10);
        //是否是自己的
        intent.putExtra(RequestKey.KEY_IS_SELF.getValue(), videoDetail.user_info.user_id == videoDetail.current_user.user_id);
        startActivity(intent);
    }

    //关注跟取消关注
    private void followUser() {
        // The endpoint is picked from the current is_follow value and the request sends the
        // author's user_id; the handler flips is_follow on success.
        String url = ApiUrls.FOLLOW_USER;
        if (videoDetail.is_follow) {
            url = ApiUrls.UNFOLLOW_USER;
        }
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_SHORT_VIDEO_FOLLOW.getCode());
        request.add("id", videoDetail.user_info.user_id);
        addRequest(request);
    }


    //类型 1 喜欢 2 收藏
    private void sendLikeOrCollect(int type) {
        String url = ApiUrls.ADD_RELATION;
        // Example: type 2 with is_collection true calls CANCEL_RELATION. Type 1 uses
        // HTTP_SHOP_FOLLOW as its request code and type 2 uses HTTP_COLLECT, which routes each
        // reply to its matching case in handleResponseSucceed.
        if (type == 1 && videoDetail.is_like || type == 2 && videoDetail.is_collection) {
            url = ApiUrls.CANCEL_RELATION;
        }
        HttpRequest request = new HttpRequest(url, type == 1 ? HttpRequestType.HTTP_SHOP_FOLLOW.getCode() : HttpRequestType.HTTP_COLLECT.getCode());
        request.add("id", videoId);
        request.add("relation_type", type);
        addRequest(request);
    }

    //更新收藏相关
    private void updateCollectView() {
        // These views draw only from videoDetail, so each update call has to come after the state
        // change it shows.
        tvCollectNum.setText(String.valueOf(videoDetail.collection_count));
        if (videoDetail.is_collection) {
            ivCollectTip.setImageResource(R.mipmap.icon_short_video_detail_collected);
        } else {
            ivCollectTip.setImageResource(R.mipmap.icon_short_video_detail_collect);
        }
    }

    //更新喜欢相关
    private void updateLikeView() {
        tvLikeNum.setText(String.valueOf(videoDetail.like_count));
        if (videoDetail.is_like) {
            ivLikeTip.setImageResource(R.mipmap.icon_short_video_detail_liked);
        } else {
            ivLikeTip.setImageResource(R.mipmap.icon_short_video_detail_like);
        }
    }

    //更新是否关注
    private void updateFollowView() {
        if (videoDetail.is_follow) {
            tvFollowUser.setText("已关注");
        } else {
            tvFollowUser.setText("关注");
        }
    }

}
