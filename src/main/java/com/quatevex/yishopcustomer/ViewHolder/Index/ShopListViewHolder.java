package com.quatevex.yishopcustomer.ViewHolder.Index;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhongcizx.www.R;

/**
 * The shop list holder. recyclerView is set by ShopListViewHolder_ViewBinding.
 */
public class ShopListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_index_shop_list_recyclerView)
    public RecyclerView recyclerView;

    protected ShopListViewHolder() {
        super(null);
    }
}
