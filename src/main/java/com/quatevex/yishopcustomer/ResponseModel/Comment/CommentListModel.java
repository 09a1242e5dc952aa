/*
 * Declares no members, so it carries no data of its own.
 */
package com.quatevex.yishopcustomer.ResponseModel.Comment;

public class CommentListModel {
}
