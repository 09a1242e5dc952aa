/*
 * Looks up four views of a SiteFragment in its inflated layout and stores them on the fragment's
 * fields, then nulls those fields again in unbind. The constructor must run first. Each lookup
 * throws if its id is missing or the view has a different type.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.SiteHeaderListView;
import com.zhongcizx.www.R;

public class SiteFragment_ViewBinding implements Unbinder {
  private SiteFragment target;

  public SiteFragment_ViewBinding(SiteFragment target, View source) {
    this.target = target;

    target.mCity = Utils.findRequiredViewAsType(source, R.id.fragment_site_count, "field 'mCity'", TextView.class);
    target.layoutIndex = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutIndex'", LinearLayout.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv_show'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", SiteHeaderListView.class);
  }

  @Override
  public void unbind() {
    SiteFragment target = this.target;
    // A second unbind call fails here because the first one nulled target, so each binding object
    // is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCity = null;
    target.layoutIndex = null;
    target.tv_show = null;
    target.mListView = null;
  }
}
