package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

import java.util.List;

/**
 * One shop's goods in the cart.
 */
public class ShopListModel {
    public ShopInfoModel shop_info;
    public List<GoodsModel> goods_list;
    /**
     * True when all valid goods of the shop are selected.
     */
    public boolean select;
}
