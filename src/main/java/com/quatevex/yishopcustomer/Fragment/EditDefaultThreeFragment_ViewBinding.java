/*
 * Binds three views from a layout into an EditDefaultThreeFragment's fields and releases them
 * again: the constructor looks each one up by id in the given root view, and unbind clears those
 * fields along with the held fragment reference.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.zhongcizx.www.R;

public class EditDefaultThreeFragment_ViewBinding implements Unbinder {
  private EditDefaultThreeFragment fragment;

  public EditDefaultThreeFragment_ViewBinding(EditDefaultThreeFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another type, so the layout must contain all three.
    fragment.mNextButton =
        Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_next_button, "field 'mNextButton'",
        Button.class);
    fragment.fragment_edit_password_tip =
        Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_tip, "field 'fragment_edit_password_tip'",
        TextView.class);
    fragment.stepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'stepView'",
        HorizontalStepView.class);
  }

  @Override
  public void unbind() {
    EditDefaultThreeFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mNextButton = null;
    fragment.fragment_edit_password_tip = null;
    fragment.stepView = null;
  }
}
