/*
 * Attaches an AttributeIntegralFragment to eleven views of its layout and detaches them again. The
 * constructor finds each view by id within source, type-checks it and writes it into the matching
 * fragment field. unbind nulls those same fields and drops the link to the fragment, so it
 * succeeds only once and only after construction.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AttributeIntegralFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AttributeIntegralFragment target;

  /**
   * A missing id, or a view of another class, makes findRequiredViewAsType throw
   * IllegalStateException with the quoted field description. source must therefore be the inflated
   * layout that holds all eleven ids.
   */
  public AttributeIntegralFragment_ViewBinding(AttributeIntegralFragment target, View source) {
    this.target = target;

    target.fragment_attribute_goodsImageView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_goodsImageView, "field 'fragment_attribute_goodsImageView'", ImageView.class);
    target.fragment_attribute_priceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_priceTextView, "field 'fragment_attribute_priceTextView'", TextView.class);
    target.fragment_attribute_stockLabelTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_stockLabelTextView, "field 'fragment_attribute_stockLabelTextView'", TextView.class);
    target.mHideLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_hide_layout, "field 'mHideLayout'", LinearLayout.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_closeButton, "field 'mCloseButton'", ImageView.class);
    // Unlike in AttributeFragment's binding, the quantity controls are bound as Button, so the
    // layout must use buttons or their subclasses for these ids.
    target.mMinusButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_minusButton, "field 'mMinusButton'", Button.class);
    target.mPlusButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_plusButton, "field 'mPlusButton'", Button.class);
    target.mNumberEditText = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_numberEditText, "field 'mNumberEditText'", EditText.class);
    target.mDisableButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_disableButton, "field 'mDisableButton'", Button.class);
    target.textViewExchangeTime = Utils.findRequiredViewAsType(source, R.id.textViewExchangeTime, "field 'textViewExchangeTime'", TextView.class);
    target.textViewExchangeNumber = Utils.findRequiredViewAsType(source, R.id.textViewExchangeNumber, "field 'textViewExchangeNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AttributeIntegralFragment target = this.target;
    // target is cleared before the fields, so a repeated call throws here instead of nulling an
    // already cleared fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the fragment keeps none of the destroyed layout; later
    // reads of these fields return null.
    target.fragment_attribute_goodsImageView = null;
    target.fragment_attribute_priceTextView = null;
    target.fragment_attribute_stockLabelTextView = null;
    target.mHideLayout = null;
    target.mCloseButton = null;
    target.mMinusButton = null;
    target.mPlusButton = null;
    target.mNumberEditText = null;
    target.mDisableButton = null;
    target.textViewExchangeTime = null;
    target.textViewExchangeNumber = null;
  }
}
