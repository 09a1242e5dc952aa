/*
 * Links to one picture: a large image and its thumbnail.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class ViewPictureModel{
    public String imgSrc;  //大图链接
    public String imgLink;  //缩略图链接
}
