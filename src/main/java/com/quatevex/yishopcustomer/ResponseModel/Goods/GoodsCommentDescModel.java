/*
 * Holds one review's text, images, Integer time and spec, and whether it is flagged as the last
 * review.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import java.util.ArrayList;

public class GoodsCommentDescModel {
    public ArrayList<String> image;
    public String value;
    public Integer time;
    public String goodsSpec;
    public boolean isLastReview;
}
