/*
 * Wraps a code and message around a list of member cards, each with a card id and number.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.List;

public class DeliverGoodsModel {

    public int code;
    public String message;
    public List<RightsCardModel> data;

    public static class RightsCardModel {
        public String user_card_id;//会员卡id
        public String card_no;//卡号
    }
}
