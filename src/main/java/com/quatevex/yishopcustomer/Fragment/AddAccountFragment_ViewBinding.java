/*
 * Connects the add-account form's views to an AddAccountFragment and later disconnects them. The
 * constructor fills each of the fragment's view fields from the source hierarchy by resource id,
 * including the step view and the captcha and warning areas, and unbind sets them all back to
 * null. The binder keeps the fragment only between these calls, so each construction allows one
 * unbind.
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

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.zhongcizx.www.R;

public class AddAccountFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind clears it, which is how a repeated unbind is detected.
   */
  private AddAccountFragment target;

  public AddAccountFragment_ViewBinding(AddAccountFragment target, View source) {
    this.target = target;

    target.mRelativeLayoutOne = Utils.findRequiredViewAsType(source, R.id.item_add_account_one_relative, "field 'mRelativeLayoutOne'", LinearLayout.class);
    target.mTextViewOneOne = Utils.findRequiredViewAsType(source, R.id.item_add_account_one_text_view, "field 'mTextViewOneOne'", TextView.class);
    // The declared class, not the id's wording, decides the check: any view that is a TextView
    // passes, and a view of another class under this id makes the lookup throw
    // IllegalStateException.
    target.mTextViewOneTwo = Utils.findRequiredViewAsType(source, R.id.item_add_account_one_ediText, "field 'mTextViewOneTwo'", TextView.class);
    target.mTextViewTwoOne = Utils.findRequiredViewAsType(source, R.id.item_add_account_two_text_view, "field 'mTextViewTwoOne'", TextView.class);
    // CommonEditText fields require the view under the id to be that class or a subclass of it, so
    // a plain EditText there fails the lookup's type check.
    target.mEditTextTwoTwo = Utils.findRequiredViewAsType(source, R.id.item_add_account_two_ediText, "field 'mEditTextTwoTwo'", CommonEditText.class);
    target.mTextViewThreeOne = Utils.findRequiredViewAsType(source, R.id.item_add_account_three_text_view, "field 'mTextViewThreeOne'", TextView.class);
    target.mTextViewThreeThree = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mTextViewThreeThree'", TextView.class);
    target.mEditTextThreeTwo = Utils.findRequiredViewAsType(source, R.id.item_add_account_three_ediText, "field 'mEditTextThreeTwo'", CommonEditText.class);
    target.imgShowPassword = Utils.findRequiredViewAsType(source, R.id.img_show_password, "field 'imgShowPassword'", ImageView.class);
    target.mTextViewFourOne = Utils.findRequiredViewAsType(source, R.id.item_add_account_four_text_view, "field 'mTextViewFourOne'", TextView.class);
    target.mEditTextFourTwo = Utils.findRequiredViewAsType(source, R.id.item_add_account_four_ediText, "field 'mEditTextFourTwo'", CommonEditText.class);
    target.mRelativeLayoutFour = Utils.findRequiredViewAsType(source, R.id.item_add_account_four_relative, "field 'mRelativeLayoutFour'", LinearLayout.class);
    target.mRelativeLayoutAll = Utils.findRequiredViewAsType(source, R.id.item_add_account_all_relative, "field 'mRelativeLayoutAll'", LinearLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.fragment_add_account_tipLayout, "field 'mTipLayout'", LinearLayout.class);
    target.mTextViewSubmit = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mTextViewSubmit'", Button.class);
    // captchaLayout, warningLayout and root_view use the untyped lookup, so they are held as plain
    // Views and are checked only for existing under their ids.
    target.captchaLayout = Utils.findRequiredView(source, R.id.layout_captcha, "field 'captchaLayout'");
    target.captchaEdittext = Utils.findRequiredViewAsType(source, R.id.captcha_edittext, "field 'captchaEdittext'", EditText.class);
    target.captcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captcha'", ImageView.class);
    target.warningLayout = Utils.findRequiredView(source, R.id.layout_waring, "field 'warningLayout'");
    target.warningTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'warningTip'", TextView.class);
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
    // If any lookup fails, the constructor stops there. Fields assigned before the failure keep
    // their views and the rest stay unchanged.
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'stepView'", HorizontalStepView.class);
  }

  @Override
  public void unbind() {
    AddAccountFragment target = this.target;
    // Throws if the bindings were already cleared, so unbind must not be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The release order does not matter, but every field bound above must be nulled here so the
    // fragment keeps no reference to the old views.
    target.mRelativeLayoutOne = null;
    target.mTextViewOneOne = null;
    target.mTextViewOneTwo = null;
    target.mTextViewTwoOne = null;
    target.mEditTextTwoTwo = null;
    target.mTextViewThreeOne = null;
    target.mTextViewThreeThree = null;
    target.mEditTextThreeTwo = null;
    target.imgShowPassword = null;
    target.mTextViewFourOne = null;
    target.mEditTextFourTwo = null;
    target.mRelativeLayoutFour = null;
    target.mRelativeLayoutAll = null;
    target.mTipLayout = null;
    target.mTextViewSubmit = null;
    target.captchaLayout = null;
    target.captchaEdittext = null;
    target.captcha = null;
    target.warningLayout = null;
    target.warningTip = null;
    target.root_view = null;
    target.stepView = null;
  }
}
