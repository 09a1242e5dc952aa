/*
 * Forwards the comment dialog's publish event to the video detail fragment, setting skipCache
 * before refreshData because refreshData reads that flag when building its request.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import com.quatevex.yishopcustomer.View.ShortVideo.BottomCommentListDialog;

class CommentListener implements BottomCommentListDialog.CommentPublishListener {

    final VideoDetailFragment videoFragment;

    CommentListener(VideoDetailFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void onCommentPublished() {
        // 发表评论成功后，不从缓存中获取，获取最新数据
        videoFragment.skipCache = true;
        videoFragment.refreshData();
    }
}
