/*
 * Fills the submit button and check image of FindPasswordFourFragment and routes submit clicks to
 * its onClick. unbind clears both fields and removes the listener.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class FindPasswordFourFragment_ViewBinding implements Unbinder {
  private FindPasswordFourFragment target;

  private View submitView;

  public FindPasswordFourFragment_ViewBinding(final FindPasswordFourFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mLoginButton field and the click binding; submitView keeps the
    // view so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = Utils.castView(view, R.id.submit_button, "field 'mLoginButton'", Button.class);
    submitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bg_check_selected = Utils.findRequiredViewAsType(source, R.id.bg_check_selected, "field 'bg_check_selected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindPasswordFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginButton = null;
    target.bg_check_selected = null;

    // Removing the listener stops the button from calling onClick on a fragment that is already
    // unbound.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
