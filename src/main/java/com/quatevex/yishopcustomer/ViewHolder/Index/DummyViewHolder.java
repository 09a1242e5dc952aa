/*
 * ButterKnife binds the nested list, its empty block and tip text, and the root view when the
 * holder is built. None is @Nullable, so the layout must hold all four ids.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * A list of goods or shops inside the home page, with its empty tip.
 */
public class DummyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_shop_list_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.linearlayout_empty)
    public LinearLayout linearlayout_empty;
    @BindView(R.id.textView_empty_tip)
    public TextView textView_empty_tip;
    /**
     * Bound as a plain View, so only View methods are available without a cast.
     */
    @BindView(R.id.linearlayout_root)
    public View linearlayout_root;

    public DummyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
