/*
 * Looks up the progress label and the RangeSeekBar of a FilterSeekbarViewHolder by id and nulls
 * them on unbind; unbind throws IllegalStateException if called twice on the same binding.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.zhongcizx.www.R;

public class FilterSeekbarViewHolder_ViewBinding implements Unbinder {
  private FilterSeekbarViewHolder target;

  public FilterSeekbarViewHolder_ViewBinding(FilterSeekbarViewHolder target, View source) {
    this.target = target;

    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTextView, "field 'progressTextView'", TextView.class);
    // The view under R.id.seekbar must be a RangeSeekBar; any other type, or a missing view,
    // throws with a message naming rangeSeekBar.
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'rangeSeekBar'", RangeSeekBar.class);
  }

  @Override
  public void unbind() {
    FilterSeekbarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressTextView = null;
    target.rangeSeekBar = null;
  }
}
