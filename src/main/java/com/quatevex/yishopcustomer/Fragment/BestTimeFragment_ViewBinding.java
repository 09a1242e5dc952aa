/*
 * Binds a BestTimeFragment's views from an inflated layout: the constructor finds eight views by
 * resource id and stores them in the fragment's fields, and unbind nulls those fields so the
 * fragment stops holding them.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BestTimeFragment_ViewBinding implements Unbinder {
  private BestTimeFragment target;

  public BestTimeFragment_ViewBinding(BestTimeFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id, or, for typed lookups, if the view has another
    // type; the message names the field.
    target.mLeftListView = Utils.findRequiredViewAsType(source, R.id.fragment_best_time_leftListView, "field 'mLeftListView'", ListView.class);
    target.mRightListView = Utils.findRequiredViewAsType(source, R.id.fragment_best_time_rightListView, "field 'mRightListView'", ListView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.fragment_best_time_cancelButton, "field 'mCancelButton'", TextView.class);
    target.mCancelArea = Utils.findRequiredViewAsType(source, R.id.fragment_best_time_cancelArea, "field 'mCancelArea'", TextView.class);
    // closeView and emptyLayout are looked up as plain View, so any view type fits these ids.
    target.closeView = Utils.findRequiredView(source, R.id.fragment_best_time_close, "field 'closeView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_best_time_title, "field 'titleView'", TextView.class);
    target.pickViewLayout = Utils.findRequiredViewAsType(source, R.id.pickViewLayout, "field 'pickViewLayout'", FrameLayout.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    BestTimeFragment target = this.target;
    // A second unbind fails here, since the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftListView = null;
    target.mRightListView = null;
    target.mCancelButton = null;
    target.mCancelArea = null;
    target.closeView = null;
    target.titleView = null;
    target.pickViewLayout = null;
    target.emptyLayout = null;
  }
}
