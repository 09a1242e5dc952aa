/*
 * Binds each view field of CheckoutExchangeFragment to its view in an inflated layout, and clears
 * those fields again on unbind. The constructor must run on the fragment's root view after
 * inflation and before any field is read. unbind must run once, when the views are dropped. Every
 * lookup is required: a missing id, or a view of the wrong class for a typed field, throws at bind
 * time with the field named in the message, instead of leaving a null field to fail later.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.TagTextView;
import com.zhongcizx.www.R;

/**
 * Serves one fragment from construction until unbind; the target field also records whether the
 * bindings are still live.
 */
public class CheckoutExchangeFragment_ViewBinding implements Unbinder {
    private CheckoutExchangeFragment target;

    /**
     * source is the root that every id is searched under, so each id must resolve within that
     * tree.
     */
    public CheckoutExchangeFragment_ViewBinding(CheckoutExchangeFragment target, View source) {
        this.target = target;

        // findRequiredView returns an untyped View, so these fields can only be used for
        // View-level calls such as visibility; findRequiredViewAsType below also checks the class.
        target.fragment_checkout_empty_address_layout = Utils.findRequiredView(source, R.id.fragment_checkout_empty_address_layout, "field 'fragment_checkout_empty_address_layout'");
        target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_address_layout, "field 'addressLayout'", RelativeLayout.class);
        target.consigneeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_address_consigneeTextView, "field 'consigneeTextView'", TextView.class);
        target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_address_phoneTextView, "field 'phoneTextView'", TextView.class);
        // The consignee address is bound as the app's TagTextView, so the layout must declare that
        // class for this id, not a plain TextView.
        target.consigneeAddressTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_address_consigneeAddressTextView, "field 'consigneeAddressTextView'", TagTextView.class);
        target.realNameLayout = Utils.findRequiredViewAsType(source, R.id.identity_verification_layout, "field 'realNameLayout'", LinearLayout.class);
        target.idTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_address_id_textView, "field 'idTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_address_name_textView, "field 'nameTextView'", TextView.class);
        target.item_order_list_goods_imageView = Utils.findRequiredViewAsType(source, R.id.item_order_list_goods_imageView, "field 'item_order_list_goods_imageView'", ImageView.class);
        target.item_order_list_goods_name_textView = Utils.findRequiredViewAsType(source, R.id.item_order_list_goods_name_textView, "field 'item_order_list_goods_name_textView'", TextView.class);
        target.fragment_checkout_goods_numberTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_goods_numberTextView, "field 'fragment_checkout_goods_numberTextView'", TextView.class);
        target.item_order_list_goods_attribute_textView = Utils.findRequiredViewAsType(source, R.id.item_order_list_goods_attribute_textView, "field 'item_order_list_goods_attribute_textView'", TextView.class);
        target.fragment_order_list_goods_number = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_goods_number, "field 'fragment_order_list_goods_number'", TextView.class);
        // Field names do not always match ids: this field takes
        // fragment_checkout_shop_nameTextView, and realNameLayout takes
        // identity_verification_layout, so rename ids and fields together.
        target.item_order_list_shop_name_textView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_shop_nameTextView, "field 'item_order_list_shop_name_textView'", TextView.class);
        target.fragment_checkout_shop_order_labelTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_shop_order_labelTextView, "field 'fragment_checkout_shop_order_labelTextView'", TextView.class);
        target.fragment_checkout_shop_order_totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_shop_order_totalPriceTextView, "field 'fragment_checkout_shop_order_totalPriceTextView'", TextView.class);
        target.fragment_checkout_group_layout = Utils.findRequiredView(source, R.id.fragment_checkout_group_layout, "field 'fragment_checkout_group_layout'");
        target.selectedItemTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_group_selectedItemTextView, "field 'selectedItemTextView'", TextView.class);
        target.indicatorImageView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_group_indicatorImageView, "field 'indicatorImageView'", ImageView.class);
        // The submit id is checked as a Button here, while the checkout screen's binding only
        // requires a TextView for the same id.
        target.fragment_checkout_submitOrderButton = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_submitOrderButton, "field 'fragment_checkout_submitOrderButton'", Button.class);
        target.fragment_checkout_bottomRelativeLayout = Utils.findRequiredView(source, R.id.fragment_checkout_bottomRelativeLayout, "field 'fragment_checkout_bottomRelativeLayout'");
        target.linearlayout_total_price = Utils.findRequiredView(source, R.id.linearlayout_total_price, "field 'linearlayout_total_price'");
        target.linearlayout_time_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_time_parent, "field 'linearlayout_time_parent'", LinearLayout.class);
        target.edittext_leaving_message = Utils.findRequiredViewAsType(source, R.id.edittext_leaving_message, "field 'edittext_leaving_message'", EditText.class);
        target.fragment_checkout_empty_address_plusImageView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_empty_address_plusImageView, "field 'fragment_checkout_empty_address_plusImageView'", ImageView.class);
        target.textViewAddAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddAddress, "field 'textViewAddAddress'", TextView.class);
        target.iamgeViewProfile = Utils.findRequiredViewAsType(source, R.id.iamgeViewProfile, "field 'iamgeViewProfile'", ImageView.class);
        // mNoStockImage is untyped, so its view in the layout may be any View subclass.
        target.mNoStockImage = Utils.findRequiredView(source, R.id.fragment_checkout_no_stock_image, "field 'mNoStockImage'");
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the nulling below can still
        // reach the fragment.
        CheckoutExchangeFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the fragment keeps no references into the old view tree after
        // its views are torn down. Any field added to the constructor needs a matching line here.
        target.fragment_checkout_empty_address_layout = null;
        target.root_view = null;
        target.addressLayout = null;
        target.consigneeTextView = null;
        target.phoneTextView = null;
        target.consigneeAddressTextView = null;
        target.realNameLayout = null;
        target.idTextView = null;
        target.nameTextView = null;
        target.item_order_list_goods_imageView = null;
        target.item_order_list_goods_name_textView = null;
        target.fragment_checkout_goods_numberTextView = null;
        target.item_order_list_goods_attribute_textView = null;
        target.fragment_order_list_goods_number = null;
        target.item_order_list_shop_name_textView = null;
        target.fragment_checkout_shop_order_labelTextView = null;
        target.fragment_checkout_shop_order_totalPriceTextView = null;
        target.fragment_checkout_group_layout = null;
        target.selectedItemTextView = null;
        target.indicatorImageView = null;
        target.fragment_checkout_submitOrderButton = null;
        target.fragment_checkout_bottomRelativeLayout = null;
        target.linearlayout_total_price = null;
        target.linearlayout_time_parent = null;
        target.edittext_leaving_message = null;
        target.fragment_checkout_empty_address_plusImageView = null;
        target.textViewAddAddress = null;
        target.iamgeViewProfile = null;
        target.mNoStockImage = null;
    }
}
