/*
 * One reviewed goods line: the image list, the message text, the spec, the goods image and name,
 * and the time.
 */
package com.quatevex.yishopcustomer.ResponseModel.ReviewList;

import java.util.ArrayList;

public class ReviewGoodsInfoModel {
    public ArrayList<String> images;
    public String message;
    public String spec_info;
    public String goods_image;
    public String goods_name;
    public String time;
}
