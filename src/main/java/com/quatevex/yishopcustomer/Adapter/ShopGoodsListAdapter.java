/*
 * Goods list adapter that reuses GoodsListAdapter's binding with layoutMode 1 and supplies its own
 * grid and list layouts. listItemLayoutId also returns the fragment_goods_list_item_takeout_list
 * layout.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;

import com.zhongcizx.www.R;

public class ShopGoodsListAdapter extends GoodsListAdapter {

    public ShopGoodsListAdapter(Context context) {
        super(context);
        layoutMode = 1;
    }

    @Override
    protected int gridLayoutId() {
        return R.layout.fragment_shop_goods_list_item_grid;
    }

    @Override
    protected int listLayoutId() {
        return R.layout.fragment_shop_goods_list_item_list;
    }

    @Override
    protected int listItemLayoutId() {
        return R.layout.fragment_goods_list_item_takeout_list;
    }
}
