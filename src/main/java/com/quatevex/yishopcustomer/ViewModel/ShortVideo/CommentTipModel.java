/*
 * Groups a comment list with a loading flag and a content string, all supplied through the
 * constructor.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.util.List;

/**
 * @description 评论pop
 */

public class CommentTipModel {
    public List<CommentModel> comment_list ;
    public boolean loading = false ;
    public String content ;

    public CommentTipModel(List<CommentModel> list ,boolean loading , String content) {
        this.loading = loading;
        this.content = content;
        this.comment_list = list;
    }



}
