/*
 * Connects VirtualGoodsListFragment's view fields to the inflated layout and clears them again.
 * The constructor lets the parent binding fill the inherited fields first, then looks up each view
 * by id. unbind nulls this class's fields before handing over to the parent, and it can succeed
 * only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class VirtualGoodsListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private VirtualGoodsListFragment target;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout, and
   * the quoted field name goes into that error; the AsType calls also check the view's class.
   */
  public VirtualGoodsListFragment_ViewBinding(VirtualGoodsListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mCompositeView = Utils.findRequiredView(source, R.id.fragment_goods_list_compositeWrapperRelativeLayout, "field 'mCompositeView'");
    target.mSaleView = Utils.findRequiredView(source, R.id.fragment_goods_list_salesRelativeLayout, "field 'mSaleView'");
    target.mReleaseView = Utils.findRequiredView(source, R.id.fragment_goods_list_releaseRelativeLayout, "field 'mReleaseView'");
    target.mPriceView = Utils.findRequiredView(source, R.id.fragment_goods_list_sortWrapperRelativeLayout, "field 'mPriceView'");
    target.mComposite = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_compositeTextView, "field 'mComposite'", TextView.class);
    target.mSale = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_salesTextView, "field 'mSale'", TextView.class);
    target.mRelease = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_releaseTextView, "field 'mRelease'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortTextView, "field 'mPrice'", TextView.class);
    target.btn_more_dark = Utils.findRequiredView(source, R.id.btn_more_dark, "field 'btn_more_dark'");
    target.activity_goods_list_backImage = Utils.findRequiredView(source, R.id.activity_goods_list_backImage, "field 'activity_goods_list_backImage'");
    target.mKeywordEditText = Utils.findRequiredViewAsType(source, R.id.activity_goods_list_commonEditText, "field 'mKeywordEditText'", CommonEditText.class);
  }

  @Override
  public void unbind() {
    VirtualGoodsListFragment target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompositeView = null;
    target.mSaleView = null;
    target.mReleaseView = null;
    target.mPriceView = null;
    target.mComposite = null;
    target.mSale = null;
    target.mRelease = null;
    target.mPrice = null;
    target.btn_more_dark = null;
    target.activity_goods_list_backImage = null;
    target.mKeywordEditText = null;

    // The parent's fields are released last, after this class's own fields are nulled.
    super.unbind();
  }
}
