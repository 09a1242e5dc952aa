/*
 * Connects an AttributeFragment to the views of its inflated layout and later disconnects it. The
 * constructor finds each of nineteen views by resource id inside source, checks its type and
 * stores it straight into the matching fragment field. unbind reverses this by nulling the same
 * fields. Construction must come first, and unbind can succeed only once per instance.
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

import com.quatevex.yishopcustomer.View.MaxLimitRecyclerView;
import com.zhongcizx.www.R;

public class AttributeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private AttributeFragment target;

  /**
   * source must be the root view that contains every id below. findRequiredViewAsType throws
   * IllegalStateException if an id is missing or the view found is not of the given class, naming
   * the field through the quoted description. A layout change that drops or retypes one of these
   * views therefore fails here rather than later in the fragment.
   */
  public AttributeFragment_ViewBinding(AttributeFragment target, View source) {
    this.target = target;

    // The view for this id must be an instance of MaxLimitRecyclerView, the project's own view
    // class; a plain RecyclerView would fail the type check.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_recyclerView, "field 'mRecyclerView'", MaxLimitRecyclerView.class);
    target.mGoodsImageView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_goodsImageView, "field 'mGoodsImageView'", ImageView.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_closeButton, "field 'mCloseButton'", ImageView.class);
    target.mBuyNow = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_buyNowButton, "field 'mBuyNow'", Button.class);
    target.mNormalButtonLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_addToCartLayout, "field 'mNormalButtonLayout'", LinearLayout.class);
    target.mNumberWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_numberWrapperRelativeLayout, "field 'mNumberWrapperRelativeLayout'", LinearLayout.class);
    target.mGoodsMoqTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_goodsMoq, "field 'mGoodsMoqTextView'", TextView.class);
    target.mAddToCartButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_addToCartButton, "field 'mAddToCartButton'", Button.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_priceTextView, "field 'mPriceTextView'", TextView.class);
    target.mDelPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_delPriceTextView, "field 'mDelPriceTextView'", TextView.class);
    target.mStockTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_stockTextView, "field 'mStockTextView'", TextView.class);
    target.mPurchaseTextView = Utils.findRequiredViewAsType(source, R.id.fragment_purchase_num, "field 'mPurchaseTextView'", TextView.class);
    // The quantity controls are bound as ImageView here, so the layout may use image views for
    // these ids.
    target.mMinusButton = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'mMinusButton'", ImageView.class);
    target.mPlusButton = Utils.findRequiredViewAsType(source, R.id.plus_button, "field 'mPlusButton'", ImageView.class);
    target.mNumberEditText = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'mNumberEditText'", EditText.class);
    target.mSelectedTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_selectedTextView, "field 'mSelectedTextView'", TextView.class);
    target.mSelectedLabelTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_selectedLabelTextView, "field 'mSelectedLabelTextView'", TextView.class);
    target.mHideLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_hide_layout, "field 'mHideLayout'", LinearLayout.class);
    target.mDisableButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_disableButton, "field 'mDisableButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so the nulling below still has a
    // reference to work on.
    AttributeFragment target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from keeping the destroyed view hierarchy
    // reachable, so it can be garbage collected. Any code in the fragment that reads these fields
    // after this point sees null.
    target.mRecyclerView = null;
    target.mGoodsImageView = null;
    target.mCloseButton = null;
    target.mBuyNow = null;
    target.mNormalButtonLayout = null;
    target.mNumberWrapperRelativeLayout = null;
    target.mGoodsMoqTextView = null;
    target.mAddToCartButton = null;
    target.mPriceTextView = null;
    target.mDelPriceTextView = null;
    target.mStockTextView = null;
    target.mPurchaseTextView = null;
    target.mMinusButton = null;
    target.mPlusButton = null;
    target.mNumberEditText = null;
    target.mSelectedTextView = null;
    target.mSelectedLabelTextView = null;
    target.mHideLayout = null;
    target.mDisableButton = null;
  }
}
