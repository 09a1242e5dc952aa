/*
 * Groups a user's id, video count and UserInfoModel with a list of CardListModel video cards.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import com.quatevex.yishopcustomer.ResponseModel.UserInfoModel;

import java.util.List;

public class RecommentListModel {
    public String user_id ;
    public String video_count ;
    public List<CardListModel> video_list;
    public UserInfoModel user_info;
}
