/*
 * Base for adapters that mix row types. The constructor installs a delegate that asks the
 * subclass's getItemType for each item. It then hands that delegate to registerItemTypes so the
 * subclass can map types to layouts.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class MultiItemAdapter<T> extends com.chad.library.adapter.base.BaseDelegateMultiAdapter<T, BaseViewHolder> {
    public View.OnClickListener onClickListener;

    public MultiItemAdapter() {
        setMultiTypeDelegate(new com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate<T>() {
            @Override
            public int getItemType(List<? extends T> list, int position) {
                return MultiItemAdapter.this.getItemType(list.get(position));
            }
        });
        com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate multiTypeDelegate = getMultiTypeDelegate();
        // registerItemTypes runs inside this constructor, before a subclass's own field
        // initializers. Implementations must not depend on subclass fields.
        registerItemTypes(multiTypeDelegate);
    }

    public abstract com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate registerItemTypes(com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate multiTypeDelegate);

    public abstract int getItemType(T item);
}
