package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class GoodsCommentTagModel {
//    number	string	评论数量
//    comment_rank	string	评论类型 （0=>全部,1=>好评,3=>中评,4=>差评）
//    selected	bool	是否默认
    public String number;
    /**
     * Rank codes skip 2: 0 all, 1 good, 3 neutral, 4 poor.
     */
    public String comment_rank;
    public boolean selected;
}
