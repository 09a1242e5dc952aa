package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * One page of the goods navigation pager: a grid of entries.
 */
public class GoodsNavigationWrapperViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_navigation_recyclerView)
    public RecyclerView recyclerView;

    public GoodsNavigationWrapperViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
