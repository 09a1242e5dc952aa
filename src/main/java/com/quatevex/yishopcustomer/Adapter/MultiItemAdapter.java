package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Rows choose their layout by type. Subclasses map items to types in getItemType and give each
 * type a layout in registerItemTypes.
 */
public abstract class MultiItemAdapter<T> extends d.d.a.c.a.a_2<T, BaseViewHolder> {
    public View.OnClickListener onClickListener;

    public MultiItemAdapter() {
        // The delegate resolves each list entry's type through getItemType.
        j1(new d.d.a.c.a.e.a_2<T>() {
            @Override
            public int c(List<? extends T> list, int position) {
                return MultiItemAdapter.this.getItemType(list.get(position));
            }
        });
        d.d.a.c.a.e.a_2 multiTypeDelegate = i1();
        // This runs inside this constructor, before subclass field initializers. Overrides must
        // not depend on subclass instance fields.
        registerItemTypes(multiTypeDelegate);
    }

    public abstract d.d.a.c.a.e.a_2 registerItemTypes(d.d.a.c.a.e.a_2 multiTypeDelegate);

    public abstract int getItemType(T item);
}
