/*
 * Binds the next button and step indicator of EditPasswordThreeFragment from an inflated layout
 * and clears them on unbind. Unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.zhongcizx.www.R;

public class EditPasswordThreeFragment_ViewBinding implements Unbinder {
  private EditPasswordThreeFragment target;

  public EditPasswordThreeFragment_ViewBinding(EditPasswordThreeFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a Button makes Utils throw here, before stepView is
    // bound.
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_next_button, "field 'mNextButton'", Button.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'stepView'", HorizontalStepView.class);
  }

  @Override
  public void unbind() {
    EditPasswordThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextButton = null;
    target.stepView = null;
  }
}
