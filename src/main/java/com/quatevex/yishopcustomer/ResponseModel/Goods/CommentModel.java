/*
 * Wraps a CommentDataModel under the data field.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class CommentModel {
    public CommentDataModel data;
}
