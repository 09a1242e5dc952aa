/*
 * Binds the single FilterCheckBox of a FilterItemViewHolder from its item view and releases it on
 * unbind; a second unbind throws because the first call clears target.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.FilterCheckBox;
import com.zhongcizx.www.R;

public class FilterItemViewHolder_ViewBinding implements Unbinder {
  private FilterItemViewHolder target;

  public FilterItemViewHolder_ViewBinding(FilterItemViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_item_textView, "field 'textView'", FilterCheckBox.class);
  }

  @Override
  public void unbind() {
    FilterItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference stops the holder from keeping the unbound view alive.
    target.textView = null;
  }
}
