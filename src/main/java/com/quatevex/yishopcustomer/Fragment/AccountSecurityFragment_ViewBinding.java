/*
 * Wires the account security screen's views into the fields of an AccountSecurityFragment and
 * later releases them. The constructor finds each view by resource id inside the given root view,
 * checks it against the field's type and stores it on the fragment, and unbind clears the same
 * fields. The binder holds the fragment in target between these two calls, so unbind can succeed
 * only once after construction.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AccountSecurityFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binder fills; it is set in the constructor and nulled in unbind to
   * mark the bindings as cleared.
   */
  private AccountSecurityFragment target;

  public AccountSecurityFragment_ViewBinding(AccountSecurityFragment target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy for the id and throws IllegalStateException if the
    // view is missing or is not of the requested class. The quoted field name is used only in that
    // error message, so binding fails at the first bad view instead of leaving a field null.
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
    target.imageViewPwd = Utils.findRequiredViewAsType(source, R.id.imageViewPwd, "field 'imageViewPwd'", ImageView.class);
    target.textViewPwd = Utils.findRequiredViewAsType(source, R.id.textViewPwd, "field 'textViewPwd'", TextView.class);
    target.imageViewEmail = Utils.findRequiredViewAsType(source, R.id.imageViewEmail, "field 'imageViewEmail'", ImageView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    target.imageViewMobile = Utils.findRequiredViewAsType(source, R.id.imageViewMobile, "field 'imageViewMobile'", ImageView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textViewMobile, "field 'textViewMobile'", TextView.class);
    target.textViewPayPwd = Utils.findRequiredViewAsType(source, R.id.textViewPayPwd, "field 'textViewPayPwd'", TextView.class);
    target.imageViewPayPwd = Utils.findRequiredViewAsType(source, R.id.imageViewPayPwd, "field 'imageViewPayPwd'", ImageView.class);
    target.textViewFaceScanLogin = Utils.findRequiredViewAsType(source, R.id.textViewFaceScanLogin, "field 'textViewFaceScanLogin'", TextView.class);
    target.imageViewFaceScanLogin = Utils.findRequiredViewAsType(source, R.id.imageViewFaceScanLogin, "field 'imageViewFaceScanLogin'", ImageView.class);
    target.textViewFaceScanPay = Utils.findRequiredViewAsType(source, R.id.textViewFaceScanPay, "field 'textViewFaceScanPay'", TextView.class);
    target.imageViewFaceScanPay = Utils.findRequiredViewAsType(source, R.id.imageViewFaceScanPay, "field 'imageViewFaceScanPay'", ImageView.class);

    target.linearlayoutPwd = Utils.findRequiredViewAsType(source, R.id.linearlayoutPwd, "field 'linearlayoutPwd'", LinearLayout.class);
    target.linearlayoutEmail = Utils.findRequiredViewAsType(source, R.id.linearlayoutEmail, "field 'linearlayoutEmail'", LinearLayout.class);
    target.linearlayoutMobile = Utils.findRequiredViewAsType(source, R.id.linearlayoutMobile, "field 'linearlayoutMobile'", LinearLayout.class);

    target.linearlayoutPayPwd = Utils.findRequiredViewAsType(source, R.id.linearlayoutPayPwd, "field 'linearlayoutPayPwd'", LinearLayout.class);

    target.linearlayoutFaceScanLogin = Utils.findRequiredViewAsType(source, R.id.linearlayoutFaceScanLogin, "field 'linearlayoutFaceScanLogin'", LinearLayout.class);
    target.linearlayoutFaceScanPay = Utils.findRequiredViewAsType(source, R.id.linearlayoutFaceScanPay, "field 'linearlayoutFaceScanPay'", LinearLayout.class);
    // The untyped lookup returns a plain View, so this field offers only View methods; it still
    // throws if the id is absent.
    target.linearlayoutFullView = Utils.findRequiredView(source, R.id.linearlayoutFullView, "field 'linearlayoutFullView'");
  }

  @Override
  public void unbind() {
    AccountSecurityFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled so the fragment stops holding the old views. This
    // list must match the constructor, or a view stays referenced.
    target.textViewMessage = null;
    target.imageViewPwd = null;
    target.textViewPwd = null;
    target.imageViewEmail = null;
    target.textViewEmail = null;
    target.imageViewMobile = null;
    target.textViewMobile = null;
    target.textViewPayPwd = null;
    target.imageViewPayPwd = null;
    target.textViewFaceScanLogin = null;
    target.imageViewFaceScanLogin = null;
    target.textViewFaceScanPay = null;
    target.imageViewFaceScanPay = null;

    target.linearlayoutPwd = null;
    target.linearlayoutEmail = null;
    target.linearlayoutMobile = null;

    target.linearlayoutPayPwd = null;
    target.linearlayoutFaceScanLogin = null;
    target.linearlayoutFaceScanPay = null;
    target.linearlayoutFullView = null;
  }
}
