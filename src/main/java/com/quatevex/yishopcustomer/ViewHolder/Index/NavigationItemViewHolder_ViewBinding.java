/*
 * Stores the icon and label views of a NavigationItemViewHolder, found by id in the item view, and
 * clears them on unbind(). A second unbind throws IllegalStateException.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class NavigationItemViewHolder_ViewBinding implements Unbinder {

    private NavigationItemViewHolder holder;

    public NavigationItemViewHolder_ViewBinding(NavigationItemViewHolder target, View source) {
        this.holder = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_navigation_item_imageView, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_index_navigation_item_textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        NavigationItemViewHolder holder = this.holder;
        // Null here means unbind has already run on this binding.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.imageView = null;
        holder.textView = null;
    }
}
