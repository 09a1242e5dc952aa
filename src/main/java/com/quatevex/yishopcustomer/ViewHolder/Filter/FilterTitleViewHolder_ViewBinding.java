/*
 * Assigns the three header views of a FilterTitleViewHolder from a view tree and clears them in
 * unbind; the binding keeps its target only until the first unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class FilterTitleViewHolder_ViewBinding implements Unbinder {
  private FilterTitleViewHolder target;

  public FilterTitleViewHolder_ViewBinding(FilterTitleViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_title_textView, "field 'textView'", TextView.class);
    // Each lookup is independent: if this one fails, textView is already set while allTextView
    // stays unset, and the thrown exception names imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_title_allImageView, "field 'imageView'", ImageView.class);
    target.allTextView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_title_allTextView, "field 'allTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
    target.allTextView = null;
  }
}
