package com.quatevex.yishopcustomer.ResponseModel.Goods;

/**
 * One banner image with an optional tag image and tag position, all kept as strings.
 */
public class GoodsBannerModel {
//    image_url	string	图片地址
//    tag_position	string	标签位置
//    tag_image	string	标签图片
    public String image_url;
    public String tag_image;
    public String tag_position;
}
