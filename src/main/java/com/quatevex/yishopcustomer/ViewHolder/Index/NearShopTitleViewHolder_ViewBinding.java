/*
 * Finds the title row's wrapper RelativeLayout and its ImageView by id and stores them in a
 * NearShopTitleViewHolder. unbind() sets both to null and may run only once.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class NearShopTitleViewHolder_ViewBinding implements Unbinder {

    private NearShopTitleViewHolder holder;

    public NearShopTitleViewHolder_ViewBinding(NearShopTitleViewHolder target, View source) {
        this.holder = target;

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_near_shop_title_wrapperBorderRelativeLayout, "field 'mLayout'", RelativeLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_near_shop_title_moreImageView, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        NearShopTitleViewHolder holder = this.holder;
        if (holder == null) {
            // Reached on a second unbind, after the holder field was cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.mLayout = null;
        holder.mImageView = null;
    }
}
