/*
 * Reuses GoodsColumnAdapter for a goods list, changing only the padding flag, the view type and
 * the item layout it inflates.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsColumnItemViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import java.util.List;

public class GuessLikeAdapter extends GoodsColumnAdapter {

    public GuessLikeAdapter(List<GoodsItemModel> dataSource) {
        super(dataSource);
        this.paddingEnabled = false;
        this.viewType = ViewType.VIEW_TYPE_GOODS_LIST_ITEM;
    }

    @Override
    public GoodsColumnItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods_guess_like, parent, false);
        // The viewType argument is ignored, so every holder gets the list-item type fixed in the
        // constructor, along with the inherited click listener.
        return new GoodsColumnItemViewHolder(viewGroup, this.viewType, clickListener);
    }
}
