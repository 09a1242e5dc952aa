/*
 * Connects the share panel's views from an inflated layout to fields of ShareFragment when
 * constructed, and sets those same fields back to null on unbind. A binding can be unbound only
 * once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the recycler view is missing. The plain findViewById calls
    // on the next two lines just leave their fields null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_share_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCancelButton = source.findViewById(R.id.fragment_share_cancelButton);
    target.mLayout = source.findViewById(R.id.fragment_share_relarivelayout);
    // Optional lookups leave the field null when the layout lacks the id, so code using
    // linearlayout_share or either tip view must check for null.
    target.linearlayout_share = Utils.findOptionalViewAsType(source, R.id.linearlayout_share, "field 'linearlayout_share'", LinearLayout.class);
    target.shareTipOne = Utils.findOptionalViewAsType(source, R.id.fragment_share_tip, "field 'shareTipOne'", TextView.class);
    target.shareTipTwo = Utils.findOptionalViewAsType(source, R.id.fragment_share_tiptwo, "field 'shareTipTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // The first unbind clears target, so a second call fails here rather than quietly nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCancelButton = null;
    target.mLayout = null;
    target.linearlayout_share = null;
    target.shareTipOne = null;
    target.shareTipTwo = null;
  }
}
