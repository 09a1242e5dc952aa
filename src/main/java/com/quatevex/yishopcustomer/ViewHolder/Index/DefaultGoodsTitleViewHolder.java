package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

public class DefaultGoodsTitleViewHolder extends GoodsTitleViewHolder {
    //普通titlebar
    protected DefaultGoodsTitleViewHolder(View view) {
        // Only this package or subclasses can call this.
        super(view);
    }
}
