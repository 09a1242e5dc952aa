/*
 * Looks up each view a TabState.TabViewHolder needs inside a source view by resource id and stores
 * it in the holder's fields, and unbind() later sets those fields back to null. The required
 * lookups of ButterKnife's Utils throw if an id is not found; the typed lookups also throw if the
 * view is of the wrong class. So the constructor either fills every field or fails. unbind() may
 * run only once per binding object.
 */
package com.quatevex.yishopcustomer.ViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class TabState$TabViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind(); null afterwards, which marks the binding as already cleared.
   */
  private TabState.TabViewHolder target;

  public TabState$TabViewHolder_ViewBinding(TabState.TabViewHolder target, View source) {
    this.target = target;

    target.activity_root_tab_imageView = Utils.findRequiredViewAsType(source, R.id.activity_root_tab_imageView, "field 'activity_root_tab_imageView'", ImageView.class);
    target.activity_root_tab_textView = Utils.findRequiredViewAsType(source, R.id.activity_root_tab_textView, "field 'activity_root_tab_textView'", TextView.class);
    // The badge view's id is activity_root_tab_badgeTextView, but the holder keeps it in the field
    // mCartTextView.
    target.mCartTextView = Utils.findRequiredViewAsType(source, R.id.activity_root_tab_badgeTextView, "field 'mCartTextView'", TextView.class);
    target.activity_root_tab_home = Utils.findRequiredViewAsType(source, R.id.activity_root_tab_home, "field 'activity_root_tab_home'", ImageView.class);
    target.activity_index_bg_circular = Utils.findRequiredViewAsType(source, R.id.activity_index_bg_circular, "field 'activity_index_bg_circular'", ImageView.class);
    // The two style containers are fetched as plain View, with no type check, because TabState
    // only toggles their visibility.
    target.activity_root_style_one = Utils.findRequiredView(source, R.id.activity_root_style_one, "field 'activity_root_style_one'");
    target.activity_root_style_two = Utils.findRequiredView(source, R.id.activity_root_style_two, "field 'activity_root_style_two'");
  }

  @Override
  public void unbind() {
    TabState.TabViewHolder target = this.target;
    // A second unbind() ends here with an exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's views are released, so the binding no longer refers
    // to the holder whatever happens next.
    this.target = null;

    target.activity_root_tab_imageView = null;
    target.activity_root_tab_textView = null;
    target.mCartTextView = null;
    target.activity_root_tab_home = null;
    target.activity_index_bg_circular = null;
    target.activity_root_style_one = null;
    target.activity_root_style_two = null;
  }
}
