/*
 * Gives a goods column grid a GridSpacingItemDecoration of width 2 in the colorTen colour,
 * attached to the inherited recyclerView.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import com.quatevex.yishopcustomer.Other.GridSpacingItemDecoration;
import com.zhongcizx.www.R;

public class GoodsColumnSpacingViewHolder extends GoodsColumnViewHolder {
    public GoodsColumnSpacingViewHolder(View view) {
        super(view);
    }

    @Override
    void setupItemDecoration() {
        // The 2 is passed without any dpToPx conversion, unlike the line variant.
        itemDecoration = new GridSpacingItemDecoration(2, context.getResources().getColor(R.color.colorTen));
        recyclerView.addItemDecoration(itemDecoration);
    }
}
