/*
 * Finds three views in a layout by resource id and stores them in the fragment's fields when
 * constructed, then sets those fields to null on unbind so the fragment stops holding them.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.CommonRecyclerView;
import com.zhongcizx.www.R;

import me.zongren.pullablelayout.Main.PullableLayout;

public class BindAccountFragment_ViewBinding implements Unbinder {
  private BindAccountFragment target;

  public BindAccountFragment_ViewBinding(BindAccountFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is absent from source or the view is not the
    // given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_bind_account_RecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    target.mAddAccountButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'mAddAccountButton'", TextView.class);
    target.mPullableLayout = Utils.findRequiredViewAsType(source, R.id.fragment_bind_account_pullableLayout, "field 'mPullableLayout'", PullableLayout.class);
  }

  @Override
  public void unbind() {
    BindAccountFragment target = this.target;
    // Unbinding works only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAddAccountButton = null;
    target.mPullableLayout = null;
  }
}
