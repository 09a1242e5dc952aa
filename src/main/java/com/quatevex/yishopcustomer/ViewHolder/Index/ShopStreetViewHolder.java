/*
 * Holds the shop street list and configures it once binding has filled recyclerView: no change
 * animations, fixed size and no nested scrolling.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class ShopStreetViewHolder extends RecyclerView.ViewHolder {
    public ShopStreetViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A fixed size lets adapter changes skip re-measuring the list itself. The cast above
        // assumes the default SimpleItemAnimator is still in place.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @BindView(R.id.fragment_index_shop_street_recyclerView)
    public RecyclerView recyclerView;
}
