/*
 * The header of a review: its description mark, the order time and the score text.
 */
package com.quatevex.yishopcustomer.ResponseModel.ReviewList;

public class ReviewTitleModel {
    public String desc_mark;
    public String order_add_time;
    public String score_desc;
}
