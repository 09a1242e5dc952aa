/*
 * Goods list adapter that is fixed to layoutMode 1, which gives every goods row view type 0, and
 * that uses a category-specific layout for that list row.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;

import com.zhongcizx.www.R;

public class CategoryTwoAdapter extends GoodsListAdapter {

    public CategoryTwoAdapter(Context context) {
        super(context);
        this.layoutMode = 1;
    }

    @Override
    protected int listLayoutId() {
        return R.layout.fragment_goods_list_item_list_category;
    }
}
