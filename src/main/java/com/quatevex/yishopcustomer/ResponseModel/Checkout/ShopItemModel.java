/*
 * One shop's block at checkout: its goods, totals, shipping choices, bonus and store card choices,
 * buyer note and delivery-time group.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.List;

public class ShopItemModel {
    public ShopOrderModel order;
    public List<ShipItemModel> shipping_list;
    public ShopInfoModel shop_info;
    public GroupModel timeGroup;
    public List<GoodsItemModel> goods_list;
    public PostscriptModel postscriptModel;
    public List<BonusItemModel> bonus_list;
    public List<String> limit_goods_ids;
    public boolean addressSelected;
    public boolean send_time_show;
    public List<StoreCardModel> store_card_list;
}
