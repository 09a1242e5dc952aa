/*
 * Binds and later clears the single logo view of an IndexTabShopViewHolder. The constructor looks
 * the view up by id with a type check, and unbind() sets it to null.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class IndexTabShopViewHolder_ViewBinding implements Unbinder {

    private IndexTabShopViewHolder target;

    public IndexTabShopViewHolder_ViewBinding(IndexTabShopViewHolder target, View source) {
        this.target = target;
        target.imageViewShopLogo = Utils.findRequiredViewAsType(source, R.id.imageViewShopLogo, "field 'imageViewShopLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        IndexTabShopViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.imageViewShopLogo = null;
    }
}
