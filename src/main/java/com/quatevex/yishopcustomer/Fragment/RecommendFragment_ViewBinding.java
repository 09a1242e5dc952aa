/*
 * Binds the recommend screen's two text views, bonus layout and top view into the fragment after
 * the parent's bindings, and clears them again on unbind, which may run only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class RecommendFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * Set to null in unbind, so a second unbind throws.
   */
  private RecommendFragment fragment;

  public RecommendFragment_ViewBinding(RecommendFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;

    // Each lookup throws if the id is absent or the view has another type.
    fragment.mUserCount = Utils.findRequiredViewAsType(source, R.id.fragment_recommend_user_count, "field 'mUserCount'", TextView.class);
    fragment.mUserTotalBonus = Utils.findRequiredViewAsType(source, R.id.fragmen_recommend_user_total_bonus, "field 'mUserTotalBonus'", TextView.class);
    fragment.mBonusLayout = Utils.findRequiredViewAsType(source, R.id.fragment_recommend_bonus_layout, "field 'mBonusLayout'", LinearLayout.class);
    fragment.topView = Utils.findRequiredView(source, R.id.view, "field 'topView'");
  }

  @Override
  public void unbind() {
    RecommendFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.mUserCount = null;
    target.mUserTotalBonus = null;
    target.mBonusLayout = null;
    target.topView = null;

    // Parent fields are cleared last, reversing the constructor's order.
    super.unbind();
  }
}
