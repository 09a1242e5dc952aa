/*
 * Declares the name, price and thumbnail views shared by goods rows, each marked for binding by
 * id.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhongcizx.www.R;

import app.ui.base.BoundViewHolder;

public class GoodsViewHolder extends BoundViewHolder {
    @BindView(R.id.fragment_index_goods_nameTextView)
    public TextView goodsNameTextView;

    @BindView(R.id.fragment_index_goods_priceTextView)
    public TextView goodsPriceTextView;

    @BindView(R.id.fragment_index_goods_thumbImageView)
    public ImageView goodsImageView;

    /**
     * Being protected, this constructor can only be called by subclasses and by classes in this
     * package.
     */
    protected GoodsViewHolder(View view) {
        super(view);
    }
}
