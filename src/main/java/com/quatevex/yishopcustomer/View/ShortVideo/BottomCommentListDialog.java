/*
 * Shows a video's comments in a bottom sheet two-thirds of the screen tall, and lets the user like
 * comments, reply to them and post new ones. onCreateView inflates and binds the views.
 * onViewCreated then builds the adapter and calls refreshComments, which flattens
 * videoDetail.comment_list into rows: each top-level comment is followed by its first reply, then
 * a tip row holding the remaining replies. Tapping a row or its like icon stores the comment in
 * selectedComment. sendComment and toggleLike read that field to pick the reply target or the
 * comment to like, and clear it on success. Text is typed in a separate ShortVideoCommentDialog
 * that is created once and reused, and updateVideoDetail swaps the video and rebuilds the list.
 */
package com.quatevex.yishopcustomer.View.ShortVideo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Adapter.shortvideo.ShortVideoCommentAdapter;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.PublishResultModel;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.VideoDetailBean;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.LoadMoreFooterView;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CommentModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CommentTipModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Bottom dialog showing the full list of comments,
 * with support for viewing nested replies and liking comments.
 */
public class BottomCommentListDialog extends BottomSheetDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_bottom_bg)
    View viewBottomBg;
    @BindView(R.id.riv_user_head)
    RoundedImageView rivUserHead;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_action_send)
    TextView tvActionSend;

    /**
     * Source of every row, the title count and the user avatar; it stays null only when the
     * no-argument constructor was used.
     */
    VideoDetailBean.DataBean videoDetail;
    ShortVideoCommentAdapter adapter;
    /**
     * The comment being replied to or liked; null means the next send posts a new top-level
     * comment.
     */
    CommentModel selectedComment;
    /**
     * Created on the first showCommentInput call and kept, so a draft survives between openings
     * unless it is cleared explicitly.
     */
    ShortVideoCommentDialog commentDialog;
    CommentPublishListener publishListener;

    /**
     * Creates a new comment list dialog for the given video.
     * @param videoDetail Current video information.
     * @param publishListener Callback invoked when a published comment needs no audit.
     */
    public BottomCommentListDialog(VideoDetailBean.DataBean videoDetail,
                                   CommentPublishListener publishListener) {
        this.videoDetail = videoDetail;
        this.publishListener = publishListener;
    }

    /**
     * Used only when the system recreates the dialog, for example after a rotation. It has no
     * video then, so onCreate closes it again.
     */
    public BottomCommentListDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this happens, onCreateView also returns no view, so onViewCreated, which reads
        // videoDetail, never runs.
        if (videoDetail == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Sends a comment to the backend.
     * @param commentContent Text of the comment.
     */
    private void sendComment(String commentContent) {
        HttpRequest request = new HttpRequest(ApiUrls.SHORT_VIDEO_COMMENT,
                HttpRequestType.HTTP_COMMENT.getCode(), RequestMethod.POST);
        request.add("video_id", videoDetail.video_info.video_id);
        request.add("content", commentContent);

        // Picks the thread fields from the selection. With nothing selected, both are 0. For a
        // level-0 comment with id 12, parent_id is 12 and reply_id is 0. For a level-1 reply with
        // id 30 under comment 12, parent_id is 12 and reply_id is 30, so the reply stays in the
        // top-level thread.
        if (selectedComment == null) {
            request.add("parent_id", "0");
            request.add("reply_id", "0");
        } else if (selectedComment.commentLevel == 0) {
            request.add("parent_id", selectedComment.comment_id);
            request.add("reply_id", "0");
        } else {
            request.add("parent_id", selectedComment.parent_id);
            request.add("reply_id", selectedComment.comment_id);
        }

        NoHttp.getRequestQueueInstance().add(0, request,
                new SimpleResponseListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        ResponseParser.parse(response.get(), PublishResultModel.class,
                                new ResponseParser.ResponseCallback<PublishResultModel>() {
                                    @Override
                                    public void onSuccess(PublishResultModel resultModel) {
                                        // Resetting the selection and the bottom bar text means
                                        // the next send is a top-level comment again; the list
                                        // itself is not reloaded here.
                                        selectedComment = null;
                                        tvComment.setText("");
                                        ToastUtils.showToastText(resultModel.message);
                                        // The callback fires only when is_audit is 0; otherwise
                                        // the user sees just the server's toast message.
                                        if (resultModel.is_audit == 0 && publishListener != null) {
                                            publishListener.onCommentPublished();
                                        }
                                    }
                                }, true);
                    }
                });
    }

    /**
     * Configures adapter behaviors (like click, click-to-reply).
     */
    private void setupAdapter() {
        adapter = new ShortVideoCommentAdapter();
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView(true, false));

        // Registering the like icon as a child-click view routes its taps to the child listener
        // instead of the row's item-click listener.
        adapter.addChildClickViewIds(R.id.iv_follow);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (view.getId() == R.id.iv_follow) {
                selectedComment = (CommentModel) adapter.getItem(position);
                // toggleLike reads selectedComment, so the selection must be set first.
                toggleLike();
            }
        });
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            Object item = adapter.getItem(position);
            if (item instanceof CommentModel) {
                selectedComment = (CommentModel) adapter.getItem(position);
                // A new reply target was chosen, so any draft written for the previous target is
                // discarded.
                if (commentDialog != null) {
                    commentDialog.clearText();
                }
                showCommentInput();
            } else if (item instanceof CommentTipModel) {
                // Tapping a tip row replaces it with the replies it was hiding.
                expandCommentTip((CommentTipModel) adapter.getItem(position));
            }
        });
    }

    /**
     * Loads top-level and nested comments into the adapter.
     */
    private void loadComments() {
        // Example: a comment with three children yields its own row (level 0), the first child
        // (level 1), and a tip holding children two and three labelled "2". commentLevel is what
        // sendComment uses to build parent_id and reply_id.
        if (!StringUtil.isEmpty(videoDetail.comment_list)) {
            for (CommentModel comment : videoDetail.comment_list) {
                comment.commentLevel = 0;
                adapter.addData(comment);

                if (!StringUtil.isEmpty(comment.children)) {
                    CommentModel child = comment.children.get(0);
                    child.commentLevel = 1;
                    adapter.addData(child);

                    if (comment.children.size() > 1) {
                        adapter.addData(new CommentTipModel(comment.children.subList(1,
                                comment.children.size()), false,
                                String.valueOf(comment.children.size() - 1)));
                    }
                }
            }
        }
        // All comments arrive inside videoDetail with no paging, so the load-more footer is put
        // into its end state at once.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    /**
     * Likes/unlikes the currently selected comment.
     */
    private void toggleLike() {
        String url = ApiUrls.SHORT_VIDEO_COMMENT_LIKE;
        // The current is_like flag selects the unlike endpoint instead of the like endpoint.
        if (selectedComment.is_like) {
            url = ApiUrls.SHORT_VIDEO_COMMENT_UNLIKE;
        }
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_SHORT_VIDEO_COMMENT_LIKE.getCode());
        request.add("comment_id", selectedComment.comment_id);
        // Captured because selectedComment may be replaced by another tap before the response
        // arrives.
        final CommentModel likedComment = selectedComment;

        NoHttp.getRequestQueueInstance().add(0, request,
                new SimpleResponseListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        ResponseParser.parse(response.get(), ResponseCommonModel.class,
                                new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                                    @Override
                                    public void onSuccess(ResponseCommonModel resultModel) {
                                        // The position is looked up at response time because
                                        // expanding tip rows can shift it. It is negative if the
                                        // comment is no longer in the list, and then no redraw is
                                        // requested. The local flag and count are flipped only
                                        // after the server succeeds.
                                        int pos = adapter.getItemPosition(likedComment);
                                        if (likedComment.is_like) {
                                            likedComment.is_like = false;
                                            likedComment.like_count--;
                                        } else {
                                            likedComment.is_like = true;
                                            likedComment.like_count++;
                                        }
                                        if (pos >= 0) {
                                            adapter.notifyItemChanged(pos);
                                        }
                                        // The selection is cleared only if the user has not picked
                                        // a different comment in the meantime.
                                        if (selectedComment == likedComment) {
                                            selectedComment = null;
                                        }
                                    }
                                }, true);
                    }
                });
    }

    /**
     * Expands nested replies for a given parent comment.
     * @param commentTip Tip item representing hidden sub-replies.
     */
    private void expandCommentTip(CommentTipModel commentTip) {
        // The hidden replies are inserted at the tip's own position, which pushes the tip down
        // before it is removed. Example: a tip at position 5 holding two replies puts them at 5
        // and 6, moves the tip to 7, then removes it.
        int pos = adapter.getItemPosition(commentTip);
        adapter.addData(pos, commentTip.comment_list);
        adapter.remove(commentTip);
    }

    /**
     * Resets and reloads all comment data.
     */
    private void refreshComments() {
        // The backing list is cleared directly, so a full notifyDataSetChanged is needed before
        // loadComments adds rows again.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // The title shows the server's comment_count, which can differ from the number of rows
        // shown.
        tvTitle.setText("共 " + videoDetail.comment_count + " 条评论");
        loadComments();
    }

    /**
     * Displays the comment input dialog for new or reply comments.
     */
    private void showCommentInput() {
        if (commentDialog == null) {
            // The input dialog is closed and cleared before the empty check, so submitting empty
            // text simply closes it.
            commentDialog = new ShortVideoCommentDialog(getContext(), msg -> {
                commentDialog.dismiss();
                commentDialog.clearText();

                if (StringUtil.isEmpty(msg)) {
                    return;
                }

                sendComment(msg);
            });

            // On dismissal the typed text is copied into the bottom bar, where the send button can
            // post it later.
            commentDialog.setDismissListener(msg -> tvComment.setText(msg));
        }

        Window win = commentDialog.getWindow();
        // Asks for the keyboard to open together with the input dialog.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        commentDialog.show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);

        Window win = dialog.getWindow();

        // Keep the sheet from resizing when the keyboard opens
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return dialog;
    }

    /**
     * Updates the video data and reloads comment list.
     * @param video Updated video detail.
     */
    public void updateVideoDetail(VideoDetailBean.DataBean video) {
        // Needs the views to exist already, since refreshComments uses tvTitle and the adapter.
        this.videoDetail = video;
        refreshComments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated dialog without a video builds no views, since they show the video's data.
        if (videoDetail == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_short_video_comment_list, container, false);
        // The sheet is fixed at two-thirds of the screen height; for example, a 1920-pixel screen
        // gives 1280.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.getScreenHeight(getContext()) * 2 / 3));

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // design_bottom_sheet is the Material sheet container; clearing its color leaves only the
        // inflated layout's own background visible.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.getWindow()
                .findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }

    @OnClick({R.id.view_bottom_bg, R.id.riv_user_head, R.id.iv_close, R.id.tv_action_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.view_bottom_bg:
                showCommentInput();
                break;
            case R.id.tv_action_send:
                // tvComment holds the draft copied back from the input dialog; selectedComment
                // still decides whether it is sent as a reply.
                String content = tvComment.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    return;
                }
                sendComment(content);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter must exist before it is attached. Change animations are turned off so that
        // notifyItemChanged after a like redraws the row in place without a cross-fade.
        setupAdapter();
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        tvComment.setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(
                R.color.colorEight, 0.8f, 0, 50.0f));

        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(
                videoDetail.current_user.headimg), rivUserHead);

        // Runs last because it needs the bound tvTitle and the attached adapter.
        refreshComments();
    }

    /** Callback for comment publish completion. */
    public interface CommentPublishListener {
        /**
         * Called only when the server reports that a new comment needs no audit.
         */
        void onCommentPublished();
    }
}
