/*
 * Looks up ten views under a fragment's root view and stores them in fields of a ShopCartFragment,
 * after the parent binding has bound its own views. unbind reverses this by nulling those fields
 * and then calling the parent's unbind, and it may run only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ShopCartFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private ShopCartFragment target;

    public ShopCartFragment_ViewBinding(ShopCartFragment target, View source) {
        // The parent binds its own views from the same source before this class binds the cart
        // views.
        super(target, source);
        this.target = target;

        // Butterknife throws if the id is absent under source or the view is not the requested
        // class. The quoted text names the field in that error.
        target.textViewHaveChosen = Utils.findRequiredViewAsType(source, R.id.textViewHaveChosen, "field 'textViewHaveChosen'", TextView.class);
        target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
        target.checkButton = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_checkoutButton, "field 'checkButton'", Button.class);
        target.imageView_select_all = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'imageView_select_all'", ImageView.class);
        target.linearlayout_clean_all = Utils.findRequiredViewAsType(source, R.id.linearlayout_clean_all, "field 'linearlayout_clean_all'", LinearLayout.class);
        target.linearlayout_select_all = Utils.findRequiredViewAsType(source, R.id.linearlayout_select_all, "field 'linearlayout_select_all'", LinearLayout.class);
        target.mCartImageView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_cartImageView, "field 'mCartImageView'", ImageView.class);
        // Stored as a plain View, so no type check is made.
        target.view_close = Utils.findRequiredView(source, R.id.view_close, "field 'view_close'");
        target.cartNumberTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_cartNumberTextView, "field 'cartNumberTextView'", TextView.class);
        target.textViewDel = Utils.findRequiredViewAsType(source, R.id.textViewDel, "field 'textViewDel'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopCartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call fails at the null check above.
        this.target = null;

        target.textViewHaveChosen = null;
        target.textViewTotalPrice = null;
        target.checkButton = null;
        target.imageView_select_all = null;
        target.linearlayout_clean_all = null;
        target.linearlayout_select_all = null;
        target.mCartImageView = null;
        target.view_close = null;
        target.cartNumberTextView = null;
        target.textViewDel = null;

        // Runs last, after this class's fields are cleared, so the parent can release the views it
        // bound.
        super.unbind();
    }
}
