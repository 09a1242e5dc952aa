package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.List;

public class CartInfoModel {
    /**
     * The order's goods by shop, its goods in one list and its totals.
     */
    public List<ShopItemModel> shop_list;
    public List<GoodsItemModel> goods_list;
    public OrderInfoModel order;
    public String balance_enable;
    public String balance_first;
    public List<ShipItemModel> shipping_list;
    public String shop_id;
}
