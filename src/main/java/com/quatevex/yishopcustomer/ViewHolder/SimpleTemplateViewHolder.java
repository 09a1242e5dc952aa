/*
 * Hosts a nested grid of brand tabs inside one row of a list. The constructor binds the inner
 * RecyclerView, then gives it a new BrandTabAdapter and a five-column GridLayoutManager. Only this
 * constructor creates them, so they stay with the holder while it is recycled.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Adapter.BrandTabAdapter;
import com.zhongcizx.www.R;

public class SimpleTemplateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_simple_recyclerView)
    public RecyclerView recyclerView;

    public BrandTabAdapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView.ItemDecoration itemDecoration;

    public SimpleTemplateViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new BrandTabAdapter();
        recyclerView.setAdapter(adapter);
        // With default span sizes, 12 tabs lay out as rows of 5, 5 and 2.
        layoutManager = new GridLayoutManager(itemView.getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
