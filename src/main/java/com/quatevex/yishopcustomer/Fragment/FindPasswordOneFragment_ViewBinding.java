/*
 * Binds the views of a find-password step into a FindPasswordOneFragment. The constructor looks up
 * each required id in the source view, stores it in the fragment's fields and sends submit-button
 * clicks to the fragment's onClick. unbind is called once afterwards to null those fields and
 * detach the listener.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class FindPasswordOneFragment_ViewBinding implements Unbinder {
  private FindPasswordOneFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment's own mStepFinishButton
   * field is nulled before that step.
   */
  private View submitButtonView;

  public FindPasswordOneFragment_ViewBinding(final FindPasswordOneFragment target, View source) {
    this.target = target;

    View view;
    target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_find_password_username_editText, "field 'mUserNameEditText'", CommonEditText.class);
    // Fetched as a plain View first because the same view both fills a field and takes a listener;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mStepFinishButton' and method 'onClick'");
    target.mStepFinishButton = Utils.castView(view, R.id.submit_button, "field 'mStepFinishButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mFindPasswordTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mFindPasswordTipLayout'", LinearLayout.class);
    target.mFindPasswordTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mFindPasswordTip'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPasswordOneFragment target = this.target;
    // A second unbind finds target already null and throws here instead of reaching
    // submitButtonView, which is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameEditText = null;
    target.mStepFinishButton = null;
    target.mFindPasswordTipLayout = null;
    target.mFindPasswordTip = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
