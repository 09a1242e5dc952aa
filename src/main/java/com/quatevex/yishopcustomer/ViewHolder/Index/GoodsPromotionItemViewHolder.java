package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.quatevex.yishopcustomer.ViewHolder.GoodsViewHolder;
import com.zhongcizx.www.R;

/**
 * One goods cell of a horizontal goods promotion list: the goods cell with its "+" text button.
 */
public class GoodsPromotionItemViewHolder extends GoodsViewHolder {

    @Nullable
    @BindView(R.id.tv_plus_button)
    public View tv_plus_button;

    public GoodsPromotionItemViewHolder(View itemView) {
        super(itemView);
    }
}
