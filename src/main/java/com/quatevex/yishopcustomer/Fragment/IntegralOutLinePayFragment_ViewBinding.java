/*
 * Wires the views of IntegralOutLinePayFragment's inflated layout into that fragment's fields, and
 * later clears them, following the Butter Knife Unbinder contract. The constructor looks up each
 * view by resource id under the given root and assigns it to the matching field. unbind() then
 * drops the same eleven references so the fragment no longer holds its views, and it may run only
 * once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

public class IntegralOutLinePayFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null, which is how a second call to unbind() is
   * detected.
   */
  private IntegralOutLinePayFragment target;

  public IntegralOutLinePayFragment_ViewBinding(IntegralOutLinePayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing under source
    // or the view is not of the given class, so a layout change fails here at bind time rather
    // than later.
    target.imageViewHeadImg = Utils.findRequiredViewAsType(source, R.id.imageViewHeadImg, "field 'imageViewHeadImg'", RoundedImageView.class);
    target.textViewNickName = Utils.findRequiredViewAsType(source, R.id.textViewNickName, "field 'textViewNickName'", TextView.class);
    target.textViewUserBalance = Utils.findRequiredViewAsType(source, R.id.textViewUserBalance, "field 'textViewUserBalance'", TextView.class);
    target.textViewUserntegral = Utils.findRequiredViewAsType(source, R.id.textViewUserntegral, "field 'textViewUserntegral'", TextView.class);
    target.textViewCueWord = Utils.findRequiredViewAsType(source, R.id.textViewCueWord, "field 'textViewCueWord'", TextView.class);
    target.editTextPaymentAmount = Utils.findRequiredViewAsType(source, R.id.editTextPaymentAmount, "field 'editTextPaymentAmount'", EditText.class);
    target.editTextPaymentIntegral = Utils.findRequiredViewAsType(source, R.id.editTextPaymentIntegral, "field 'editTextPaymentIntegral'", EditText.class);
    target.tv_pay_integral_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_integral_name, "field 'tv_pay_integral_name'", TextView.class);
    // These last three are looked up as plain View, so no type check or cast is applied to them.
    target.imageViewExplain = Utils.findRequiredView(source, R.id.imageViewExplain, "field 'imageViewExplain'");
    target.fragment_login_action_button = Utils.findRequiredView(source, R.id.fragment_login_action_button, "field 'fragment_login_action_button'");
    target.linearlayoutBackground = Utils.findRequiredView(source, R.id.linearlayoutBackground, "field 'linearlayoutBackground'");
  }

  @Override
  public void unbind() {
    IntegralOutLinePayFragment target = this.target;
    // Guards against a second call on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so once unbinding starts the binding no longer refers
    // to the fragment.
    this.target = null;

    target.imageViewHeadImg = null;
    target.textViewNickName = null;
    target.textViewUserBalance = null;
    target.textViewUserntegral = null;
    target.textViewCueWord = null;
    target.editTextPaymentAmount = null;
    target.editTextPaymentIntegral = null;
    target.tv_pay_integral_name = null;
    target.imageViewExplain = null;
    target.fragment_login_action_button = null;
    target.linearlayoutBackground = null;
  }
}
