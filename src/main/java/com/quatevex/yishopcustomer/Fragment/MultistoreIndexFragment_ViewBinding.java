/*
 * Binds the title bar, store-name, search and content views of MultistoreIndexFragment after
 * CommonTemplateFragment_ViewBinding has bound the shared template views. All fields except
 * statusBarView use the required lookups, so a layout lacking one of those ids fails at bind time.
 * unbind nulls every field this class set and then lets the superclass release its own. The target
 * reference is dropped before the fields are cleared, so a second unbind throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class MultistoreIndexFragment_ViewBinding extends CommonTemplateFragment_ViewBinding {
  private MultistoreIndexFragment target;

  public MultistoreIndexFragment_ViewBinding(MultistoreIndexFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.searchRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_title_input_relative_layout, "field 'searchRelativeLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_index_title, "field 'mTitle'", FrameLayout.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.fragment_multistore_index_storeNameTextView, "field 'storeName'", TextView.class);
    target.layoutStoreName = Utils.findRequiredView(source, R.id.layoutStoreName, "field 'layoutStoreName'");
    target.homeView = Utils.findRequiredView(source, R.id.store_index_iv_home, "field 'homeView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.multistore_index_top_etSearch, "field 'etSearch'", CommonEditText.class);
    target.mServiceImageButton = Utils.findRequiredViewAsType(source, R.id.fragment_index_serviceImageButton, "field 'mServiceImageButton'", ImageView.class);
    // statusBarView uses a plain findViewById instead of a required lookup. A layout without this
    // id leaves the field null rather than failing.
    target.statusBarView = source.findViewById(R.id.statusBarView);
    target.relativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relativeLayoutContent, "field 'relativeLayoutContent'", RelativeLayout.class);
    target.arrowDownIv = Utils.findRequiredViewAsType(source, R.id.fragment_multistore_index_arrowDownIv, "field 'arrowDownIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultistoreIndexFragment target = this.target;
    // A second unbind throws IllegalStateException, because target was already nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBg = null;
    target.searchRelativeLayout = null;
    target.mTitle = null;
    target.storeName = null;
    target.layoutStoreName = null;
    target.homeView = null;
    target.etSearch = null;
    target.mServiceImageButton = null;
    target.statusBarView = null;
    target.relativeLayoutContent = null;
    target.arrowDownIv = null;

    // The superclass unbind runs last and releases the template views bound by its constructor.
    super.unbind();
  }
}
