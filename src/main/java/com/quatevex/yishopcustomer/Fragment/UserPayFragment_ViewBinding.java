/*
 * Connects a UserPayFragment's view fields to the views in its inflated layout and later detaches
 * them. The constructor looks up each view by id under the given root and stores it directly in
 * the fragment's fields, so those fields are usable only once this object exists. unbind then
 * nulls the same fields. The target field holds the fragment between the two calls and lets unbind
 * run only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

public class UserPayFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private UserPayFragment target;

  /**
   * Each lookup throws if the id is absent under source, or if a typed lookup finds a view of
   * another class. The quoted string names the field in that error. Fields are assigned in order,
   * so a failure part-way leaves the earlier fields already set.
   */
  public UserPayFragment_ViewBinding(UserPayFragment target, View source) {
    this.target = target;

    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
    target.imageViewPayBarcode = Utils.findRequiredViewAsType(source, R.id.imageViewPayBarcode, "field 'imageViewPayBarcode'", ImageView.class);
    target.imageViewPayQrcode = Utils.findRequiredViewAsType(source, R.id.imageViewPayQrcode, "field 'imageViewPayQrcode'", ImageView.class);
    target.textViewUserBalance = Utils.findRequiredViewAsType(source, R.id.textViewUserBalance, "field 'textViewUserBalance'", TextView.class);
    target.textViewPayBarcode = Utils.findRequiredViewAsType(source, R.id.textViewPayBarcode, "field 'textViewPayBarcode'", TextView.class);
    target.textViewPayBarcodeSee = Utils.findRequiredViewAsType(source, R.id.textViewPayBarcodeSee, "field 'textViewPayBarcodeSee'", TextView.class);
    // This lookup passes no class, so the view comes back as a plain View and its type is not
    // checked.
    target.linearlayout_payment_code = Utils.findRequiredView(source, R.id.linearlayout_payment_code, "field 'linearlayout_payment_code'");
    target.linearlayout_code_payment = Utils.findRequiredView(source, R.id.linearlayout_code_payment, "field 'linearlayout_code_payment'");
    target.textViewMemshipLevel = Utils.findRequiredViewAsType(source, R.id.textViewMemshipLevel, "field 'textViewMemshipLevel'", TextView.class);
    // The layout id here differs from the field name, and the error message uses the field name.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.fragment_user_top_avatarCircleImageView, "field 'avatarImageView'", RoundedImageView.class);
    target.textViewAllMoneyFormat = Utils.findRequiredViewAsType(source, R.id.textViewAllMoneyFormat, "field 'textViewAllMoneyFormat'", TextView.class);
    target.textViewUserMoneyLimit = Utils.findRequiredViewAsType(source, R.id.textViewUserMoneyLimit, "field 'textViewUserMoneyLimit'", TextView.class);
    target.linearlayoutButtons = Utils.findRequiredView(source, R.id.linearlayoutButtons, "field 'linearlayoutButtons'");
    target.linearlayoutScanCodeShow = Utils.findRequiredView(source, R.id.linearlayoutScanCodeShow, "field 'linearlayoutScanCodeShow'");
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
  }

  /**
   * Nulls every field the constructor set, so the fragment keeps no references to its views. A
   * second call throws IllegalStateException because the first call already cleared target.
   */
  @Override
  public void unbind() {
    UserPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.imageViewBackground = null;
    target.imageViewPayBarcode = null;
    target.imageViewPayQrcode = null;
    target.textViewUserBalance = null;
    target.textViewPayBarcode = null;
    target.textViewPayBarcodeSee = null;
    target.linearlayout_payment_code = null;
    target.linearlayout_code_payment = null;
    target.textViewMemshipLevel = null;
    target.avatarImageView = null;
    target.textViewAllMoneyFormat = null;
    target.textViewUserMoneyLimit = null;
    target.linearlayoutButtons = null;
    target.linearlayoutScanCodeShow = null;
    target.imageViewBack = null;
    target.statusBarView = null;
  }
}
