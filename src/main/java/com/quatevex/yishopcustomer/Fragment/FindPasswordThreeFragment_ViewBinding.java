/*
 * Binds the views of the new-password step into a FindPasswordThreeFragment. Each required id is
 * looked up in the source view and stored in the fragment. Both the submit button and the password
 * image send clicks to the same onClick, which must tell them apart by the clicked view. unbind
 * reverses this once, clearing the fields and both listeners.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class FindPasswordThreeFragment_ViewBinding implements Unbinder {
  private FindPasswordThreeFragment target;

  private View submitButtonView;

  /**
   * Held next to submitButtonView so unbind can remove this listener after the fragment's
   * mPasswordImageView field has been nulled.
   */
  private View passwordImageView;

  public FindPasswordThreeFragment_ViewBinding(final FindPasswordThreeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSetNewPassword = Utils.findRequiredViewAsType(source, R.id.fragment_set_new_password, "field 'mSetNewPassword'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mStepFinishButton' and method 'onClick'");
    target.mStepFinishButton = Utils.castView(view, R.id.submit_button, "field 'mStepFinishButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Reuses the local view variable; submitButtonView already holds the button, so overwriting
    // view here loses nothing.
    view = Utils.findRequiredView(source, R.id.fragment_find_password_three_password_imageview, "field 'mPasswordImageView' and method 'onClick'");
    target.mPasswordImageView = Utils.castView(view, R.id.fragment_find_password_three_password_imageview, "field 'mPasswordImageView'", ImageView.class);
    passwordImageView = view;
    // Debounced like the submit button, so rapid repeat taps on the image are collapsed rather
    // than each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPasswordTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mPasswordTip'", TextView.class);
    target.mFindPasswordThreeTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mFindPasswordThreeTipLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindPasswordThreeFragment target = this.target;
    // Guards against a second unbind; without it the call would go on to submitButtonView, which
    // is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetNewPassword = null;
    target.mStepFinishButton = null;
    target.mPasswordImageView = null;
    target.mPasswordTip = null;
    target.mFindPasswordThreeTipLayout = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    passwordImageView.setOnClickListener(null);
    passwordImageView = null;
  }
}
