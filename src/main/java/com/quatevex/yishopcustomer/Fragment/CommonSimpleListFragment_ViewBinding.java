/*
 * ButterKnife binding that assigns CommonSimpleListFragment's two view fields from the inflated
 * view and clears them again on unbind().
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhongcizx.www.R;

public class CommonSimpleListFragment_ViewBinding implements Unbinder {
  private CommonSimpleListFragment target;

  public CommonSimpleListFragment_ViewBinding(CommonSimpleListFragment target, View source) {
    this.target = target;

    // refreshLayout is optional and is null when the layout lacks it, which is why the fragment
    // null-checks it; a missing recyclerView throws instead.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonSimpleListFragment target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
