/*
 * Fills and clears the five view fields of ShopListPreLineItemViewHolder: image, name, support
 * tip, recommend count, and the RelativeLayout held in all.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ShopListPreLineItemViewHolder_ViewBinding implements Unbinder {
    private ShopListPreLineItemViewHolder target;

    public ShopListPreLineItemViewHolder_ViewBinding(ShopListPreLineItemViewHolder target, View source) {
        this.target = target;

        // All five lookups are required and typed, so a missing id or a mismatched class throws
        // IllegalStateException while the holder is being built.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_imageView, "field 'imageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_nameTextView, "field 'nameTextView'", TextView.class);
        // The quoted names match the field names and appear only in those error messages.
        target.supportShopTip = Utils.findRequiredViewAsType(
                source, R.id.fragment_index_shop_list_item_support_shop_tip, "field 'supportShopTip'", TextView.class);
        target.fragment_shop_recommend_num = Utils.findRequiredViewAsType(
                source, R.id.fragment_shop_recommend_num, "field 'fragment_shop_recommend_num'", TextView.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_relativeLayout, "field 'all'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopListPreLineItemViewHolder target = this.target;
        // A second unbind throws here, because the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nameTextView = null;
        target.supportShopTip = null;
        target.fragment_shop_recommend_num = null;
        target.all = null;
    }
}
