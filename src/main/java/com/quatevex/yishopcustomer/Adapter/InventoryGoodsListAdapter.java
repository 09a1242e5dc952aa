/*
 * Goods list adapter for inventory goods that reuses GoodsListAdapter's binding. It sets
 * layoutMode to 1 and pairs the shop grid layout with its own list layout.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;

import com.zhongcizx.www.R;

public class InventoryGoodsListAdapter extends GoodsListAdapter {
    public InventoryGoodsListAdapter(Context context) {
        super(context);
        layoutMode = 1;
    }

    @Override
    protected int gridLayoutId() {
        return R.layout.fragment_shop_goods_list_item_grid;
    }

    @Override
    protected int listLayoutId() {
        return R.layout.fragment_inventory_goods_list_item_list;
    }
}
