/*
 * Binds the bottom tab bar, cart badge and toolbar of DistribActivity into its fields during
 * construction, after the base class binding, and nulls them on unbind so the activity stops
 * referencing the views.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class DistribActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
  private DistribActivity target;

  public DistribActivity_ViewBinding(DistribActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabHome = Utils.findRequiredViewAsType(source, R.id.activity_root_tabHome, "field 'mTabHome'", LinearLayout.class);
    target.mTabCategory = Utils.findRequiredViewAsType(source, R.id.activity_root_tabCategory, "field 'mTabCategory'", LinearLayout.class);
    target.mTabDistrib = Utils.findRequiredViewAsType(source, R.id.activity_root_tabDistrib, "field 'mTabDistrib'", LinearLayout.class);
    // The cart tab is bound as a RelativeLayout, unlike the LinearLayout tabs, and its badge text
    // view is bound separately; if the layout's view types differ, the lookup throws.
    target.mTabCart = Utils.findRequiredViewAsType(source, R.id.activity_root_tabCart, "field 'mTabCart'", RelativeLayout.class);
    target.mTabUser = Utils.findRequiredViewAsType(source, R.id.activity_root_tabUser, "field 'mTabUser'", LinearLayout.class);
    target.mCartNumberTextView = Utils.findRequiredViewAsType(source, R.id.activity_root_tab_cart_badgeTextView, "field 'mCartNumberTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabDistribTextView = Utils.findRequiredViewAsType(source, R.id.activity_root_tab_distrib_textView, "field 'mTabDistribTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DistribActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws IllegalStateException
    // instead of running again.
    this.target = null;

    target.mTabHome = null;
    target.mTabCategory = null;
    target.mTabDistrib = null;
    target.mTabCart = null;
    target.mTabUser = null;
    target.mCartNumberTextView = null;
    target.mToolbar = null;
    target.mTabDistribTextView = null;

    // The base unbind runs last, after this class's fields, which reverses the constructor's order
    // where the base binds first.
    super.unbind();
  }
}
