/*
 * Connects DeliveryAddressFragment's view fields to the views of an inflated layout, and later
 * clears them. The constructor looks up each view by id in the source view, checks its type and
 * assigns it to the fragment field. unbind reverses this by nulling every field and dropping the
 * fragment reference. It works only once after construction.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class DeliveryAddressFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null afterwards marks the bindings as cleared.
   */
  private DeliveryAddressFragment fragment;

  public DeliveryAddressFragment_ViewBinding(DeliveryAddressFragment fragment, View source) {
    this.fragment = fragment;
    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name identifies the failing field in that error.
    fragment.mCompanyLayout = Utils.findRequiredViewAsType(source, R.id.delivery_company_layout, "field 'mCompanyLayout'", LinearLayout.class);
    fragment.mDeliverSnLayout = Utils.findRequiredViewAsType(source, R.id.delivery_sn_layout, "field 'mDeliverSnLayout'", LinearLayout.class);
    fragment.mTextView = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_address_textTwo, "field 'mTextView'", TextView.class);
    fragment.mSubmit = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'mSubmit'", TextView.class);
    fragment.mEditText = Utils.findRequiredViewAsType(source, R.id.commonEditText, "field 'mEditText'", CommonEditText.class);
    fragment.mScanBarCode = Utils.findRequiredViewAsType(source, R.id.scan_bar_code, "field 'mScanBarCode'", ImageView.class);
    fragment.mShippingDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_shipping_delivery_type, "field 'mShippingDeliveryType'", TextView.class);
    fragment.mSelfDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_self_delivery_type, "field 'mSelfDeliveryType'", TextView.class);
    fragment.mTipOne = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_address_tip_one, "field 'mTipOne'", TextView.class);
    fragment.mTipTwo = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_address_tip_two, "field 'mTipTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressFragment fragment = this.fragment;
    // A second unbind call finds the reference already null and throws instead of silently doing
    // nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling every field lets the fragment stop holding views from a layout that is no longer in
    // use.
    fragment.mCompanyLayout = null;
    fragment.mDeliverSnLayout = null;
    fragment.mTextView = null;
    fragment.mSubmit = null;
    fragment.mEditText = null;
    fragment.mScanBarCode = null;
    fragment.mShippingDeliveryType = null;
    fragment.mSelfDeliveryType = null;
    fragment.mTipOne = null;
    fragment.mTipTwo = null;
  }
}
