/*
 * Gives a goods column grid thin divider lines in the colorTen colour, using the context,
 * recyclerView and itemDecoration fields inherited from GoodsColumnViewHolder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import com.quatevex.yishopcustomer.Other.GridSpacingItemDecoration;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class GoodsColumnLineViewHolder extends GoodsColumnViewHolder {
    public GoodsColumnLineViewHolder(View view) {
        super(view);
    }

    @Override
    void setupItemDecoration() {
        // Unlike the spacing variant's fixed 2, the width here is 0.5 passed through
        // ViewUtils.dpToPx, so it follows screen density.
        itemDecoration = new GridSpacingItemDecoration(ViewUtils.dpToPx(context, 0.5f), context.getResources().getColor(R.color.colorTen));
        recyclerView.addItemDecoration(itemDecoration);
    }
}
