package com.quatevex.yishopcustomer.ViewHolder.Index;

public class DefaultGoodsTitleViewHolder extends GoodsTitleViewHolder {
    //普通titlebar
    protected DefaultGoodsTitleViewHolder() {
        // Passes null as the view; only this package or subclasses can call this.
        super(null);
    }
}
