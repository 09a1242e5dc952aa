/*
 * Fills ShopListNewStyleItemViewHolder's eight view fields from a shop row and nulls them on
 * unbind. ButterKnife.bind in that holder's constructor creates this object, so every lookup
 * happens while the holder is being built. The eight fields set here match the eight nulled in
 * unbind, one for one.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

public class ShopListNewStyleItemViewHolder_ViewBinding implements Unbinder {
    private ShopListNewStyleItemViewHolder target;

    public ShopListNewStyleItemViewHolder_ViewBinding(ShopListNewStyleItemViewHolder target, View source) {
        this.target = target;

        // Every lookup is required and typed. An absent id, or a view of another class such as a
        // TextView found at itemRootLayout, throws IllegalStateException naming the quoted field.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.itemRootLayout, "field 'rootLayout'", ConstraintLayout.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_nameTextView, "field 'nameTextView'", TextView.class);
        target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_scoreTextView, "field 'scoreTextView'", TextView.class);
        target.sendPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_sendPriceTextView, "field 'sendPriceTextView'", TextView.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_distanceTextView, "field 'distanceTextView'", TextView.class);
        target.labLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_labLayout, "field 'labLayout'", FlowLayout.class);
        target.linearlayoutGoods = Utils.findRequiredViewAsType(source, R.id.linearlayout_goods, "field 'linearlayoutGoods'", LinearLayout.class);
        target.scrollViewGoods = Utils.findRequiredViewAsType(source, R.id.scrollView_goods, "field 'scrollViewGoods'", HorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        ShopListNewStyleItemViewHolder target = this.target;
        // unbind can run only once. target is cleared before the fields, so a second call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.rootLayout = null;
        target.nameTextView = null;
        target.scoreTextView = null;
        target.sendPriceTextView = null;
        target.distanceTextView = null;
        target.labLayout = null;
        target.linearlayoutGoods = null;
        target.scrollViewGoods = null;
    }
}
