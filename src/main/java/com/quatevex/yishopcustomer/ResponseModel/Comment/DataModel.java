/*
 * Holds a comment list and its counts.
 */
package com.quatevex.yishopcustomer.ResponseModel.Comment;

import java.util.List;

public class DataModel {
    public List<CommentListModel> list;//评论列表

    /**
     * A raw List, so its elements are untyped and need a cast on read.
     */
    public List comment_counts;
}
