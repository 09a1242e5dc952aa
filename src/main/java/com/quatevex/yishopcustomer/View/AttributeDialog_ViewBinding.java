/*
 * Connects an AttributeDialog to the views inside a given root view through ButterKnife. The
 * constructor looks up each required id under source and stores the view in the matching field of
 * the dialog, and unbind later sets all of those fields back to null. A missing id, or a view of
 * the wrong class, makes the lookup throw with the field named in the message, so the layout and
 * the dialog's fields must stay in step. The binding holds the dialog only until unbind runs once.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AttributeDialog_ViewBinding implements Unbinder {
    private AttributeDialog target;

    /**
     * Must run after the dialog's layout exists under source. Lookups happen in the order written,
     * and the first failing one aborts construction while the fields assigned before it stay set.
     */
    public AttributeDialog_ViewBinding(AttributeDialog target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_recyclerView, "field 'mRecyclerView'", MaxLimitRecyclerView.class);
        target.textView_goods_name = Utils.findRequiredViewAsType(source, R.id.textView_goods_name, "field 'textView_goods_name'", TextView.class);
        target.fragment_attribute_priceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_priceTextView, "field 'fragment_attribute_priceTextView'", TextView.class);
        target.fragment_attribute_stockTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_stockTextView, "field 'fragment_attribute_stockTextView'", TextView.class);
        target.fragment_purchase_num = Utils.findRequiredViewAsType(source, R.id.fragment_purchase_num, "field 'fragment_purchase_num'", TextView.class);
        target.fragment_attribute_numberTip = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_numberTip, "field 'fragment_attribute_numberTip'", TextView.class);
        target.fragment_attribute_numberEditText = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_numberEditText, "field 'fragment_attribute_numberEditText'", EditText.class);
        // The close, buy-now, minus, plus and cancel views are fetched with findRequiredView,
        // which does no class check, so those fields hold plain View references. The add-to-cart
        // button, like the text views, is checked against its class before it is assigned.
        target.fragment_attribute_closeButton = Utils.findRequiredView(source, R.id.fragment_attribute_closeButton, "field 'fragment_attribute_closeButton'");
        target.fragment_attribute_addToCartButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_addToCartButton, "field 'fragment_attribute_addToCartButton'", Button.class);
        target.fragment_attribute_buyNowButton = Utils.findRequiredView(source, R.id.fragment_attribute_buyNowButton, "field 'fragment_attribute_buyNowButton'");
        target.fragment_attribute_minusButton = Utils.findRequiredView(source, R.id.fragment_attribute_minusButton, "field 'fragment_attribute_minusButton'");
        target.fragment_attribute_plusButton = Utils.findRequiredView(source, R.id.fragment_attribute_plusButton, "field 'fragment_attribute_plusButton'");
        target.fragment_attribute_cancel = Utils.findRequiredView(source, R.id.fragment_attribute_cancel, "field 'fragment_attribute_cancel'");
    }

    @Override
    public void unbind() {
        // Reading target into a local and clearing the field before the views are nulled makes a
        // second unbind call throw IllegalStateException instead of clearing the fields again.
        AttributeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the dialog's references into the view tree, so the views are no
        // longer reachable through the dialog even if the dialog object stays alive.
        target.mRecyclerView = null;
        target.textView_goods_name = null;
        target.fragment_attribute_priceTextView = null;
        target.fragment_attribute_stockTextView = null;
        target.fragment_purchase_num = null;
        target.fragment_attribute_numberTip = null;
        target.fragment_attribute_numberEditText = null;
        target.fragment_attribute_closeButton = null;
        target.fragment_attribute_addToCartButton = null;
        target.fragment_attribute_buyNowButton = null;
        target.fragment_attribute_minusButton = null;
        target.fragment_attribute_plusButton = null;
        target.fragment_attribute_cancel = null;
    }
}
