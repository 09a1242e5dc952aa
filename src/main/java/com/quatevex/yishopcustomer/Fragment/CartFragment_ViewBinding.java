/*
 * Binds CartFragment's cart-specific views on top of the list views that
 * CommonSimpleListFragment_ViewBinding binds. The parent constructor runs first with the same
 * fragment and layout, then this class looks up twenty more views by id. unbind sets those twenty
 * fields to null and then calls the parent's unbind, so the inherited fields are cleared as well.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class CartFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * Kept apart from the parent's own reference to the same fragment, so each class clears only
     * its own fields.
     */
    private CartFragment target7;

    public CartFragment_ViewBinding(CartFragment target7, View source) {
        // The parent binds the inherited list views first, with the same fragment and layout.
        super(target7, source);
        this.target7 = target7;

        target7.mSelectAllImageView = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mSelectAllImageView'", ImageView.class);
        // Bound as a plain View, with no type check, unlike the typed lookups around it.
        target7.mSelectAllTv = Utils.findRequiredView(source, R.id.fragment_cart_tv_select_all, "field 'mSelectAllTv'");
        target7.mCartToolBar = Utils.findRequiredViewAsType(source, R.id.cart_toolbar, "field 'mCartToolBar'", Toolbar.class);
        target7.mGoodsSelectPrice = Utils.findRequiredViewAsType(source, R.id.fragment_cart_total_price, "field 'mGoodsSelectPrice'", TextView.class);
        target7.mCheckoutButton = Utils.findRequiredViewAsType(source, R.id.fragment_cart_checkout_button, "field 'mCheckoutButton'", TextView.class);
        // The bottom bar is also bound as a plain View.
        target7.mBottomLayout = Utils.findRequiredView(source, R.id.fragment_cart_bottom_layout, "field 'mBottomLayout'");
        target7.mControlButton = Utils.findRequiredViewAsType(source, R.id.fragment_cart_control_button, "field 'mControlButton'", TextView.class);
        target7.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'mLoginLayout'", LinearLayout.class);
        target7.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLoginButton'", Button.class);
        target7.mShopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'mShopLayout'", LinearLayout.class);
        target7.mShopCheckBox = Utils.findRequiredViewAsType(source, R.id.image_checkbox_s, "field 'mShopCheckBox'", ImageView.class);
        target7.mShopName = Utils.findRequiredViewAsType(source, R.id.item_cart_shop_name_textView, "field 'mShopName'", TextView.class);
        target7.textViewSelfSupport = Utils.findRequiredViewAsType(source, R.id.textViewSelfSupport, "field 'textViewSelfSupport'", TextView.class);
        target7.mShopGrapBonus = Utils.findRequiredViewAsType(source, R.id.item_cart_shop_grab_bonus, "field 'mShopGrapBonus'", TextView.class);
        target7.textViewTableNum = Utils.findRequiredViewAsType(source, R.id.textViewTableNum, "field 'textViewTableNum'", TextView.class);
        // These two Group fields are ConstraintLayout groups, so visibility set on each applies to
        // all the views it references.
        target7.groupCheckBtn = Utils.findRequiredViewAsType(source, R.id.group_check_btn, "field 'groupCheckBtn'", Group.class);
        target7.groupActionBtn = Utils.findRequiredViewAsType(source, R.id.group_action_btn, "field 'groupActionBtn'", Group.class);
        target7.tvClear = Utils.findRequiredViewAsType(source, R.id.cart_tv_clear, "field 'tvClear'", TextView.class);
        target7.tvCollect = Utils.findRequiredViewAsType(source, R.id.cart_tv_collect, "field 'tvCollect'", TextView.class);
        target7.tvDelete = Utils.findRequiredViewAsType(source, R.id.cart_tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        CartFragment target7 = this.target7;
        // A second unbind throws here, before super.unbind runs, so the parent's fields are not
        // cleared again.
        if (target7 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target7 = null;

        target7.mSelectAllImageView = null;
        target7.mSelectAllTv = null;
        target7.mCartToolBar = null;
        target7.mGoodsSelectPrice = null;
        target7.mCheckoutButton = null;
        target7.mBottomLayout = null;
        target7.mControlButton = null;
        target7.mLoginLayout = null;
        target7.mLoginButton = null;
        target7.mShopLayout = null;
        target7.mShopCheckBox = null;
        target7.mShopName = null;
        target7.textViewSelfSupport = null;
        target7.mShopGrapBonus = null;
        target7.textViewTableNum = null;
        target7.groupCheckBtn = null;
        target7.groupActionBtn = null;
        target7.tvClear = null;
        target7.tvCollect = null;
        target7.tvDelete = null;

        // Called last, after this class's fields are cleared, so the inherited list views are
        // released too.
        super.unbind();
    }
}
