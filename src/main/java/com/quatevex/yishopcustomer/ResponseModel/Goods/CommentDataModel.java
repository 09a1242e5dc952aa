/*
 * Plain data holder for shop info, a region name, paging, comment count strings, a list of
 * CommentItemModel entries and a duration string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class CommentDataModel {
    public ShopInfoModel shop_info;//商铺信息
    public String region_name;//最后位置
    public PageModel page;
    public List<String> comment_counts;
    public List<CommentItemModel> list;
    public String duration_time;
}
