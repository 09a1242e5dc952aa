/*
 * Fills the two edit-text fields of a FilterInputViewHolder from a view tree and clears them
 * again; unbind may run only once per binding object.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class FilterInputViewHolder_ViewBinding implements Unbinder {
  private FilterInputViewHolder target;

  public FilterInputViewHolder_ViewBinding(FilterInputViewHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not a CommonEditText, throws IllegalStateException with a
    // message naming the field.
    target.minimumEditText = Utils.findRequiredViewAsType(source, R.id.fragment_filter_input_minimumEditText, "field 'minimumEditText'", CommonEditText.class);
    target.maximumEditText = Utils.findRequiredViewAsType(source, R.id.fragment_filter_input_maximumEditText, "field 'maximumEditText'", CommonEditText.class);
  }

  @Override
  public void unbind() {
    FilterInputViewHolder target = this.target;
    // Clearing target on the first call makes any later call fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minimumEditText = null;
    target.maximumEditText = null;
  }
}
