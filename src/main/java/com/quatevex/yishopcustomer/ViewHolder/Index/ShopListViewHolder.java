package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * The shop list holder. recyclerView is set by ShopListViewHolder_ViewBinding, through
 * ButterKnife.bind in the constructor.
 */
public class ShopListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_index_shop_list_recyclerView)
    public RecyclerView recyclerView;

    protected ShopListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
