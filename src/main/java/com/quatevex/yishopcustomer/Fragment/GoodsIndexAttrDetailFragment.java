/*
 * Shows the same specification page as GoodsAttrDetailFragment with its own layout, used as a
 * GoodsDetailFragment child.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;

import com.zhongcizx.www.R;

/**
 * 商品的“规格参数”，商品详情里的那一页（GoodsDetailFragment）：同 GoodsAttrDetailFragment，
 * 列表是 GoodsListView（它的绑定按这个类型找）。
 */
public class GoodsIndexAttrDetailFragment extends GoodsAttrDetailFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so this layout replaces the parent's.
        layoutResId = R.layout.fragment_goods_index_attr_detail;
    }
}
