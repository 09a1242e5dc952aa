/*
 * Fills each view field of SignInFragment by looking up its id in the given root view and casting
 * it to the field's type. A missing id makes the lookup throw, and the message names the field.
 * unbind hands every field back as null and may be called only once, because the first call clears
 * the stored fragment reference.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.zhongcizx.www.R;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were bound. It is set to null by unbind, which marks the
   * bindings as cleared.
   */
  private SignInFragment target;

  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, so a layout change that drops a
    // view fails here rather than later in the fragment.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.fragmentSignInIvBg = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_iv_bg, "field 'fragmentSignInIvBg'", ImageView.class);
    target.fragmentSignInTvSignTip = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_tv_signTip, "field 'fragmentSignInTvSignTip'", TextView.class);
    target.continuNum = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_tv_continuNum, "field 'continuNum'", TextView.class);
    target.cumulativeNum = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_tv_cumulativeNum, "field 'cumulativeNum'", TextView.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_signView, "field 'signView'", ImageView.class);
    target.fragmentSignInTvMonth = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_tv_month, "field 'fragmentSignInTvMonth'", TextView.class);
    target.fragmentSignInTvMonthLeft = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_tv_monthLeft, "field 'fragmentSignInTvMonthLeft'", ImageView.class);
    target.fragmentSignInTvMonthRight = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_tv_monthRight, "field 'fragmentSignInTvMonthRight'", ImageView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_calander, "field 'calendarView'", CalendarView.class);
    target.fragmentSignInTvRewordTip = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_tv_reword_tip, "field 'fragmentSignInTvRewordTip'", TextView.class);
    target.fragmentSignInCrv = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_crv, "field 'fragmentSignInCrv'", RecyclerView.class);
    target.foregroundView = Utils.findRequiredView(source, R.id.view_foreground, "field 'foregroundView'");
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_tv_rule, "field 'ruleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.rootView = null;
    target.fragmentSignInIvBg = null;
    target.fragmentSignInTvSignTip = null;
    target.continuNum = null;
    target.cumulativeNum = null;
    target.signView = null;
    target.fragmentSignInTvMonth = null;
    target.fragmentSignInTvMonthLeft = null;
    target.fragmentSignInTvMonthRight = null;
    target.calendarView = null;
    target.fragmentSignInTvRewordTip = null;
    target.fragmentSignInCrv = null;
    target.foregroundView = null;
    target.ruleTv = null;
  }
}
