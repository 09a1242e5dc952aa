/*
 * Serializable image entry with its tag list, width and height, and three paths: the uploaded URL,
 * the local cropped file and the local original.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoTagModel implements Serializable {
    public ArrayList<TagInfoBean> tagList = new ArrayList<>();
    public int width;
    public int height;
    public String imageUrl;//上传返回后用的
    public String cropPath;//本地裁剪后的路径
    public String imagePath;//本地
}
