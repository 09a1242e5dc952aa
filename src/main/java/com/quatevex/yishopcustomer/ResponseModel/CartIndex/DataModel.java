/*
 * Holds the cart page payload: the cart, unpaid orders with their count, two list fields kept as
 * raw Strings, and guessed goods.
 */
package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GuessGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class DataModel {

    public CartModel cart;
    public String unpayed_count;
    public List<UnpaidOrderModel> unpayed_list;
    public String freebuy_list;
    public String reachbuy_list;
    /**
     * Each outer entry is its own list, so guessed goods arrive in groups.
     */
    public ArrayList<List<GuessGoodsModel>> guess_goods_list;

    public ContextModel context;
    public RcModel rc_model;
}
