/*
 * ButterKnife binding that assigns CommonTemplateFragment's pull layout, list and go-to-top button
 * from the inflated view, and clears all three on unbind().
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.CommonRecyclerView;
import com.zhongcizx.www.R;

import me.zongren.pullablelayout.Main.PullableLayout;

public class CommonTemplateFragment_ViewBinding implements Unbinder {
  private CommonTemplateFragment target;

  public CommonTemplateFragment_ViewBinding(CommonTemplateFragment target, View source) {
    this.target = target;

    // Only the pullable layout is optional and may be null; a missing recyclerView or go_up_button
    // view makes the lookup throw.
    target.mPullableLayout = Utils.findOptionalViewAsType(source, R.id.pullableLayout, "field 'mPullableLayout'", PullableLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    target.mGoToTopImageButton = Utils.findRequiredViewAsType(source, R.id.go_up_button, "field 'mGoToTopImageButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonTemplateFragment target = this.target;
    // unbind() works once; calling it again throws IllegalStateException because target has
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullableLayout = null;
    target.mRecyclerView = null;
    target.mGoToTopImageButton = null;
  }
}
