package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

/**
 * type is 0 until set, and none of the listed codes uses 0.
 */
public class CustomTagModel {
    public String name ;
    public int type ;//  1是话题   2  是用户@ 3 不是话题

}
