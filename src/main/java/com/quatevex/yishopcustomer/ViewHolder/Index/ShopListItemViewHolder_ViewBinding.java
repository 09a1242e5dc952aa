/*
 * Fills the eleven view fields of ShopListItemViewHolder from one shop row and nulls the same
 * eleven on unbind. The constructor does every lookup at once, so the row layout must carry every
 * id listed here or the holder cannot be built. unbind may run only once. Its field list mirrors
 * the constructor's, so a field added to one must also be added to the other.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

public class ShopListItemViewHolder_ViewBinding implements Unbinder {
    private ShopListItemViewHolder target;

    public ShopListItemViewHolder_ViewBinding(ShopListItemViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws IllegalStateException when the id is missing or the view is not
        // the named class. The quoted text names the field in that message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_imageView, "field 'imageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_nameTextView, "field 'nameTextView'", TextView.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_distanceTextView, "field 'distanceTextView'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_location, "field 'location'", LinearLayout.class);
        target.rankImageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_rankImageView, "field 'rankImageView'", ImageView.class);
        // findRequiredView checks only that the view exists, not its class, so a view of any type
        // may carry this id.
        target.sleep = Utils.findRequiredView(source, R.id.linearlayout_shop_street_sleep, "field 'sleep'");
        target.saleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_saleTextView, "field 'saleTextView'", TextView.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_relativeLayout, "field 'all'", RelativeLayout.class);
        target.flowLayout_shop_activity = Utils.findRequiredViewAsType(source, R.id.flowLayout_shop_activity, "field 'flowLayout_shop_activity'", FlowLayout.class);
        target.start_price = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_offer_priceTextView, "field 'start_price'", TextView.class);
        // Like sleep, this field is bound without a type check.
        target.linearlayout_index_shop_list_item_rank = Utils.findRequiredView(source, R.id.linearlayout_index_shop_list_item_rank, "field 'linearlayout_index_shop_list_item_rank'");
    }

    @Override
    public void unbind() {
        ShopListItemViewHolder target = this.target;
        // A repeat call throws here, before any field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nameTextView = null;
        target.distanceTextView = null;
        target.location = null;
        target.rankImageView = null;
        target.sleep = null;
        target.saleTextView = null;
        target.all = null;
        target.flowLayout_shop_activity = null;
        target.start_price = null;
        target.linearlayout_index_shop_list_item_rank = null;
    }
}
